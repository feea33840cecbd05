/*
 * Holds the fixed web addresses the app calls, as public static strings grouped by purpose: login
 * and registration on its own server, expiry and symbol lists, live and historical quotes from the
 * exchange's pages, analysis uploads and help pages. Many are templates with numbered placeholders
 * such as {0} and {1}, which a caller must fill by index before the string is a usable address.
 * The others are used as they stand. There are no methods, so the class only supplies text and
 * needs no call order.
 */
package com.normeria.smartfinance.a1sdtrial.URL;

/**
 * Every field is public, static and not final, so any code can reassign one at runtime, and every
 * later reader of that field sees the new value.
 */
public class allLinks {
    //get user database unique data fetching

    public static String loginValidationUrl = "https://app-host.example/workweb/app/1SDTrialLogin.php?userid={0}&ssid={1}";
    public static String getUserIdUrl = "https://app-host.example/workweb/downloadOneSDtrialAppUserID.php?ssid={0}";

    //get user database link fetching
    public static String checkUserDatabaseLink = "https://app-host.example/workweb/app/1SDUpdate.php?ssid={0}";
    //new registration on 1SD trial
    public static String newRegistrationUrl = "https://app-host.example/workweb/app/appOneSDtrialRegistration.php?username={0}&email={1}&mobile={2}&name={3}&city={4}&registerDate={5}";


    //login Url on 1SD App
    public static String appLogin ="https://www.app-host.example/workweb/app/oneSDAppLogin.php?userid={0}&password={1}&unique_id={2}&logDate={3}";
    /**
     * Shares the unique_id and logDate parameters of appLogin, but with shifted indexes: here
     * unique_id is {0}, where appLogin has it at {2}.
     */
    public static String applogoutUrl ="https://www.app-host.example/workweb/app/oneSDAppLogout.php?unique_id={0}&logDate={1}";
    //push database
    public static String databaseVolatilityUrl ="https://www.app-host.example/workweb/app/vola_value.php?instrument={0}&script={1}&expiry={2}";
    //get expiry data
    public static String currencyExpiryUrl = "https://www.app-host.example/workweb/expiry/CURexpiry.txt";
    public static String stockExpiryUrl = "https://www.app-host.example/workweb/expiry/IDX-STKexpiry.txt";
    /**
     * Same address as stockExpiryUrl and expiry, but they are separate fields, so editing one
     * leaves the others unchanged.
     */
    public static String indexExpiryUrl = "https://www.app-host.example/workweb/expiry/IDX-STKexpiry.txt";
    public static String indexWeeklyExpiryUrl = "https://www.app-host.example/workweb/expiry/IDX-STKexpiryWeek.txt";
    public static String expiry = "https://www.app-host.example/workweb/expiry/IDX-STKexpiry.txt";
    //get script or symbol name
    public static String stockScriptUrl = "https://www.app-host.example/workweb/STK.txt";
    public static String indexScriptUrl = "https://www.app-host.example/workweb/IDX.txt";
    public static String currencyScriptUrl ="https://www.app-host.example/workweb/CUR.txt";
    public static String equityScriptUrl = "https://www.app-host.example/workweb/EQ.txt";
    //get live price
    public static String equityLiveURL = "https://www1.nseindia.com/live_market/dynaContent/live_watch/get_quote/GetQuote.jsp?symbol={0}&illiquid=0&smeFlag=0&itpFlag=0";
    /**
     * The key parameter reuses the arguments: it is {1}{0}{2} joined with no separator and
     * followed by "--". For example, underlying A, instrument B and expiry C yield key=BAC--.
     * curlive below holds an identical template.
     */
    public static String currencyLiveURL = "https://www1.nseindia.com/live_market/dynaContent/live_watch/get_quote/ajaxCIDGetQuoteJSON.jsp?underlying={0}&instrument={1}&expiry={2}&key={1}{0}{2}--";
    public static String curlive = "https://www1.nseindia.com/live_market/dynaContent/live_watch/get_quote/ajaxCIDGetQuoteJSON.jsp?underlying={0}&instrument={1}&expiry={2}&key={1}{0}{2}--";
    public static String commodityLiveURL = "";
    /**
     * Same template as stockFutureLiveURL, liveOptionUrl, the two nse future links and stkindx.
     * Only {0} underlying, {1} instrument and {2} expiry vary, and type and strike are fixed to
     * "-".
     */
    public static String indexFutureLiveURL = "https://www1.nseindia.com/live_market/dynaContent/live_watch/get_quote/GetQuoteFO.jsp?underlying={0}&instrument={1}&type=-&strike=-&expiry={2}";
    public static String stockFutureLiveURL = "https://www1.nseindia.com/live_market/dynaContent/live_watch/get_quote/GetQuoteFO.jsp?underlying={0}&instrument={1}&type=-&strike=-&expiry={2}";
    public static String liveOptionUrl = "https://www1.nseindia.com/live_market/dynaContent/live_watch/get_quote/GetQuoteFO.jsp?underlying={0}&instrument={1}&type=-&strike=-&expiry={2}";

    //get nse live link
    public static String nseStockFutureLiveUrl = "https://www1.nseindia.com/live_market/dynaContent/live_watch/get_quote/GetQuoteFO.jsp?underlying={0}&instrument={1}&type=-&strike=-&expiry={2}";
    public static String nseIndexFutureUrl = "https://www1.nseindia.com/live_market/dynaContent/live_watch/get_quote/GetQuoteFO.jsp?underlying={0}&instrument={1}&type=-&strike=-&expiry={2}";
    /**
     * Takes four arguments: the key repeats {1}{0}{2} as in currencyLiveURL, then appends {3}
     * after the "--".
     */
    public static String nseCurrencyFutureUrl = "https://www1.nseindia.com/live_market/dynaContent/live_watch/get_quote/GetQuoteCID.jsp?underlying={0}&instrument={1}&expiry={2}&key={1}{0}{2}--{3}";
    /**
     * Same template as equityLiveURL: only the symbol varies, and the three flags are fixed to 0.
     */
    public static String nseEquityLiveURL = "https://www1.nseindia.com/live_market/dynaContent/live_watch/get_quote/GetQuote.jsp?symbol={0}&illiquid=0&smeFlag=0&itpFlag=0";

    //oi exchange
    public static String  optionTableIndexUrl ="https://www1.nseindia.com/live_market/dynaContent/live_watch/option_chain/optionKeys.jsp?segmentLink=17&instrument={0}&symbol={1}&date={2}";
    public static String stkindx ="https://www1.nseindia.com/live_market/dynaContent/live_watch/get_quote/GetQuoteFO.jsp?underlying={0}&instrument={1}&type=-&strike=-&expiry={2}";
    //maximum pain
    public static String StkFutureUrl ="https://www1.nseindia.com/marketinfo/companyTracker/mtOptionKeys.jsp?companySymbol={1}&indexSymbol=NIFTY&series=EQ&instrument={0}&date={2}";
    /**
     * Here the index symbol comes from {1} and companySymbol is fixed. StkFutureUrl does the
     * reverse, with {1} filling companySymbol and indexSymbol fixed. In both, {0} is the
     * instrument and {2} the date, so placeholder order differs from query order.
     */
    public static String IndexFutureUrl="https://www1.nseindia.com/marketinfo/companyTracker/mtOptionKeys.jsp?companySymbol=ACC&indexSymbol={1}&series=EQ&instrument={0}&date={2}";
    /**
     * Sends the {2} argument as expiryDt rather than expiry.
     */
    public static String CurrencyFutureUrl = "https://www1.nseindia.com/live_market/dynaContent/live_watch/fxTracker/optChainDataByExpDates.jsp?instrument={0}&symbol={1}&expiryDt={2}";

    //historic data
    public static String historicUrl ="https://www.app-host.example/workweb/fetch-historic-data.php?instrument={0}&script={1}&expiry={2}";
    //url for store login user post 1SD analysis to centralised server
    public static String previousAnalyse = "https://www.app-host-legacy.example/vola/mytrades.php?u={0}&p={0}";
    /**
     * Expects twelve arguments, {0} userid through {11} refPriceForDisplay, and their positions
     * must match this query order exactly. refPrice at {5} and refPriceForDisplay at {11} are
     * separate values.
     */
    public static String postAnalysisToDatabaseUrl = "https://www.app-host.example/workweb/vola/1sdInsert.php?userid={0}&instrument={1}&script={2}&expiry={3}&vola={4}&refPrice={5}&date={6}&daysHold={7}&strike={8}&callORput={9}&premium={10}&refPriceForDisplay={11}";
    /**
     * Takes fifteen arguments, {0} to {14}. Unlike postAnalysisToDatabaseUrl, daysHold is {4} here
     * and iv at {5} comes before vola at {6}, so the two upload templates cannot share one
     * argument list.
     */
    public static String optionDatabaseUrl = "https://www.app-host.example/workweb/vola/optionInsert.php?userid={0}&instrument={1}&script={2}&expiry={3}&daysHold={4}&iv={5}&vola={6}&refPrice={7}&strike={8}&callORput={9}&premium={10}&interestRate={11}&refPriceForDisplay={12}&PRoptions={13}&underlyingPrice={14}";

    //all open price link
    public static String openpriceUrl = "https://www.app-host.example/workweb/fetch-data-for-openprice.php?expiry={0}";

    //urls for 1SD top10
    public  static String prevDaysLtpUrl = "https://www.app-host.example/workweb/fetch-prevDayLtp.php?expiry={0}";
    /**
     * Like prevDaysLtpUrl and symbols, takes only the expiry as {0}.
     */
    public  static String _11daysLtpUrl = "https://www.app-host.example/workweb/fetch-11day-for-stock.php?expiry={0}";
    public  static String symbols= "https://www.app-host.example/workweb/fetch-symbol.php?expiry={0}";
    /**
     * Takes {0} symbol, {1} expiry date and {2} date range, and sends fromDate, toDate and
     * symbolCount empty. INDEXPATH differs only in instrumentType.
     */
    public static String STOCKFUTUREPATH ="https://www1.nseindia.com/products/dynaContent/common/productsSymbolMapping.jsp?instrumentType=FUTSTK&symbol={0}&expiryDate={1}&optionType=select&strikePrice=0&dateRange={2}&fromDate=&toDate=&segmentLink=9&symbolCount=";
    public static String INDEXPATH ="https://www1.nseindia.com/products/dynaContent/common/productsSymbolMapping.jsp?instrumentType=FUTIDX&symbol={0}&expiryDate={1}&optionType=select&strikePrice=0&dateRange={2}&fromDate=&toDate=&segmentLink=9&symbolCount=";
    /**
     * Fixes the instrument to FUTCUR and sends the period {2} as datePeriod rather than dateRange.
     */
    public static String CURRENCYPATH ="https://www1.nseindia.com/live_market/dynaContent/live_watch/get_quote/getCIDHistoricalData.jsp?underlying={0}&instrument=FUTCUR&expiry={1}&type=-&strike=-&fromDate=&toDate=&datePeriod={2}";
    /**
     * Both equity history templates take only the symbol. The one-month range is fixed in the
     * text, as datePeriod here and as dateRange in EQUITYPATHPATH1, and fromDate and toDate are
     * sent as the word undefined.
     */
    public static String EQUITYPATHPATH0 ="https://www1.nseindia.com/live_market/dynaContent/live_watch/get_quote/getHistoricalData.jsp?symbol={0}&series=EQ&fromDate=undefined&toDate=undefined&datePeriod=1month";
    public static String EQUITYPATHPATH1 ="https://www1.nseindia.com/products/dynaContent/common/productsSymbolMapping.jsp?symbol={0}&segmentLink=3&symbolCount=1&series=EQ&dateRange=1month&dataType=PRICEVOLUME";

    //1SD help manual
    public static String help_to = "https://www.app-host.example/1-sd-manual.pdf";
    public static String follow_t_c = "https://www.app-host.example/terms-and-condition.php";
    public static String commodity = "https://app-host.example/workweb/commodity-oneSD.php";

    /**
     * Takes the same unique_id and logDate pair as applogoutUrl, with no userid or password.
     */
    public static String uniqid_url ="https://www.app-host.example/workweb/app/direct-login.php?unique_id={0}&logDate={1}";
    //user agreement 1SD trial
    public static String user_agreement = "https://www.app-host.example/cancelation-refund-policy.php#g";
    public static String LoginURL="";
    public static String LogoutURL="";
}
