package com.normeria.smartfinance.a1sdtrial.DLL;

/**
 * Downloads a page of the exchange's site: the same GET as SmartFinanceDatabaseDll, kept under its
 * own name for the exchange requests.
 */
public class NSEdatabaseDll extends SmartFinanceDatabaseDll {
}
