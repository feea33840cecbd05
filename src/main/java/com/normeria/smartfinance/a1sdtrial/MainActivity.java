package com.normeria.smartfinance.a1sdtrial;
import android.app.ProgressDialog;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.LiveDataCls;
import com.normeria.smartfinance.a1sdtrial.OptionScanner.reportImpliedVolatilityCalculation;
import java.util.ArrayList;
import java.util.List;

/**
 * Each static field below has one copy per process. It is shared by all instances of this activity
 * and by any class that reads it, and it outlives an instance that is destroyed and recreated.
 * Instance fields start fresh with each new instance.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, AdapterView.OnItemSelectedListener {
    public static final String GlobalData = "GlobalData";
    /**
     * Chain values are kept as strings, so any numeric use has to parse them and handle entries
     * that do not parse.
     */
    public static ArrayList<String> callsIv = new ArrayList<>();
    public static ArrayList<String> callsLtp = new ArrayList<>();
    public static ArrayList<String> strike = new ArrayList<>();
    public static ArrayList<String> putsLtp = new ArrayList<>();
    public static ArrayList<String> putsIv = new ArrayList<>();
    public static ArrayList<String> callsOI = new ArrayList<>();
    public static ArrayList<String> putsOI = new ArrayList<>();
    /**
     * Static view references point at whichever instance last assigned them. After the activity is
     * recreated they still hold the old views until they are reassigned.
     */
    public static TableLayout calltableReport, putTableReport;
    ArrayList<String> Instrument;
    ArrayList<String> Instruments;
    LinearLayout equity;
    LinearLayout option;
    LinearLayout In_Sc_Ex;
    Spinner insstrumentpos;
    Spinner instrumentweek;
    Spinner spinner, stocksExpiry;
    AutoCompleteTextView scripttext, scriptposOptions, scriptCodeOptWeek;
    Spinner expiryweek, expirypos;
    AutoCompleteTextView reportScriptCode;
    public static Spinner reportInstrumentSpinner, reportExpiryDate;
    RadioButton put;
    RadioButton call;
    RadioButton intradays;
    RadioButton positional;
    RadioButton callWeek;
    RadioButton putWeek;
    Spinner expiryText;
    EditText refprice;
    TextView emptytext, noOfStocks, callWeekView, putWeekView;
    EditText displaystrike;
    TextView dc1SellEntry, dc2SellEntry, dc3SellEntry, uc1BuyEntry, uc2BuyEntry,
            uc3BuyEntry, dc3Target1, dc3Target2, dc3Target3, dc3Target4, dc3Target5, dc3Target6, dc3Target7,
            uc1Target1, uc1Target2, uc1Target3, uc1Target4, uc1Target5, uc1Target6, uc1Target7, uc2Target1, uc2Target2,
            uc2Target3, uc2Target4, uc2Target5, uc2Target6, uc2Target7, uc3Target1, uc3Target2, uc3Target3, uc3Target4,
            uc3Target5, uc3Target6, uc3Target7, upCycDeltaT1, upCycDeltaT1week,
            upCycDeltaT2, upCycDeltaT2week, upCycDeltaT3,
            upCycDeltaT3week, upCycDeltaT4, upCycDeltaT4week, upCycDeltaT5,
            upCycDeltaT5week, upCycDeltaT6, upCycDeltaT6week,
            upCycDeltaT7, upCycDeltaT7week, upCycDeltaBuy, upCycDeltaBuyweek,
            upCycGammaBuy, upCycGammaBuyweek, upCycThetaBuy, upCycThetaBuyweek, upCycOmegaBuy,
            upCycOmegaBuyweek, dc1Target1, dc1Target2, dc1Target3, dc1Target4, dc1Target5, dc1Target6, dc1Target7,
            dc2Target1, dc2Target2, dc2Target3, dc2Target4, dc2Target5, dc2Target6, dc2Target7, downCycVegaT1,
            downCycVegaT1week, downcyctarg1, downcyctarg1week, downCycVegaT2, downCycVegaT2week, downcyctarg2,
            downcyctarg2week, downCycVegaT3, downCycVegaT3week, downcyctarg3, downcyctarg3week, downCycVegaT4,
            downCycVegaT4week, downcyctarg4, downcyctarg4week, downCycVegaT5, downCycVegaT5week, downcyctarg5,
            downcyctarg5week, downCycVegaT6, downCycVegaT6week, downcyctarg6, downcyctarg6week, downCycVegaT7,
            downCycVegaT7week, downcyctarg7, downcyctarg7week, downCycVegaSell, downCycVegaSellweek, downcycsell,
            downcycsellweek, downCycTpT1, downCycTpT1week, downCycTpT2, downCycTpT2week;
    public static TextView stockSellEntry, stockBuyEntry;
    LinearLayout loginForm, firstLayout, secondLayout, conditionLayout, changeTarget, cycle_one, cycle_two, cycle_three;
    Spinner callstrike;
    Spinner callweekstrike;
    Spinner putstrikeval;
    Spinner putweekstrike;
    public static Spinner optionSpinner;
    public static Spinner feedFilteredStocks;
    public static Spinner parameterSpinner;
    TextView slctsymbol, slctsymboldown, upCycGammaT1, upCycGammaT1week, upCycGammaT2, upCycGammaT2week,
            upCycGammaT3, upCycGammaT3week, upCycGammaT4, upCycGammaT4week, upCycGammaT5, upCycGammaT5week,
            upCycGammaT6, upCycGammaT6week, upCycGammaT7, upCycGammaT7week, downCycGammaSell, downCycGammaSellweek, upCycThetaT1, upCycThetaT1week, upCycThetaT2, upCycThetaT2week, upCycThetaT3,
            upCycThetaT3week, upCycPremiumBuy, upCycPremiumBuyweek,
            upCycPremiumt1, upCycPremiumt1week, upCycPremiumt2, upCycPremiumt2week, upCycPremiumt3, upCycPremiumt3week,
            upCycPremiumt4, upCycPremiumt4week, upCycPremiumt5, upCycPremiumt5week, upCycPremiumt6, upCycPremiumt6week,
            upCycPremiumt7,
            upCycOmegaT1, upCycOmegaT1week, upCycOmegaT2, upCycOmegaT2week, upCycOmegaT3, upCycOmegaT3week, upCycOmegaT4,
            upCycOmegaT4week, upCycOmegaT5, upCycOmegaT5week, upCycOmegaT6, upCycOmegaT6week, upCycOmegaT7,
            upCycOmegaT7week, downCycThetaT1, downCycThetaT1week,
            downCycGammaT1, downCycGammaT1week, downCycThetaT2, downCycThetaT2week, downCycThetaT3, downCycThetaT3week,
            downCycThetaT4, downCycThetaT4week, downCycThetaT5, downCycThetaT5week, downCycThetaT6, downCycThetaT6week,
            downCycThetaT7, downCycThetaT7week, downCycThetaSell, downCycThetaSellweek, downCycGammaT2, downCycGammaT2week,
            downCycGammaT3, downCycGammaT3week, downCycGammaT4, downCycGammaT4week, downCycGammaT5, downCycGammaT5week,
            downCycGammaT6, downCycGammaT6week, downCycGammaT7, downCycGammaT7week, downCycOmegaT1, downCycOmegaT1week,
            downCycOmegaT2, downCycOmegaT2week, downCycOmegaT3, downCycOmegaT3week, downCycOmegaT4, downCycOmegaT4week,
            downCycOmegaT5, downCycOmegaT5week, downCycOmegaT6, downCycOmegaT6week, downCycOmegaT7, downCycOmegaT7week,
            downCycOmegaSell, downCycOmegaSellweek, downCycDeltaT1, downCycDeltaT1week,
            downCycDeltaT2, downCycDeltaT2week, downCycDeltaT3, downCycDeltaT3week, downCycDeltaT4, downCycDeltaT4week,
            downCycDeltaT5, downCycDeltaT5week, downCycDeltaT6, downCycDeltaT6week, downCycDeltaT7, downCycDeltaT7week,
            downCycDeltaSell, downCycDeltaSellweek
            , downCycPremiumt1, downCycPremiumt1week, downCycPremiumSell, downCycPremiumSellweek, downCycPremiumt2,
            downCycPremiumt2week, downCycPremiumt3, downCycPremiumt3week, downCycPremiumt4, downCycPremiumt4week,
            downCycPremiumt5, downCycPremiumt5week, downCycPremiumt6, downCycPremiumt6week, downCycPremiumt7,
            dc3GrowthC, dc1GrowthC, dc2GrowthC, uc3GrowthC, uc1GrowthC, uc2GrowthC,
            downCycTpT3, downCycTpT3week, downCycTpT4, downCycTpT4week, downCycTpT5, downCycTpT5week, downCycTpT6,
            downCycTpT6week, downCycTpT7, downCycTpT7week, downCycTpSell, downCycTpSellweek,greekUpCycBuy,greekUpCycBuyweek,greekUpCycTar1,greekUpCycTar1week,greekUpCycTar2,greekUpCycTar2week,
            greekUpCycTar3,greekUpCycTar3week,greekUpCycTar4,greekUpCycTar4week,greekUpCycTar5,greekUpCycTar5week,greekUpCycTar6,greekUpCycTar6week,greekUpCycTar7,greekUpCycTar7week,greekDownCycSell,
            greekDownCycSellweek, greekDownCycTar1, greekDownCycTar1week, greekDownCycTar2,greekDownCycTar2week,greekDownCycTar3,greekDownCycTar3week,greekDownCycTar4,greekDownCycTar4week,greekDownCycTar5,greekDownCycTar5week,greekDownCycTar6
            ,greekDownCycTar6week,greekDownCycTar7,greekDownCycTar7week;
    public static TextView stockDownT1, stockDownT2, stockDownT3, stockDownT4, stockDownT5,
            stockDownT6, stockDownT7, stockUpT1, stockUpT2, stockUpT3, stockUpT4, stockUpT5, stockUpT6, stockUpT7;
    EditText strikePremium;
    public static String selectposins;
    TextView strikePremiumWeek;
    Button btnCalculate, analyse_stock_btn;
    static Button reportbtnCalculate;
    Button stockReportBtnCalculate, optionIntraWeekBtn;
    Button btnLoad, analyse, reAnalyse, reCalculate, btnLoadweek, btnEntryweek, btnFinalweek;
    public static Button t2Andt3BtnNext, t2Andt3BtnPrev;
    public static Button displayTargetsOfSelectedStockBtn, buyAndt1Btn, t4Andt5BtnPrev, t4Andt5BtnNext, t7BtnPrev;
    Button btnclick, btnfinish, stockIntradayBtn, stockPositionalBtn;
    Button Entry, Final;
    LinearLayout btnTofinish;
    TextView texttofinish, slctsymbolweek, slctstrikeweek, calculatedWeeklyIv, slctsymboldownweek, slctstrikedownweek,
            slctstrike, slctstrikedown;
    Button reportBtnCalculate;
    LinearLayout reportLayout;
    LinearLayout display_Layout, previous_analysis, analyse_Layout, calculateLayout, commodity_link, help, following_t_c;
    /**
     * Each target stays null until assigned, and using one in arithmetic before that throws
     * NullPointerException.
     */
    Double buyTarget1, buyTarget2, buyTarget3, buyTarget4, buyTarget5, buyTarget6,
            sellTarget1, sellTarget2, sellTarget3, sellTarget4, sellTarget5, sellTarget6;
    WebView analysis, commodity_web, t_c, read_manual;
    LinearLayout report_analysis, premiumweektable, premiumtable, load_Layout,
            optionWeekly, greektable, greekweektable,filtered_stocks_layout_display, downtrend, downtrendweek, downtrend1, downtrend1week;
    TextView analysisLink, downtrend_entryText, downtrend_entryTextweek, getDisclaimer;
    LinearLayout access_to_main;
    Button loading;
    LinearLayout access_application;
    EditText input_userid;
    NavigationView navigationView;
    ProgressDialog pd;
    // App users Registration...
    public static LinearLayout user_to_login, user_register;
    public static LinearLayout loginlayout;
    EditText name, city, email, password, phoneNo;
    Button register;
    TextView newUser;
    String appUserName, enteredUserId, enteredpassword, unique_id, softwareVersion, systemDate;
    String logDate;
    /**
     * Boxed Boolean starting at null, so it has three states. Testing it directly in an if unboxes
     * it and throws NullPointerException until something assigns true or false.
     */
    public static Boolean isreportcall = null;
    private static final int TIME_DELAY = 4000;
    /**
     * As a static long it starts at 0 and keeps its value across activity instances.
     */
    private static long back_pressed;
    Double stikrPremium1;
    TextView displaystrikeweek;
    EditText calculatediv;
    EditText holdingDaysText;
    String enterDays;
    public static TextView expiryDates;
    public static Spinner conditionSpinner;
    public static EditText enterPositionalDays;
    public static TextView changeTarget1, changeTarget2, changeTargetPut1, changeTargetPut2;
    Double calculated_pricerange;
    String selectedExpiry, selectedInstrument, selectedScript;
    String theString;
    String[] strArray;
    ArrayList<String> months;
    ArrayAdapter<String> month_adapter;
    List<Double> _AllLTP;
    /**
     * Primitive doubles default to 0.0 when unset, while the boxed Double fields around them
     * default to null. Arithmetic on an unset Double throws instead of giving 0.0.
     */
    double _databaseVolatility, _refPrice, _volatility;
    Double ref_Price;
    /**
     * Each of these starts as a list separate from the raw chain lists, so adding to one leaves
     * callsIv, callsLtp and the others unchanged.
     */
    public static ArrayList<String> modifiedcallIv = new ArrayList<>();
    public static ArrayList<String> modifiedcallOI = new ArrayList<>();
    public static ArrayList<String> modifiedcallLtp = new ArrayList<>();
    public static ArrayList<String> modifiedcallStrike = new ArrayList<>();
    public static ArrayList<String> modifiedputIv = new ArrayList<>();
    public static ArrayList<String> modifiedputOI = new ArrayList<>();
    public static ArrayList<String> modifiedputLtp = new ArrayList<>();
    public static ArrayList<String> modifiedputStrike = new ArrayList<>();
    public static List<String> caliv = new ArrayList<>();
    public static List<String> calOI = new ArrayList<>();
    public static List<String> calltp = new ArrayList<>();
    public static List<String> putOI = new ArrayList<>();
    public static List<String> putiv = new ArrayList<>();
    public static List<String> putltp = new ArrayList<>();
    public static List<String> calstrike = new ArrayList<>();
    public static List<String> putstrike = new ArrayList<>();
    static ArrayList<String> fillemptylist = new ArrayList<>();
    /**
     * Unlike the string lists, these hold Double values and can be used in arithmetic without
     * parsing. A null element would still throw on unboxing.
     */
    public static ArrayList<Double> newlymodifiedcalLtp = new ArrayList<>();
    public static ArrayList<Double> newlymodifiedputLtp = new ArrayList<>();
    static String monthly,weekly_expiry,monthly_expiry;
    Double[] onlyLtp;
    /**
     * Lines within each label are separated by "\n", so parameter1 shows as three lines and
     * parameter2 as four. These are static but not final, so reassigning one changes it for every
     * reader.
     */
    static String parameter1 = "Last Traded Price" + "\nCall to Buy in Uptrend" + "\nCall to Sell in Downtrend";
    static String parameter2 = "Strikes Between Buy Entry Targets" + "\nStrikes Between Sell Entry Targets" + "\nBest Weekly Call to Buy in Uptrend" + "\nBest Weekly Call to Sell in DownTrend";
    static String parameter3 = "Last Traded Price" + "\nPut to Sell in Uptrend" + "\nPut to Buy in Downtrend";
    static String parameter4 = "Strikes Between Buy Entry Targets" + "\nStrikes Between Sell Entry Targets" + "\nBest Weekly Put to Sell in Uptrend" + "\nBest Weekly Put to Buy in DownTrend";
    static String parameter5 = "Last Traded Price";
    /**
     * Both start null, meaning neither true nor false yet.
     */
    public static Boolean buyEntryStrikesBetweenTargets = null;
    public static Boolean sellEntryStrikesBetweenTargets = null;
    /**
     * Public, static and not final, so any class can change the rate for every later calculation.
     * As a boxed Double it would throw on unboxing if set to null.
     */
    public static Double intRate = 0.1;
    public static Double ref_price1;
    public static Double underlyingValue;
    public static ArrayList<Double> strikeToT7 = new ArrayList<>();
    public static ArrayList<Double> strikeToT7Put = new ArrayList<>();
    public static ArrayList<Double> displayCallTargets = new ArrayList<>();
    public static ArrayList<Double> displayPutTargets = new ArrayList<>();
    public static Double ref_price, prevDayLtp;
    public static Double pricerange;
    public static Double open_price;
    public static Double getholddays_weekly;
    Double refPriceinbox1;
    Double sellprice, buyprice;
    public static TableLayout callBuyTable, callSellTable, putBuyTable, putSellTable, callDowntrendTable, sellDowntrendTable, callDowntrendTargetTable, sellDowntrendTargetTable, callTargets, putTargets;
    public static TextView downtrendTarget1, downtrendTarget2, sellDownTrendview1, sellDownTrendview2;
    /**
     * All these flags start null. Code that tests them must assign them first or check for null.
     */
    public static Boolean reportcall = null;
    public static Boolean reportput = null;
    public static Boolean allbtn = null;
    public static Boolean greater = null;
    public static Boolean lesser = null;
    public static Boolean reportEntry = null;
    /**
     * A static Boolean without an initializer is also null, so these two act like the
     * null-initialised flags and must be assigned before being tested.
     */
    public static Boolean uptrendStocks;//Checks whether stock is in uptrend or not
    public static Boolean downtrendStocks;//Checks whether stock is in downtrend or not
    public static Boolean lastPrice = null;
    public static Boolean buyEntryStrikes = null;
    public static Boolean sellEntryStrikes = null;
    /**
     * Built once when MainActivity is first initialised, so every caller that reads calvalue uses
     * the same instance.
     */
    public static reportImpliedVolatilityCalculation calvalue = new reportImpliedVolatilityCalculation();
    public static ArrayList<String> stockUptrend = new ArrayList<>();//for store and download name of stock which is in uptrend
    public static ArrayList<String> stockDowntrend = new ArrayList<>();//for store and download name of stock which is in Downtrend
    static Spinner stockOptionSpinner;
    public static Boolean stockIntraday = null;
    static LiveDataCls downloadedRequiredLiveData;
    /**
     * One static JsonObject, so every reader sees whichever response was stored last.
     */
    static JsonObject json;
    static String responseString;
    /**
     * These two start as empty strings, so string methods work on them before the first
     * assignment. responseString starts as null instead.
     */
    static String getData = "";
    static String getExpiry = "";
    /**
     * Market values are held as strings and stay null until assigned.
     */
    public static String getHIGH, getLOW, getLTP, getMarketLot, getOPEN, getPreviousClose, getUnderlyingValue;
    /**
     * Declared without an initializer, so each is null until its first assignment.
     */
    public static Boolean StocksBetweenBuyAndSellEntry;
    public static Boolean StocksLeftOutGapUp;
    public static Boolean StocksLeftOutGapDown;
    public static ArrayList<String> leftOutStocks = new ArrayList<>();
    public static ArrayList<String> leftOutStocksGapdown = new ArrayList<>();
    public static ArrayList<Double> volatility = new ArrayList<>();
    public static ArrayList<String> adjustedStocksOfGapupAndGapdown = new ArrayList<>();//store the stocks of gap up which are in left out stocks
    public static ArrayList<String> calculatedTargetsUsingOpenprice = new ArrayList<>();
    public static ArrayList<String> calculatedTargetsUsingOpenpriceForGapdown = new ArrayList<>();
    public static ArrayList<String> calculatedTargetsBetweenBuyAndSellEntry = new ArrayList<>(); //stock to display from entry

}
