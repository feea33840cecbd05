/*
 * Holds one instrument's price snapshot. helperCls.initializeLiveData fills every field except
 * spotPrice.
 */
package com.normeria.smartfinance.a1sdtrial.EquityAndFuture;

public class LiveDataCls
{

    public String Name;
    public double LTP;
    public double OPEN;
    public double LOW;
    public double HIGH;
    public double PreviousClose;
    public double spotPrice;


}
