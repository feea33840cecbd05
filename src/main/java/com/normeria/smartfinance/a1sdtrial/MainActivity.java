/*
 * Runs the whole app from one activity. It checks the device's registration with a web service,
 * handles login and registration, and then shows one content section at a time from the navigation
 * drawer. The equity and futures calculator downloads a live quote and eleven past prices, works
 * out a scaled volatility and a reference price, and fills three up cycles and three down cycles
 * of entry and target prices. The monthly and weekly option calculators load an option chain and
 * the underlying future quote, take an implied volatility from the chosen premium, and fill price
 * ladders with premiums and greeks. Most downloads run as an AsyncTask whose get() blocks the
 * calling method until the reply arrives, and load and calculate steps hand data to each other
 * through shared fields, so a calculate button reads whatever its load button last stored.
 */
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
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.historicalSingleton;
import com.normeria.smartfinance.a1sdtrial.OptionScanner.TargetCalculation;
import com.normeria.smartfinance.a1sdtrial.OptionScanner.displayCalculatedValues;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import com.normeria.smartfinance.a1sdtrial.DLL.SmartFinanceDatabaseDll;
import com.normeria.smartfinance.a1sdtrial.URL.allLinks;
import java.text.MessageFormat;
import java.util.concurrent.ExecutionException;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Menu;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.helperCls;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.historical10Days;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.FMathCls;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.GlobalConstant;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import android.app.Activity;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import androidx.core.view.GravityCompat;
import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import com.normeria.smartfinance.a1sdtrial.Option.Fnohelpercls;
import com.normeria.smartfinance.a1sdtrial.Option.helperlive;
import com.normeria.smartfinance.a1sdtrial.Option.helptoSelect;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.jsoup.nodes.Element;
import com.normeria.smartfinance.a1sdtrial.Option.calculateoptions;
import com.normeria.smartfinance.a1sdtrial.Option.calculation;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.normeria.smartfinance.a1sdtrial.OptionScanner.reportDataAnalyse;
import com.normeria.smartfinance.a1sdtrial.OptionScanner.reportLoadData;
import java.text.NumberFormat;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.util.Log;
import com.normeria.smartfinance.a1sdtrial.StockScanner.dataDownloadFromDatabase;
import com.normeria.smartfinance.a1sdtrial.StockScanner.displayTargetsOfSelectedStock;
import com.normeria.smartfinance.a1sdtrial.StockScanner.stockAnalyse;
import com.normeria.smartfinance.a1sdtrial.StockScanner.targetCalculationForStocks;
import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Each static field below has one copy per process. It is shared by all instances of this activity
 * and by any class that reads it, and it outlives an instance that is destroyed and recreated.
 * Instance fields start fresh with each new instance.
 *
 * One activity holds login, registration and all analysis sections, and switches between them by
 * visibility. Every spinner here registers this same activity as its OnItemSelectedListener.
 * onItemSelected therefore has to tell the spinners apart by the AdapterView it receives.
 *
 * Main screen: the navigation drawer switches between content sections, and the cycle panels show
 * projected entry and target prices.
 *
 * Handles login, registration, the access check, and loading option and future data for monthly
 * and weekly expiries.
 *
 * Activity that turns a chosen option (strike, premium, reference price) into an up-cycle and a
 * down-cycle ladder of prices, premiums and greeks, then logs each calculation through two
 * blocking web requests.
 *
 * Activity holding the weekly option calculator. Each press of the calculate button rebuilds two
 * ladders of price levels, one up and one down, from a single implied volatility, and fills a
 * premium and Greek row for every level.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, AdapterView.OnItemSelectedListener {
    public static final String GlobalData = "GlobalData";
    /**
     * These static lists of text values outlive any one screen. Whatever a helper class stores in
     * them stays visible to every reader until someone clears them.
     */
    public static ArrayList<String> callsIv = new ArrayList<>();
    public static ArrayList<String> callsLtp = new ArrayList<>();
    public static ArrayList<String> strike = new ArrayList<>();
    public static ArrayList<String> putsLtp = new ArrayList<>();
    public static ArrayList<String> putsIv = new ArrayList<>();
    public static ArrayList<String> callsOI = new ArrayList<>();
    public static ArrayList<String> putsOI = new ArrayList<>();
    /**
     * These are reassigned in every onCreate, so after the activity is recreated they refer to the
     * new instance's tables. Helper classes that write rows through them therefore always reach
     * the current screen.
     */
    public static TableLayout calltableReport, putTableReport;
    /**
     * These are the labels of the monthly option instrument spinner. onItemSelected and btnLoadPos
     * compare the selected text against these exact strings, so renaming an entry means changing
     * those comparisons too.
     */
    ArrayList<String> Instrument;
    ArrayList<String> Instruments;
    /**
     * This is the monthly option instrument spinner. btnLoadPos maps its label to an option code
     * and later to a future code before building request URLs.
     */
    Spinner insstrumentpos;
    /**
     * This is the weekly option instrument spinner. onCreate gives it the single entry
     * IndexFuture, so the weekly branch of onItemSelected always takes the index URLs.
     */
    Spinner instrumentweek;
    /**
     * This is the stock scanner's expiry spinner. stockFeedExpiry fills it when the
     * filtered-stocks section is opened, and loadBtnForStocks removes all whitespace from its
     * selection before using it in requests.
     */
    Spinner stocksExpiry;
    /**
     * loadData gets scripttext's value through selectedScript, which is set only when a suggestion
     * is tapped. btnLoadPos and btnLoadweek read the two option boxes as plain typed text.
     */
    AutoCompleteTextView scripttext, scriptposOptions, scriptCodeOptWeek;
    /**
     * expiryweek supplies the weekly option expiry. expirypos supplies the monthly one, and
     * btnLoadweek also refills it and reads its first entry to quote the underlying future.
     */
    Spinner expiryweek, expirypos;
    /**
     * loadReportData reads this as typed text. onItemSelected empties it whenever it reloads the
     * report script list.
     */
    AutoCompleteTextView reportScriptCode;
    /**
     * These are static so report helper classes can read the chosen instrument and expiry.
     * onCreate rebinds them each time the activity is created.
     */
    public static Spinner reportInstrumentSpinner, reportExpiryDate;
    /**
     * callbtn and putbtn recolour these two buttons and flip iscall, which both option calculators
     * read.
     */
    RadioButton put;
    RadioButton call;
    RadioButton positional;
    /**
     * callweekbtn and putweekbtn recolour these. They also set the same iscall and calOrPut fields
     * that the monthly buttons use, so choosing a side on one screen changes it on the other.
     */
    RadioButton callWeek;
    RadioButton putWeek;
    /**
     * This is the expiry spinner of the equity and futures calculator. onItemSelected empties and
     * disables it for Equity, and loadData reads it only when the instrument is not EQ.
     */
    Spinner expiryText;
    /**
     * This is the reference price box of the monthly calculator. btnLoadPos fills it with the live
     * LTP and disables editing; btnCalOpt reads it only to check that it is not empty and to show
     * the down-cycle reference row.
     */
    EditText refprice;
    /**
     * noOfStocks shows how many symbols stockToBeFilledInSpinner kept. callWeekView and
     * putWeekView are labels that checkweekcallput shows or hides together with their weekly
     * strike spinner.
     */
    TextView emptytext, noOfStocks, callWeekView, putWeekView;
    /**
     * This is the strike box of the monthly calculator. The strike spinner listeners fill it, and
     * btnCalOpt parses it as the strike for every premium and greek.
     */
    EditText displaystrike;
    /**
     * These are output views for the futures cycles (uc1 to uc3 up, dc1 to dc3 down, each with an
     * entry and seven targets) and for the option ladders. findAllIds binds the cycle views on
     * each displayCycle call, while onCreate binds the option views once.
     */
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
    /**
     * These are static so scanner helper classes can write targets into the current instance's
     * views. analyseStocksBtn blanks them before each analysis.
     */
    public static TextView stockSellEntry, stockBuyEntry;
    /**
     * cycle_one, cycle_two and cycle_three are the three cycle tabs. cycle_1, cycle_2 and cycle_3
     * switch between them so that exactly one is visible.
     */
    LinearLayout loginForm, firstLayout, secondLayout, conditionLayout, changeTarget, cycle_one, cycle_two, cycle_three;
    /**
     * callstrike and putstrikeval list monthly strikes; callweekstrike and putweekstrike list
     * weekly ones. checkcallput and checkweekcallput keep only one spinner of each pair visible,
     * matching iscall.
     */
    Spinner callstrike;
    Spinner callweekstrike;
    Spinner putstrikeval;
    Spinner putweekstrike;
    /**
     * This is the report option-type spinner with ALL, PUT and CALL. When it reads ALL,
     * onItemSelected disables the condition and parameter spinners.
     */
    public static Spinner optionSpinner;
    /**
     * This spinner lists the symbols kept by the last stock analysis; stockToBeFilledInSpinner
     * replaces its adapter on each run.
     */
    public static Spinner feedFilteredStocks;
    /**
     * This spinner gets a new adapter from parameter() on every report selection change, so its
     * own selection goes back to the first entry each time.
     */
    public static Spinner parameterSpinner;
    /**
     * btnCalOpt fills the views without a week suffix, and btnCalOptWeek clears and fills the
     * views with it.
     */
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
            greekDownCycTar1, greekDownCycTar1week, greekDownCycTar2,greekDownCycTar2week,greekDownCycTar3,greekDownCycTar3week,greekDownCycTar4,greekDownCycTar4week,greekDownCycTar5,greekDownCycTar5week,greekDownCycTar6
            ,greekDownCycTar6week,greekDownCycTar7,greekDownCycTar7week;
    /**
     * These are static so displayTargetsOfSelectedStock and other scanner classes can set them.
     * analyseStocksBtn empties all fourteen before each run.
     */
    public static TextView stockDownT1, stockDownT2, stockDownT3, stockDownT4, stockDownT5,
            stockDownT6, stockDownT7, stockUpT1, stockUpT2, stockUpT3, stockUpT4, stockUpT5, stockUpT6, stockUpT7;
    /**
     * This holds the premium of the chosen monthly strike. callbtn and putbtn clear it so that a
     * premium from the other option side is not reused.
     */
    EditText strikePremium;
    /**
     * This is the weekly premium view. The weekly strike listeners fill it, and btnCalOptWeek
     * parses it with stringToDouble1.
     */
    TextView strikePremiumWeek;
    /**
     * While a load runs, loadData dims btnCalculate and relabels it Loading; the finally block of
     * loadData restores it.
     */
    Button btnCalculate, analyse_stock_btn;
    /**
     * onCreate binds this to the same view id as reportBtnCalculate, so both fields refer to one
     * button.
     */
    static Button reportbtnCalculate;
    Button stockReportBtnCalculate, optionIntraWeekBtn;
    /**
     * btnLoadweek shows Loading... right after the option chain arrives, and a weekly strike
     * selection sets it back to LOAD.
     */
    Button btnLoad, analyse, reAnalyse, reCalculate, btnLoadweek, btnEntryweek, btnFinalweek;
    /**
     * These step buttons are static so report helper classes can show them; onCreate hides them at
     * start.
     */
    public static Button t2Andt3BtnNext, t2Andt3BtnPrev;
    public static Button displayTargetsOfSelectedStockBtn, t4Andt5BtnPrev, t4Andt5BtnNext, t7BtnPrev;
    Button btnclick, btnfinish, stockIntradayBtn, stockPositionalBtn;
    Button Entry, Final;
    /**
     * These headers repeat the chosen script, and the strike followed by CE or PE, above each
     * ladder.
     */
    LinearLayout btnTofinish;
    TextView texttofinish, slctsymbolweek, slctstrikeweek, calculatedWeeklyIv, slctsymboldownweek, slctstrikedownweek,
            slctstrike, slctstrikedown;
    Button reportBtnCalculate;
    /**
     * calculateLayout, conditionLayout and reportLayout are the three steps of the report section.
     * loadReportData, analyseBtn, reLoad and reAnalyse each leave exactly one of them visible.
     */
    LinearLayout reportLayout;
    /**
     * load_Layout, analyse_Layout and display_Layout are the stock scanner's three steps. The
     * stock button handlers keep exactly one of them visible.
     */
    LinearLayout display_Layout, analyse_Layout, calculateLayout;
    /**
     * Each target stays null until assigned, and using one in arithmetic before that throws
     * NullPointerException.
     *
     * Each target is built from the one before it, so TargetN holds the entry price plus or minus
     * the sum of ratio1..ratioN times sdlen.
     */
    Double buyTarget1, buyTarget2, buyTarget3, buyTarget4, buyTarget5, buyTarget6,
            sellTarget1, sellTarget2, sellTarget3, sellTarget4, sellTarget5, sellTarget6;
    /**
     * user, t_c and commodity_web load fixed pages with JavaScript enabled when onCreate runs.
     * They are not reloaded afterwards.
     */
    WebView analysis, commodity_web, t_c, read_manual;
    /**
     * uptrend and downtrend hold the Entry view; uptrend1 and downtrend1 hold the Final view.
     * btnEntry and btnFinal swap them, and the week variants do the same for the weekly screen.
     */
    LinearLayout premiumweektable, premiumtable, load_Layout, greektable, greekweektable, downtrend, downtrendweek, downtrend1, downtrend1week;
    /**
     * analysisLink gets an anchor built from the user name that the server returns for this
     * device.
     */
    TextView analysisLink, downtrend_entryText, downtrend_entryTextweek, getDisclaimer;
    LinearLayout access_to_main;
    /**
     * btnLoadPos sets this button's label to Loading... after the chain arrives, and a monthly
     * strike selection sets it back to LOAD.
     */
    Button loading;
    LinearLayout access_application;
    /**
     * btnlogin reads the user id from here, and btnregister fills it with the token taken from the
     * e-mail address after a successful registration.
     */
    EditText input_userid;
    /**
     * btnlogin and expiryValidation make the drawer visible once access is granted.
     */
    NavigationView navigationView;
    /**
     * Each JsonTask stores its progress dialog here. A new task replaces the reference, so
     * dismissal in an older task acts on the newer dialog.
     */
    ProgressDialog pd;
    // App users Registration...
    public static LinearLayout user_to_login, user_register;
    EditText name, city, email, password, phoneNo;
    Button register;
    TextView newUser;
    /**
     * appUserName is the name the server returns for this device's system id. onCreate, calculate
     * and btnCalOpt fetch it again before building URLs, so it reflects the latest reply.
     */
    String appUserName, enteredUserId, enteredpassword, unique_id, softwareVersion, systemDate;
    String logDate;
    /**
     * This is boxed and starts null. loadReportData passes it on unchanged, so a null value
     * reaches analyseBtn as null.
     */
    public static Boolean isreportcall = null;
    /**
     * This is the back-press window in milliseconds. A second press 3 000 ms after the first
     * exits; a second press 5 000 ms after only shows the toast again.
     */
    private static final int TIME_DELAY = 4000;
    /**
     * This starts at 0, so the very first press always compares 4000 against the current clock and
     * shows the toast instead of exiting.
     */
    private static long back_pressed;
    /**
     * This is the premium parsed from a premium box. btnCalOpt and btnCalOptWeek both overwrite
     * it, so it reflects whichever calculator ran last.
     */
    Double stikrPremium1;
    TextView displaystrikeweek;
    /**
     * btnCalOpt writes the implied volatility here as a percentage with two decimals. For example,
     * 0.1834 is shown as 18.34.
     */
    EditText calculatediv;
    /**
     * This box is visible only after the Positional toggle. calculate reads a holding-day count
     * from it only while it is shown.
     */
    EditText holdingDaysText;
    String enterDays;
    /**
     * This is static; onStart and btnlogin write the server's expiry text into it.
     */
    public static TextView expiryDates;
    public static Spinner conditionSpinner;
    /**
     * btnPositional shows this and btnIntraday hides it. Scanner helpers can read it because it is
     * static.
     */
    public static EditText enterPositionalDays;
    public static TextView changeTarget1, changeTarget2, changeTargetPut1, changeTargetPut2;
    /**
     * selectedInstrument is set in onItemSelected to one of the literals EQ, FUTSTK, FUTIDX or
     * FUTCUR. The == tests in loadData and calculate match only those same literal objects.
     * selectedScript changes only when a suggestion is tapped or the script-error dialog clears
     * it.
     */
    String selectedExpiry, selectedInstrument, selectedScript;
    String theString;
    /**
     * These are the pieces of the last quote reply after stripHtml and a split on the three
     * characters quote-comma-quote. loadData, btnLoadPos and btnLoadweek all overwrite this shared
     * field.
     */
    String[] strArray;
    /**
     * These are the labels of the segment spinner. The equity branch of onItemSelected compares
     * the selection against these exact texts to pick the instrument code and URLs.
     */
    ArrayList<String> months;
    ArrayAdapter<String> month_adapter;
    /**
     * calculate fills this from hobj only for FUTCUR; the other instruments use onlyLtp.
     */
    List<Double> _AllLTP;
    /**
     * Primitive doubles default to 0.0 when unset, while the boxed Double fields around them
     * default to null. Arithmetic on an unset Double throws instead of giving 0.0.
     *
     * Start price for single-day trades, used instead of the live LTP.
     */
    //calculation variables
    double _databaseVolatility, _refPrice, _volatility;
    /**
     * This is the reference price btnCalOpt chooses: the last close, the open or the LTP. It is
     * reset to 0.0 at the start of every press and is logged with the calculation.
     */
    Double ref_Price;
    public static ArrayList<String> modifiedcallIv = new ArrayList<>();
    public static ArrayList<String> modifiedcallOI = new ArrayList<>();
    public static ArrayList<String> modifiedcallLtp = new ArrayList<>();
    public static ArrayList<String> modifiedcallStrike = new ArrayList<>();
    public static ArrayList<String> modifiedputIv = new ArrayList<>();
    public static ArrayList<String> modifiedputOI = new ArrayList<>();
    public static ArrayList<String> modifiedputLtp = new ArrayList<>();
    public static ArrayList<String> modifiedputStrike = new ArrayList<>();
    /**
     * These lists are static and public so option helper classes can share chain data with this
     * screen across calls.
     */
    public static List<String> caliv = new ArrayList<>();
    public static List<String> calOI = new ArrayList<>();
    public static List<String> putOI = new ArrayList<>();
    public static List<String> putiv = new ArrayList<>();
    /**
     * The put strike listeners read putltp and putstrike by the same position, so the two lists
     * must stay the same length and in the same order.
     */
    public static List<String> putltp = new ArrayList<>();
    public static List<String> putstrike = new ArrayList<>();
    static ArrayList<String> fillemptylist = new ArrayList<>();
    public static ArrayList<Double> newlymodifiedcalLtp = new ArrayList<>();
    public static ArrayList<Double> newlymodifiedputLtp = new ArrayList<>();
    /**
     * btnLoadweek sets these: weekly_expiry is the raw weekly label, while monthly_expiry and
     * monthly are the first monthly expiry, with and without spaces.
     */
    static String monthly,weekly_expiry,monthly_expiry;
    /**
     * parameter() turns each line into one spinner entry through stringToList1, so parameter1
     * gives three entries, parameter2 four and parameter5 one.
     */
    static String parameter1 = "Last Traded Price" + "\nCall to Buy in Uptrend" + "\nCall to Sell in Downtrend";
    static String parameter2 = "Strikes Between Buy Entry Targets" + "\nStrikes Between Sell Entry Targets" + "\nBest Weekly Call to Buy in Uptrend" + "\nBest Weekly Call to Sell in DownTrend";
    static String parameter3 = "Last Traded Price" + "\nPut to Sell in Uptrend" + "\nPut to Buy in Downtrend";
    static String parameter4 = "Strikes Between Buy Entry Targets" + "\nStrikes Between Sell Entry Targets" + "\nBest Weekly Put to Sell in Uptrend" + "\nBest Weekly Put to Buy in DownTrend";
    static String parameter5 = "Last Traded Price";
    public static Boolean buyEntryStrikesBetweenTargets = null;
    public static Boolean sellEntryStrikesBetweenTargets = null;
    /**
     * btnCalOpt declares its own local intRate of 0.10, which hides this field inside that method.
     */
    public static Double intRate = 0.1;
    /**
     * analyseBtn copies this into ref_price just before computing report premiums.
     */
    public static Double ref_price1;
    public static Double underlyingValue;
    /**
     * analyseBtn clears these four lists before every analysis, so they hold only the results of
     * the latest run.
     */
    public static ArrayList<Double> strikeToT7 = new ArrayList<>();
    public static ArrayList<Double> strikeToT7Put = new ArrayList<>();
    public static ArrayList<Double> displayCallTargets = new ArrayList<>();
    public static ArrayList<Double> displayPutTargets = new ArrayList<>();
    /**
     * These are static, so report classes can read the reference price that analyseBtn copied from
     * ref_price1.
     */
    public static Double ref_price, prevDayLtp;
    public static Double open_price;
    Double buyprice;
    /**
     * These are static so report helper classes can add rows to the current instance's tables.
     */
    public static TableLayout callBuyTable, callSellTable, putBuyTable, putSellTable, callDowntrendTable, sellDowntrendTable, callDowntrendTargetTable, sellDowntrendTargetTable, callTargets, putTargets;
    public static TextView downtrendTarget1, downtrendTarget2, sellDownTrendview1, sellDownTrendview2;
    /**
     * These boxed flags start null. analyseBtn unboxes allbtn, and reportcall and reportput when
     * allbtn is false, so whatever sets them must do so before Analyse is pressed.
     */
    public static Boolean reportcall = null;
    public static Boolean reportput = null;
    public static Boolean allbtn = null;
    public static Boolean greater = null;
    public static Boolean lesser = null;
    public static Boolean reportEntry = null;
    /**
     * analyseStocksBtn unboxes both flags, so stockAnalyse.analyseStocks must leave them non-null
     * before that click finishes.
     */
    public static Boolean uptrendStocks;//Checks whether stock is in uptrend or not
    public static Boolean downtrendStocks;//Checks whether stock is in downtrend or not
    public static Boolean lastPrice = null;
    public static Boolean buyEntryStrikes = null;
    public static Boolean sellEntryStrikes = null;
    /**
     * This single static calculator is shared by every reader in the process.
     */
    public static reportImpliedVolatilityCalculation calvalue = new reportImpliedVolatilityCalculation();
    public static ArrayList<String> stockUptrend = new ArrayList<>();//for store and download name of stock which is in uptrend
    public static ArrayList<String> stockDowntrend = new ArrayList<>();//for store and download name of stock which is in Downtrend
    /**
     * analyseStocksBtn passes this spinner's selected label to stockAnalyse.analyseStocks.
     * onCreate fills it with five filter labels.
     */
    static Spinner stockOptionSpinner;
    /**
     * convertDownloadedSiteToJson overwrites this static object with the latest parsed reply.
     */
    static JsonObject json;
    /**
     * Every JsonTask writes its reply here before returning it. Being static, it holds the reply
     * of the most recent task in the process.
     */
    static String responseString;
    static String getData = "";
    static String getExpiry = "";
    /**
     * get_splitted_value and get_splitted_value_Futures write these fields as text of digits and
     * dots, resetting each to empty text before a parse. A key missing from a reply therefore
     * leaves the field empty rather than stale.
     */
    public static String getHIGH, getLOW, getLTP, getMarketLot, getOPEN, getPreviousClose, getUnderlyingValue;
    /**
     * analyseStocksBtn unboxes all three, so the scanner analysis must set each of them before
     * that click continues.
     */
    public static Boolean StocksBetweenBuyAndSellEntry;
    public static Boolean StocksLeftOutGapUp;
    public static Boolean StocksLeftOutGapDown;
    /**
     * loadBtnForStocks clears these and the lists that follow at the start of every load.
     */
    public static ArrayList<String> leftOutStocks = new ArrayList<>();
    public static ArrayList<String> leftOutStocksGapdown = new ArrayList<>();
    public static ArrayList<Double> volatility = new ArrayList<>();
    public static ArrayList<String> adjustedStocksOfGapupAndGapdown = new ArrayList<>();//store the stocks of gap up which are in left out stocks
    public static ArrayList<String> calculatedTargetsUsingOpenprice = new ArrayList<>();
    public static ArrayList<String> calculatedTargetsUsingOpenpriceForGapdown = new ArrayList<>();
    public static ArrayList<String> calculatedTargetsBetweenBuyAndSellEntry = new ArrayList<>(); //stock to display from entry

    TextView upcyctarg1, upcyctarg1week, upcyctarg2, upcyctarg2week, upcyctarg3, upcyctarg3week, upcyctarg4, upcyctarg4week, upcyctarg5, upcyctarg5week, upcyctarg6, upcyctarg6week, upcyctarg7;
    TextView upcycbuyweek, upcycbuy;
    /**
     * btnLoadweek sets this to the underlying value from the quote; btnCalOptWeek reads it as the
     * reference for both T7 rows.
     */
    TextView weekRefprice,userManualLink;

    /**
     * uptrendweek and downtrendweek are the weekly Entry view; uptrend1week and downtrend1week are
     * the weekly Final view.
     */
    LinearLayout uptrendweek,uptrend, uptrend1week,uptrend1;

    TextView uptrend_entryText, uptrend_entryTextweek, upCycThetaT4, upCycThetaT5, upCycThetaT6, upCycThetaT7, upCycVegaBuy, upCycVegaT1, upCycVegaT2, upCycVegaT3, upCycVegaT4, upCycVegaT5, upCycVegaT6, upCycVegaT7, upCycTpBuy, upCycTpT1, upCycTpT2, upCycTpT3, upCycTpT4, upCycTpT5, upCycTpT6, upCycTpT7;
    TextView upCycThetaT4week, upCycThetaT5week, upCycThetaT6week, upCycThetaT7week, upCycVegaBuyweek, upCycVegaT1week, upCycVegaT2week, upCycVegaT3week, upCycVegaT4week, upCycVegaT5week, upCycVegaT6week, upCycVegaT7week, upCycTpBuyweek, upCycTpT1week, upCycTpT2week, upCycTpT3week, upCycTpT4week, upCycTpT5week, upCycTpT6week, upCycTpT7week;

    EditText userId;
    WebView user;
    String volaPage="";
    /**
     * This singleton's stored prices are read by calculate for currency futures only.
     */
    historicalSingleton hobj=historicalSingleton.getInstance();

    /**
     * These flags are boxed Booleans. Comparing two of them with == compares references, not
     * values.
     *
     * Boxed, so it can be null until assigned. checkHoldingDays unboxes it.
     */
    Boolean isIntraday = true;
    /**
     * calculate sets this to the entered day count, or 1 when the box is hidden. displayCycle
     * treats any value above 1 as positional.
     */
    int totalHoldingDays=0;
    /**
     * loadData sets this before any request and clears it in finally. isAllReadytoLoad refuses a
     * second load while it is true.
     */
    boolean loadingInProgress = false;
    /**
     * loadData clears this before starting the background read, and downloadFile sets it once a
     * value arrives. A calculate pressed before then uses the computed volatility.
     */
    boolean isVolaDatabase=false;
    String oneText = "There is no full proof technique to predict the future movement of the stock price. Henceforth any information provided in this site or any calculator given in this site is only for educative reference purpose only. Example Advisory or any of his employee or developer of this site or the application is not responsible for any trading loss caused by the traders by the use of these techniques. All the Fee we are collecting for our information, publication, seminar services are neither refundable nor adjustable with any other product. The goods once sold by us is not exchangable with any other product. We are not responsible for the losses caused by using our call service hence traders must assume and calculate the risk in the call before initiating any position. Some time the Hedging loss as projected by us may increase due to many internal factors. Trader must access the risk before initiating the position and exit once the projected loss is triggered. We are not responsible for any trading loss which may incur by the use of our service.";
    String isDataOk="";
    /**
     * These are the script and space-free expiry of the last option load. btnCalOpt, btnCalOptWeek
     * and the logged record reuse them, so changing the fields without loading again leaves the
     * old values in use.
     */
    String selectposscp = new String();
    String selectposexp = new String();
    /**
     * Several feed and load methods share this field, so it holds only the latest download's
     * reply.
     */
    String completeSite = new String();
    /**
     * feedLiveDataCls copies these from the quote statics. btnCalOpt parses them with
     * stringToDouble1, which turns empty text into 0.
     */
    String liveLtp = new String();
    String open = new String();
    String underLyingPrice = new String();
    /**
     * Both option calculators and their call and put buttons read and write this one flag.
     */
    boolean iscall = true;
    /**
     * checkcallput or checkweekcallput sets this to CE or PE, and it is appended to the strike in
     * the ladder headers.
     */
    String calOrPut = "CE";
    Boolean iscallweek = true;
    /**
     * These are the weekly ladder step sizes in units of sdlen. With sdlen 10, T1 to T6 sit 1.32,
     * 3.82, 7.50, 12.86, 20.36 and 30.58 beyond the entry price.
     */
    Double ratio1 = 0.132;
    Double ratio2 = 0.250;
    Double ratio3 = 0.368;
    Double ratio4 = 0.536;
    Double ratio5 = 0.750;
    Double ratio6 = 1.022;
    Boolean optionweekintraBtn = true;
    /**
     * This is created for this activity; analyseBtn replaces it with a fresh instance on every
     * Analyse click.
     */
    displayCalculatedValues obj = new displayCalculatedValues(this);
    /**
     * analyseBtn uses this object to compute report premiums for calls, puts or both.
     */
    TargetCalculation loadObj = new TargetCalculation(this);

    /**
     * userUrl, commodity and follow_T_C each overwrite this before loading their page, so
     * afterwards it holds the last of the three URLs.
     */
    String webUrls;
    /**
     * btnIntraday and btnPositional set this together with stockIntraday, always to opposite
     * values.
     */
    Boolean stockPositional = null;
    String uuid;


    public static Button buyAndt1Btn;
    public static List<String> calstrike = new ArrayList<>();
    /**
     * This starts null and is set only by btnIntraday or btnPositional, which also enable the
     * stock calculate button.
     */
    public static Boolean stockIntraday = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view lookup below needs this layout to be set first.
        setContentView(R.layout.activity_main);
        //Connectivity------------------------------------------------------------------------------
        if(isNetworkAvailable(this)){
        } else {
            // This connectivity check runs only once, at creation; later requests do not check
            // again.
            Toast.makeText(this, "No Internet connection", Toast.LENGTH_LONG).show();
            // finish() only asks for the activity to close, so onCreate returns here.
            finish();
            // Because finish is called from onCreate, the framework skips onStart. onStart
            // therefore never touches the views that are left unbound on this path.
            return;
        }

        // input_userid and expiryDates are bound early because the login checks in onStart and
        // btnlogin write to them.
        input_userid=findViewById(R.id.input_username);  //UserID
        expiryDates = findViewById(R.id.expiryDates);


        newUser = findViewById(R.id.newUser);
        // Tapping the new-user text hides the login form and shows the registration form;
        // btnregister switches back after a successful sign-up.
        newUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                user_to_login.setVisibility(View.GONE);
                user_register.setVisibility(View.VISIBLE);

            }
        });

        access_application=findViewById(R.id.access_application);
        // This is static so btnlogin can hide it through the class name once the login succeeds.
        loginlayout = findViewById(R.id.loginlayout);

        getDisclaimer=(TextView)findViewById(R.id.getDisclaimer);
        userManualLink = findViewById(R.id.userManualLink);
        // making link clickable
        userManualLink.setText(Html.fromHtml("<a href=\"https://www.vendor.example/1-sd-aap-user-manual.pdf\">Open 1SD app user manual</a> "));
        userManualLink.setMovementMethod(LinkMovementMethod.getInstance());



        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's menu icon to the drawer, and syncState below makes the
        // icon match the drawer's current open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer item taps are routed to onNavigationItemSelected, which shows exactly one content
        // section.
        navigationView.setNavigationItemSelectedListener(this);

        //UserRegistration----------------------------------------------------------------------------
        email=(EditText)findViewById(R.id.input_email);
        name=(EditText)findViewById(R.id.input_name);
        city=(EditText)findViewById(R.id.input_city);
        phoneNo=(EditText)findViewById(R.id.input_phone);
        register=(Button)findViewById(R.id.btn_register);

        cycle_one = (LinearLayout)findViewById(R.id.cycle_one);
        cycle_two = (LinearLayout)findViewById(R.id.cycle_two);
        cycle_three = (LinearLayout)findViewById(R.id.cycle_three);
        // Only the first cycle tab is visible at start; cycle_2 and cycle_3 switch tabs later.
        cycle_two.setVisibility(View.GONE);
        cycle_three.setVisibility(View.GONE);

        scripttext = (AutoCompleteTextView)findViewById(R.id.scriptCode);
        expiryText = (Spinner) findViewById(R.id.expiryDate);
        intradays = (RadioButton)findViewById(R.id.intradayRadio);
        positional = (RadioButton)findViewById(R.id.positionalRadio);
        holdingDaysText = (EditText)findViewById(R.id.holdingDaysText);
        btnCalculate = (Button)findViewById(R.id.btnCalculate);
        // This must run after intradays, positional and holdingDaysText are bound, because the
        // listeners it installs use all three.
        changeToggleColor();

        user_to_login=(LinearLayout)findViewById(R.id.user_to_login);
        user_register=(LinearLayout)findViewById(R.id.user_register);
        In_Sc_Ex = (LinearLayout)findViewById(R.id.Select_In_SC_Ex);
        equity = (LinearLayout)findViewById(R.id.Equity);
        optionWeekly=(LinearLayout)findViewById(R.id.optionWeekly);
        commodity_link=(LinearLayout)findViewById(R.id.commodity_link);
        option=(LinearLayout)findViewById(R.id.Options);
        previous_analysis=(LinearLayout)findViewById(R.id.Previous_Analysis);
        user_agreement=(LinearLayout)findViewById(R.id.User_Agreement);
        following_t_c=(LinearLayout)findViewById(R.id.Following_T_C);
        help=(LinearLayout)findViewById(R.id.Help);

        report_analysis=(LinearLayout)findViewById(R.id.report_analysis);
        filtered_stocks_layout_display = (LinearLayout)findViewById(R.id.filtered_stocks_layout_display);


        user=(WebView)findViewById(R.id.webView2);
        t_c=(WebView)findViewById(R.id.webView3);
        commodity_web=(WebView)findViewById(R.id.commodity_web);
        //hide the content layouts------------------------------------------------------------------
        user_to_login.setVisibility(View.GONE);
        user_register.setVisibility(View.GONE);
        access_application.setVisibility(View.GONE);
        In_Sc_Ex.setVisibility(View.GONE);
        equity.setVisibility(View.GONE);
        commodity_link.setVisibility(View.GONE);
        option.setVisibility(View.GONE);
        optionWeekly.setVisibility(View.GONE);
        previous_analysis.setVisibility(View.GONE);
        user_agreement.setVisibility(View.GONE);
        following_t_c.setVisibility(View.GONE);
        help.setVisibility(View.GONE);
        report_analysis.setVisibility(View.GONE);
        filtered_stocks_layout_display.setVisibility(View.GONE);


        // Only the option ladder views are bound here. The futures cycle views are bound by
        // findAllIds each time displayCycle runs.
        uptrend_entryText = (TextView)findViewById(R.id.uptrend_entryText);
        downtrend_entryText = (TextView)findViewById(R.id.downtrend_entryText);
        upcycbuy = (TextView)findViewById(R.id.upcycbuy);
        upcyctarg1 = (TextView)findViewById(R.id.upcyctarg1);
        upcyctarg2 = (TextView)findViewById(R.id.upcyctarg2);
        upcyctarg3 = (TextView)findViewById(R.id.upcyctarg3);
        upcyctarg4 = (TextView)findViewById(R.id.upcyctarg4);
        upcyctarg5 = (TextView)findViewById(R.id.upcyctarg5);
        upcyctarg6 = (TextView)findViewById(R.id.upcyctarg6);
        upcyctarg7 = (TextView)findViewById(R.id.upcyctarg7);

        downcycsell = (TextView)findViewById(R.id.downcycsell);
        downcyctarg1 = (TextView)findViewById(R.id.downcyctarg1);
        downcyctarg2 = (TextView)findViewById(R.id.downcyctarg2);
        downcyctarg3 = (TextView)findViewById(R.id.downcyctarg3);
        downcyctarg4 = (TextView)findViewById(R.id.downcyctarg4);
        downcyctarg5 = (TextView)findViewById(R.id.downcyctarg5);
        downcyctarg6 = (TextView)findViewById(R.id.downcyctarg6);
        downcyctarg7 = (TextView)findViewById(R.id.downcyctarg7);

        upCycPremiumBuy = (TextView)findViewById(R.id.upCycPremiumBuy);
        upCycPremiumt1 = (TextView)findViewById(R.id.upCycPremiumt1);
        upCycPremiumt2 = (TextView)findViewById(R.id.upCycPremiumt2);
        upCycPremiumt3 = (TextView)findViewById(R.id.upCycPremiumt3);
        upCycPremiumt4 = (TextView)findViewById(R.id.upCycPremiumt4);
        upCycPremiumt5 = (TextView)findViewById(R.id.upCycPremiumt5);
        upCycPremiumt6 = (TextView)findViewById(R.id.upCycPremiumt6);
        upCycPremiumt7 = (TextView)findViewById(R.id.upCycPremiumt7);

        downCycPremiumSell = (TextView)findViewById(R.id.downCycPremiumSell);
        downCycPremiumt1 = (TextView)findViewById(R.id.downCycPremiumt1);
        downCycPremiumt2 = (TextView)findViewById(R.id.downCycPremiumt2);
        downCycPremiumt3 = (TextView)findViewById(R.id.downCycPremiumt3);
        downCycPremiumt4 = (TextView)findViewById(R.id.downCycPremiumt4);
        downCycPremiumt5 = (TextView)findViewById(R.id.downCycPremiumt5);
        downCycPremiumt6 = (TextView)findViewById(R.id.downCycPremiumt6);
        downCycPremiumt7 = (TextView)findViewById(R.id.downCycPremiumt7);

        greekUpCycBuy = (TextView)findViewById(R.id.greekUpCycBuy);
        greekUpCycTar1 = (TextView)findViewById(R.id.greekUpCycTar1);
        greekUpCycTar2 = (TextView)findViewById(R.id.greekUpCycTar2);
        greekUpCycTar3 = (TextView)findViewById(R.id.greekUpCycTar3);
        greekUpCycTar4 = (TextView)findViewById(R.id.greekUpCycTar4);
        greekUpCycTar5 = (TextView)findViewById(R.id.greekUpCycTar5);
        greekUpCycTar6 = (TextView)findViewById(R.id.greekUpCycTar6);
        greekUpCycTar7 = (TextView)findViewById(R.id.greekUpCycTar7);

        greekDownCycSell = (TextView)findViewById(R.id.greekDownCycSell);
        greekDownCycTar1 = (TextView)findViewById(R.id.greekDownCycTar1);
        greekDownCycTar2 = (TextView)findViewById(R.id.greekDownCycTar2);
        greekDownCycTar3 = (TextView)findViewById(R.id.greekDownCycTar3);
        greekDownCycTar4 = (TextView)findViewById(R.id.greekDownCycTar4);
        greekDownCycTar5 = (TextView)findViewById(R.id.greekDownCycTar5);
        greekDownCycTar6 = (TextView)findViewById(R.id.greekDownCycTar6);
        greekDownCycTar7 = (TextView)findViewById(R.id.greekDownCycTar7);

        upCycTpBuy = (TextView)findViewById(R.id.upCycTpBuy);
        upCycTpT1 = (TextView)findViewById(R.id.upCycTpT1);
        upCycTpT2 = (TextView)findViewById(R.id.upCycTpT2);
        upCycTpT3 = (TextView)findViewById(R.id.upCycTpT3);
        upCycTpT4 = (TextView)findViewById(R.id.upCycTpT4);
        upCycTpT5 = (TextView)findViewById(R.id.upCycTpT5);
        upCycTpT6 = (TextView)findViewById(R.id.upCycTpT6);
        upCycTpT7 = (TextView)findViewById(R.id.upCycTpT7);

        downCycTpSell = (TextView)findViewById(R.id.downCycTpSell);
        downCycTpT1 = (TextView)findViewById(R.id.downCycTpT1);
        downCycTpT2 = (TextView)findViewById(R.id.downCycTpT2);
        downCycTpT3 = (TextView)findViewById(R.id.downCycTpT3);
        downCycTpT4 = (TextView)findViewById(R.id.downCycTpT4);
        downCycTpT5 = (TextView)findViewById(R.id.downCycTpT5);
        downCycTpT6 = (TextView)findViewById(R.id.downCycTpT6);
        downCycTpT7 = (TextView)findViewById(R.id.downCycTpT7);

        upCycDeltaBuy = (TextView)findViewById(R.id.upCycDeltaBuy);
        upCycDeltaT1 = (TextView)findViewById(R.id.upCycDeltaT1);
        upCycDeltaT2 = (TextView)findViewById(R.id.upCycDeltaT2);
        upCycDeltaT3 = (TextView)findViewById(R.id.upCycDeltaT3);
        upCycDeltaT4 = (TextView)findViewById(R.id.upCycDeltaT4);
        upCycDeltaT5 = (TextView)findViewById(R.id.upCycDeltaT5);
        upCycDeltaT6 = (TextView)findViewById(R.id.upCycDeltaT6);
        upCycDeltaT7 = (TextView)findViewById(R.id.upCycDeltaT7);

        downCycDeltaSell = (TextView)findViewById(R.id.downCycDeltaSell);
        downCycDeltaT1 = (TextView)findViewById(R.id.downCycDeltaT1);
        downCycDeltaT2 = (TextView)findViewById(R.id.downCycDeltaT2);
        downCycDeltaT3 = (TextView)findViewById(R.id.downCycDeltaT3);
        downCycDeltaT4 = (TextView)findViewById(R.id.downCycDeltaT4);
        downCycDeltaT5 = (TextView)findViewById(R.id.downCycDeltaT5);
        downCycDeltaT6 = (TextView)findViewById(R.id.downCycDeltaT6);
        downCycDeltaT7 = (TextView)findViewById(R.id.downCycDeltaT7);

        upCycGammaBuy = (TextView)findViewById(R.id.upCycGammaBuy);
        upCycGammaT1 = (TextView)findViewById(R.id.upCycGammaT1);
        upCycGammaT2 = (TextView)findViewById(R.id.upCycGammaT2);
        upCycGammaT3 = (TextView)findViewById(R.id.upCycGammaT3);
        upCycGammaT4 = (TextView)findViewById(R.id.upCycGammaT4);
        upCycGammaT5 = (TextView)findViewById(R.id.upCycGammaT5);
        upCycGammaT6 = (TextView)findViewById(R.id.upCycGammaT6);
        upCycGammaT7 = (TextView)findViewById(R.id.upCycGammaT7);

        downCycGammaSell = (TextView)findViewById(R.id.downCycGammaSell);
        downCycGammaT1 = (TextView)findViewById(R.id.downCycGammaT1);
        downCycGammaT2 = (TextView)findViewById(R.id.downCycGammaT2);
        downCycGammaT3 = (TextView)findViewById(R.id.downCycGammaT3);
        downCycGammaT4 = (TextView)findViewById(R.id.downCycGammaT4);
        downCycGammaT5 = (TextView)findViewById(R.id.downCycGammaT5);
        downCycGammaT6 = (TextView)findViewById(R.id.downCycGammaT6);
        downCycGammaT7 = (TextView)findViewById(R.id.downCycGammaT7);

        upCycOmegaBuy = (TextView)findViewById(R.id.upCycOmegaBuy);
        upCycOmegaT1 = (TextView)findViewById(R.id.upCycOmegaT1);
        upCycOmegaT2 = (TextView)findViewById(R.id.upCycOmegaT2);
        upCycOmegaT3 = (TextView)findViewById(R.id.upCycOmegaT3);
        upCycOmegaT4 = (TextView)findViewById(R.id.upCycOmegaT4);
        upCycOmegaT5 = (TextView)findViewById(R.id.upCycOmegaT5);
        upCycOmegaT5 = (TextView)findViewById(R.id.upCycOmegaT5);
        upCycOmegaT6 = (TextView)findViewById(R.id.upCycOmegaT6);
        upCycOmegaT7 = (TextView)findViewById(R.id.upCycOmegaT7);

        downCycOmegaSell = (TextView)findViewById(R.id.downCycOmegaSell);
        downCycOmegaT1 = (TextView)findViewById(R.id.downCycOmegaT1);
        downCycOmegaT2 = (TextView)findViewById(R.id.downCycOmegaT2);
        downCycOmegaT3 = (TextView)findViewById(R.id.downCycOmegaT3);
        downCycOmegaT4 = (TextView)findViewById(R.id.downCycOmegaT4);
        downCycOmegaT5 = (TextView)findViewById(R.id.downCycOmegaT5);
        downCycOmegaT6 = (TextView)findViewById(R.id.downCycOmegaT6);
        downCycOmegaT7 = (TextView)findViewById(R.id.downCycOmegaT7);

        upCycVegaBuy = (TextView)findViewById(R.id.upCycVegaBuy);
        upCycVegaT1 = (TextView)findViewById(R.id.upCycVegaT1);
        upCycVegaT2 = (TextView)findViewById(R.id.upCycVegaT2);
        upCycVegaT3 = (TextView)findViewById(R.id.upCycVegaT3);
        upCycVegaT4 = (TextView)findViewById(R.id.upCycVegaT4);
        upCycVegaT5 = (TextView)findViewById(R.id.upCycVegaT5);
        upCycVegaT6 = (TextView)findViewById(R.id.upCycVegaT6);
        upCycVegaT7 = (TextView)findViewById(R.id.upCycVegaT7);

        downCycVegaSell = (TextView)findViewById(R.id.downCycVegaSell);
        downCycVegaT1 = (TextView)findViewById(R.id.downCycVegaT1);
        downCycVegaT2 = (TextView)findViewById(R.id.downCycVegaT2);
        downCycVegaT3 = (TextView)findViewById(R.id.downCycVegaT3);
        downCycVegaT4 = (TextView)findViewById(R.id.downCycVegaT4);
        downCycVegaT5 = (TextView)findViewById(R.id.downCycVegaT5);
        downCycVegaT6 = (TextView)findViewById(R.id.downCycVegaT6);
        downCycVegaT7 = (TextView)findViewById(R.id.downCycVegaT7);

        upCycThetaBuy = (TextView)findViewById(R.id.upCycThetaBuy);
        upCycThetaT1 = (TextView)findViewById(R.id.upCycThetaT1);
        upCycThetaT2 = (TextView)findViewById(R.id.upCycThetaT2);
        upCycThetaT3 = (TextView)findViewById(R.id.upCycThetaT3);
        upCycThetaT4 = (TextView)findViewById(R.id.upCycThetaT4);
        upCycThetaT5 = (TextView)findViewById(R.id.upCycThetaT5);
        upCycThetaT6 = (TextView)findViewById(R.id.upCycThetaT6);
        upCycThetaT7 = (TextView)findViewById(R.id.upCycThetaT7);

        downCycThetaSell = (TextView)findViewById(R.id.downCycThetaSell);
        downCycThetaT1 = (TextView)findViewById(R.id.downCycThetaT1);
        downCycThetaT2 = (TextView)findViewById(R.id.downCycThetaT2);
        downCycThetaT3 = (TextView)findViewById(R.id.downCycThetaT3);
        downCycThetaT4 = (TextView)findViewById(R.id.downCycThetaT4);
        downCycThetaT5 = (TextView)findViewById(R.id.downCycThetaT5);
        downCycThetaT6 = (TextView)findViewById(R.id.downCycThetaT6);
        downCycThetaT7 = (TextView)findViewById(R.id.downCycThetaT7);



        Entry=(Button)findViewById(R.id.btnEntry);
        Final=(Button)findViewById(R.id.btnFinal);
        slctsymbol = (TextView)findViewById(R.id.slctSymbol);
        slctstrike = (TextView)findViewById(R.id.slctStrike);
        slctsymboldown = (TextView)findViewById(R.id.slctSymboldown);
        slctstrikedown = (TextView)findViewById(R.id.slctStrikedown);

        call=(RadioButton)findViewById(R.id.callRadio);
        put=(RadioButton)findViewById(R.id.putRadio);

        refprice = (EditText)findViewById(R.id.displayRefPrice);

        uptrend = (LinearLayout)findViewById(R.id.uptrend);
        uptrend1= (LinearLayout)findViewById(R.id.uptrend1);

        downtrend = (LinearLayout)findViewById(R.id.downtrend);
        downtrend1= (LinearLayout)findViewById(R.id.downtrend1);


        premiumtable=(LinearLayout)findViewById(R.id.premium_table);
        greektable=(LinearLayout)findViewById(R.id.greek_table);

        // The Final rows and the greek table start hidden, so the Entry rows and the premium table
        // show first.
        greektable.setVisibility(View.GONE);
        uptrend1.setVisibility(View.GONE);
        downtrend1.setVisibility(View.GONE);

        /*options----------------------------------------------------------------------------------*/
        scriptposOptions = (AutoCompleteTextView)findViewById(R.id.scriptCodeOptions);
        expirypos = (Spinner) findViewById(R.id.expirypos);

        callstrike = (Spinner) findViewById(R.id.calstrike);
        putstrikeval = (Spinner)findViewById(R.id.putstrike);
        // The put spinner starts hidden because iscall starts true; checkcallput switches the two
        // spinners afterwards.
        putstrikeval.setVisibility(View.GONE);

        displaystrike = (EditText)findViewById(R.id.displaystrike);
        strikePremium=(EditText)findViewById(R.id.strikePremium);
        loading=(Button) findViewById(R.id.btnLoadpos);
        calculatediv = (EditText)findViewById(R.id.calculatedIv);

        scriptCodeOptWeek = (AutoCompleteTextView)findViewById(R.id.scriptCodeOptWeek);
        expiryweek = (Spinner) findViewById(R.id.expiryweek);
        btnLoadweek = (Button)findViewById(R.id.btnLoadweek);

        callWeek=(RadioButton)findViewById(R.id.callWeek);
        putWeek=(RadioButton)findViewById(R.id.putWeek);

        callWeekView=(TextView)findViewById(R.id.callViewWeek);
        putWeekView=(TextView)findViewById(R.id.putViewWeek);
        callweekstrike = (Spinner)findViewById(R.id.callweekstrike);
        putweekstrike = (Spinner)findViewById(R.id.putweekstrike);
        strikePremiumWeek = (TextView)findViewById(R.id.strikePremiumWeek);
        displaystrikeweek = (TextView)findViewById(R.id.displaystrikeweek);
        weekRefprice = (TextView)findViewById(R.id.displayRefPriceWeek);
        optionIntraWeekBtn=(Button)findViewById(R.id.optionIntraWeekBtn);

        calculatedWeeklyIv = (TextView)findViewById(R.id.calculatedWeeklyIv);
        slctsymbolweek = (TextView)findViewById(R.id.slctSymbolweek);
        slctstrikeweek = (TextView)findViewById(R.id.slctStrikeweek);
        slctsymboldownweek = (TextView)findViewById(R.id.slctSymboldownweek);
        slctstrikedownweek = (TextView)findViewById(R.id.slctStrikedownweek);

        btnEntryweek = (Button)findViewById(R.id.btnEntryweek);
        btnFinalweek = (Button)findViewById(R.id.btnFinalweek);

        premiumweektable = (LinearLayout)findViewById(R.id.premiumweektable);
        greekweektable = (LinearLayout)findViewById(R.id.greekweektable);

        uptrend_entryTextweek = (TextView)findViewById(R.id.uptrend_entryTextweek);
        downtrend_entryTextweek = (TextView)findViewById(R.id.downtrend_entryTextweek);

        upcycbuyweek = (TextView)findViewById(R.id.upcycbuyweek);
        upcyctarg1week = (TextView)findViewById(R.id.upcyctarg1week);
        upcyctarg2week = (TextView)findViewById(R.id.upcyctarg2week);
        upcyctarg3week = (TextView)findViewById(R.id.upcyctarg3week);
        upcyctarg4week = (TextView)findViewById(R.id.upcyctarg4week);
        upcyctarg5week = (TextView)findViewById(R.id.upcyctarg5week);
        upcyctarg6week = (TextView)findViewById(R.id.upcyctarg6week);

        downcycsellweek = (TextView)findViewById(R.id.downcycsellweek);
        downcyctarg1week = (TextView)findViewById(R.id.downcyctarg1week);
        downcyctarg2week = (TextView)findViewById(R.id.downcyctarg2week);
        downcyctarg3week = (TextView)findViewById(R.id.downcyctarg3week);
        downcyctarg4week = (TextView)findViewById(R.id.downcyctarg4week);
        downcyctarg5week = (TextView)findViewById(R.id.downcyctarg5week);
        downcyctarg6week = (TextView)findViewById(R.id.downcyctarg6week);

        upCycPremiumBuyweek = (TextView)findViewById(R.id.upCycPremiumBuyweek);
        upCycPremiumt1week = (TextView)findViewById(R.id.upCycPremiumt1week);
        upCycPremiumt2week = (TextView)findViewById(R.id.upCycPremiumt2week);
        upCycPremiumt3week = (TextView)findViewById(R.id.upCycPremiumt3week);
        upCycPremiumt4week = (TextView)findViewById(R.id.upCycPremiumt4week);
        upCycPremiumt5week = (TextView)findViewById(R.id.upCycPremiumt5week);
        upCycPremiumt6week = (TextView)findViewById(R.id.upCycPremiumt6week);

        downCycPremiumSellweek = (TextView)findViewById(R.id.downCycPremiumSellweek);
        downCycPremiumt1week = (TextView)findViewById(R.id.downCycPremiumt1week);
        downCycPremiumt2week = (TextView)findViewById(R.id.downCycPremiumt2week);
        downCycPremiumt3week = (TextView)findViewById(R.id.downCycPremiumt3week);
        downCycPremiumt4week = (TextView)findViewById(R.id.downCycPremiumt4week);
        downCycPremiumt5week = (TextView)findViewById(R.id.downCycPremiumt5week);
        downCycPremiumt6week = (TextView)findViewById(R.id.downCycPremiumt6week);

        greekUpCycBuyweek = (TextView)findViewById(R.id.greekUpCycBuyweek);
        greekUpCycTar1week = (TextView)findViewById(R.id.greekUpCycTar1week);
        greekUpCycTar2week = (TextView)findViewById(R.id.greekUpCycTar2week);
        greekUpCycTar3week = (TextView)findViewById(R.id.greekUpCycTar3week);
        greekUpCycTar4week = (TextView)findViewById(R.id.greekUpCycTar4week);
        greekUpCycTar5week = (TextView)findViewById(R.id.greekUpCycTar5week);
        greekUpCycTar6week = (TextView)findViewById(R.id.greekUpCycTar6week);
        greekUpCycTar7week = (TextView)findViewById(R.id.greekUpCycTar7week);

        greekDownCycSellweek = (TextView)findViewById(R.id.greekDownCycSellweek);
        greekDownCycTar1week = (TextView)findViewById(R.id.greekDownCycTar1week);
        greekDownCycTar2week = (TextView)findViewById(R.id.greekDownCycTar2week);
        greekDownCycTar3week = (TextView)findViewById(R.id.greekDownCycTar3week);
        greekDownCycTar4week = (TextView)findViewById(R.id.greekDownCycTar4week);
        greekDownCycTar5week = (TextView)findViewById(R.id.greekDownCycTar5week);
        greekDownCycTar6week = (TextView)findViewById(R.id.greekDownCycTar6week);
        greekDownCycTar7week = (TextView)findViewById(R.id.greekDownCycTar7week);

        upCycTpBuyweek = (TextView)findViewById(R.id.upCycTpBuyweek);
        upCycTpT1week = (TextView)findViewById(R.id.upCycTpT1week);
        upCycTpT2week = (TextView)findViewById(R.id.upCycTpT2week);
        upCycTpT3week = (TextView)findViewById(R.id.upCycTpT3week);
        upCycTpT4week = (TextView)findViewById(R.id.upCycTpT4week);
        upCycTpT5week = (TextView)findViewById(R.id.upCycTpT5week);
        upCycTpT6week = (TextView)findViewById(R.id.upCycTpT6week);
        upCycTpT7week = (TextView)findViewById(R.id.upCycTpT7week);

        downCycTpSellweek = (TextView)findViewById(R.id.downCycTpSellweek);
        downCycTpT1week = (TextView)findViewById(R.id.downCycTpT1week);
        downCycTpT2week = (TextView)findViewById(R.id.downCycTpT2week);
        downCycTpT3week = (TextView)findViewById(R.id.downCycTpT3week);
        downCycTpT4week = (TextView)findViewById(R.id.downCycTpT4week);
        downCycTpT5week = (TextView)findViewById(R.id.downCycTpT5week);
        downCycTpT6week = (TextView)findViewById(R.id.downCycTpT6week);
        downCycTpT7week = (TextView)findViewById(R.id.downCycTpT7week);

        upCycDeltaBuyweek = (TextView)findViewById(R.id.upCycDeltaBuyweek);
        upCycDeltaT1week = (TextView)findViewById(R.id.upCycDeltaT1week);
        upCycDeltaT2week = (TextView)findViewById(R.id.upCycDeltaT2week);
        upCycDeltaT3week = (TextView)findViewById(R.id.upCycDeltaT3week);
        upCycDeltaT4week = (TextView)findViewById(R.id.upCycDeltaT4week);
        upCycDeltaT5week = (TextView)findViewById(R.id.upCycDeltaT5week);
        upCycDeltaT6week = (TextView)findViewById(R.id.upCycDeltaT6week);
        upCycDeltaT7week = (TextView)findViewById(R.id.upCycDeltaT7week);

        downCycDeltaSellweek = (TextView)findViewById(R.id.downCycDeltaSellweek);
        downCycDeltaT1week = (TextView)findViewById(R.id.downCycDeltaT1week);
        downCycDeltaT2week = (TextView)findViewById(R.id.downCycDeltaT2week);
        downCycDeltaT3week = (TextView)findViewById(R.id.downCycDeltaT3week);
        downCycDeltaT4week = (TextView)findViewById(R.id.downCycDeltaT4week);
        downCycDeltaT5week = (TextView)findViewById(R.id.downCycDeltaT5week);
        downCycDeltaT6week = (TextView)findViewById(R.id.downCycDeltaT6week);
        downCycDeltaT7week = (TextView)findViewById(R.id.downCycDeltaT7week);

        upCycGammaBuyweek = (TextView)findViewById(R.id.upCycGammaBuyweek);
        upCycGammaT1week = (TextView)findViewById(R.id.upCycGammaT1week);
        upCycGammaT2week = (TextView)findViewById(R.id.upCycGammaT2week);
        upCycGammaT3week = (TextView)findViewById(R.id.upCycGammaT3week);
        upCycGammaT4week = (TextView)findViewById(R.id.upCycGammaT4week);
        upCycGammaT5week = (TextView)findViewById(R.id.upCycGammaT5week);
        upCycGammaT6week = (TextView)findViewById(R.id.upCycGammaT6week);
        upCycGammaT7week = (TextView)findViewById(R.id.upCycGammaT7week);

        downCycGammaSellweek = (TextView)findViewById(R.id.downCycGammaSellweek);
        downCycGammaT1week = (TextView)findViewById(R.id.downCycGammaT1week);
        downCycGammaT2week = (TextView)findViewById(R.id.downCycGammaT2week);
        downCycGammaT3week = (TextView)findViewById(R.id.downCycGammaT3week);
        downCycGammaT4week = (TextView)findViewById(R.id.downCycGammaT4week);
        downCycGammaT5week = (TextView)findViewById(R.id.downCycGammaT5week);
        downCycGammaT6week = (TextView)findViewById(R.id.downCycGammaT6week);
        downCycGammaT7week = (TextView)findViewById(R.id.downCycGammaT7week);

        upCycOmegaBuyweek = (TextView)findViewById(R.id.upCycOmegaBuyweek);
        upCycOmegaT1week = (TextView)findViewById(R.id.upCycOmegaT1week);
        upCycOmegaT2week = (TextView)findViewById(R.id.upCycOmegaT2week);
        upCycOmegaT3week = (TextView)findViewById(R.id.upCycOmegaT3week);
        upCycOmegaT4week = (TextView)findViewById(R.id.upCycOmegaT4week);
        upCycOmegaT5week = (TextView)findViewById(R.id.upCycOmegaT5week);
        upCycOmegaT5week = (TextView)findViewById(R.id.upCycOmegaT5week);
        upCycOmegaT6week = (TextView)findViewById(R.id.upCycOmegaT6week);
        upCycOmegaT7week = (TextView)findViewById(R.id.upCycOmegaT7week);

        downCycOmegaSellweek = (TextView)findViewById(R.id.downCycOmegaSellweek);
        downCycOmegaT1week = (TextView)findViewById(R.id.downCycOmegaT1week);
        downCycOmegaT2week = (TextView)findViewById(R.id.downCycOmegaT2week);
        downCycOmegaT3week = (TextView)findViewById(R.id.downCycOmegaT3week);
        downCycOmegaT4week = (TextView)findViewById(R.id.downCycOmegaT4week);
        downCycOmegaT5week = (TextView)findViewById(R.id.downCycOmegaT5week);
        downCycOmegaT6week = (TextView)findViewById(R.id.downCycOmegaT6week);
        downCycOmegaT7week = (TextView)findViewById(R.id.downCycOmegaT7week);

        upCycVegaBuyweek = (TextView)findViewById(R.id.upCycVegaBuyweek);
        upCycVegaT1week = (TextView)findViewById(R.id.upCycVegaT1week);
        upCycVegaT2week = (TextView)findViewById(R.id.upCycVegaT2week);
        upCycVegaT3week = (TextView)findViewById(R.id.upCycVegaT3week);
        upCycVegaT4week = (TextView)findViewById(R.id.upCycVegaT4week);
        upCycVegaT5week = (TextView)findViewById(R.id.upCycVegaT5week);
        upCycVegaT6week = (TextView)findViewById(R.id.upCycVegaT6week);
        upCycVegaT7week = (TextView)findViewById(R.id.upCycVegaT7week);

        downCycVegaSellweek = (TextView)findViewById(R.id.downCycVegaSellweek);
        downCycVegaT1week = (TextView)findViewById(R.id.downCycVegaT1week);
        downCycVegaT2week = (TextView)findViewById(R.id.downCycVegaT2week);
        downCycVegaT3week = (TextView)findViewById(R.id.downCycVegaT3week);
        downCycVegaT4week = (TextView)findViewById(R.id.downCycVegaT4week);
        downCycVegaT5week = (TextView)findViewById(R.id.downCycVegaT5week);
        downCycVegaT6week = (TextView)findViewById(R.id.downCycVegaT6week);
        downCycVegaT7week = (TextView)findViewById(R.id.downCycVegaT7week);

        upCycThetaBuyweek = (TextView)findViewById(R.id.upCycThetaBuyweek);
        upCycThetaT1week = (TextView)findViewById(R.id.upCycThetaT1week);
        upCycThetaT2week = (TextView)findViewById(R.id.upCycThetaT2week);
        upCycThetaT3week = (TextView)findViewById(R.id.upCycThetaT3week);
        upCycThetaT4week = (TextView)findViewById(R.id.upCycThetaT4week);
        upCycThetaT5week = (TextView)findViewById(R.id.upCycThetaT5week);
        upCycThetaT6week = (TextView)findViewById(R.id.upCycThetaT6week);
        upCycThetaT7week = (TextView)findViewById(R.id.upCycThetaT7week);

        downCycThetaSellweek = (TextView)findViewById(R.id.downCycThetaSellweek);
        downCycThetaT1week = (TextView)findViewById(R.id.downCycThetaT1week);
        downCycThetaT2week = (TextView)findViewById(R.id.downCycThetaT2week);
        downCycThetaT3week = (TextView)findViewById(R.id.downCycThetaT3week);
        downCycThetaT4week = (TextView)findViewById(R.id.downCycThetaT4week);
        downCycThetaT5week = (TextView)findViewById(R.id.downCycThetaT5week);
        downCycThetaT6week = (TextView)findViewById(R.id.downCycThetaT6week);
        downCycThetaT7week = (TextView)findViewById(R.id.downCycThetaT7week);


        uptrendweek = (LinearLayout)findViewById(R.id.uptrendweek);
        uptrend1week= (LinearLayout)findViewById(R.id.uptrend1week);

        downtrendweek = (LinearLayout)findViewById(R.id.downtrendweek);
        downtrend1week= (LinearLayout)findViewById(R.id.downtrend1week);

        // The weekly screen starts in the same state as the monthly one: premium table visible,
        // Final rows hidden.
        greekweektable.setVisibility(View.GONE);
        uptrend1week.setVisibility(View.GONE);
        downtrend1week.setVisibility(View.GONE);





        instrumentweek = (Spinner)findViewById(R.id.instrumentweek);
        // The listener is registered before the adapter is set, so the adapter's first entry can
        // reach onItemSelected like any later selection.
        instrumentweek.setOnItemSelectedListener(MainActivity.this);

        //Creating the ArrayAdapter instance having the instrument list
        ArrayList<String> in = new ArrayList<String>();
        in.add("IndexFuture");
        ArrayAdapter aa4 = new ArrayAdapter<String>(MainActivity.this,R.layout.report_spinner_item,in);
        aa4.setDropDownViewResource(android.R.layout.select_dialog_multichoice);
        // IndexFuture is the only entry, so the weekly branch of onItemSelected always loads index
        // scripts and weekly index expiries.
        instrumentweek.setAdapter(aa4);




        reportInstrumentSpinner = (Spinner)findViewById(R.id.reportInstrumentSpinner);
        reportExpiryDate = (Spinner)findViewById(R.id.reportExpiryDate);
        reportScriptCode = (AutoCompleteTextView) findViewById(R.id.reportScriptCode);
        optionSpinner = (Spinner) findViewById(R.id.optionTypeSpinner);
        conditionSpinner = (Spinner) findViewById(R.id.conditionTypeSpinner);
        parameterSpinner = (Spinner) findViewById(R.id.parameterTypeSpinner);
        calltableReport = (TableLayout)findViewById(R.id.main_table);
        putTableReport = (TableLayout)findViewById(R.id.put_table);

        callTargets = (TableLayout)findViewById(R.id.calltTargets);
        putTargets = (TableLayout)findViewById(R.id.puttTargets);;

        callDowntrendTargetTable = (TableLayout)findViewById(R.id.calltdowntrendTargets);
        callDowntrendTable = (TableLayout)findViewById(R.id.callDowntrend);
        sellDowntrendTargetTable = (TableLayout)findViewById(R.id.sellDowntrendTargetTable);
        sellDowntrendTable = (TableLayout)findViewById(R.id.sellDowntrendTable);

        callBuyTable = (TableLayout)findViewById(R.id.callBuyTable);
        callSellTable = (TableLayout)findViewById(R.id.callSellTable);
        putBuyTable = (TableLayout)findViewById(R.id.putBuyTable);
        putSellTable = (TableLayout)findViewById(R.id.putSellTable);

        changeTarget = (LinearLayout)findViewById(R.id.button_change);

        reportbtnCalculate=(Button)findViewById(R.id.reportBtnCalculate);


        buyAndt1Btn=(Button)findViewById(R.id.design1Btn);
        t2Andt3BtnPrev=(Button)findViewById(R.id.design21Btn);
        t2Andt3BtnNext=(Button)findViewById(R.id.design22Btn);
        t4Andt5BtnPrev=(Button)findViewById(R.id.design31Btn);
        t4Andt5BtnNext=(Button)findViewById(R.id.design32Btn);
        t7BtnPrev=(Button)findViewById(R.id.design4Btn);
        changeTarget1 = (TextView)findViewById(R.id.varyTarget1);
        changeTarget2 = (TextView)findViewById(R.id.varyTarget2);
        changeTargetPut1 = (TextView)findViewById(R.id.varyTargetPut1);
        changeTargetPut2 = (TextView)findViewById(R.id.varyTargetPut2);
        downtrendTarget1 = (TextView)findViewById(R.id.sellEntryTarget1);
        downtrendTarget2 = (TextView)findViewById(R.id.sellEntryTarget2);
        sellDownTrendview1 = (TextView)findViewById(R.id.sellEntryPutTarget1);
        sellDownTrendview2 = (TextView)findViewById(R.id.sellEntryPutTarget2);

        // These step buttons stay hidden until report helper classes show them through their
        // static references.
        t2Andt3BtnPrev.setVisibility(View.GONE);
        t2Andt3BtnNext.setVisibility(View.GONE);
        t4Andt5BtnPrev.setVisibility(View.GONE);
        t4Andt5BtnNext.setVisibility(View.GONE);
        t7BtnPrev.setVisibility(View.GONE);

        analyse = (Button)findViewById(R.id.reportBtnAnalyse);
        reportBtnCalculate = (Button)findViewById(R.id.reportBtnCalculate);
        reCalculate = (Button)findViewById(R.id.reCalculate);
        reAnalyse = (Button)findViewById(R.id.reAnalyse);

        calculateLayout = (LinearLayout)findViewById(R.id.calculateLayout);

        conditionLayout=(LinearLayout)findViewById(R.id.conditionLayout);
        reportLayout=(LinearLayout)findViewById(R.id.reportLayout);

        stockBuyEntry = (TextView)findViewById(R.id.stockBuyEntry);
        stockUpT1 = (TextView)findViewById(R.id.stockUpT1);
        stockUpT2 = (TextView)findViewById(R.id.stockUpT2);
        stockUpT3 = (TextView)findViewById(R.id.stockUpT3);
        stockUpT4 = (TextView)findViewById(R.id.stockUpT4);
        stockUpT5 = (TextView)findViewById(R.id.stockUpT5);
        stockUpT6 = (TextView)findViewById(R.id.stockUpT6);
        stockUpT7 = (TextView)findViewById(R.id.stockUpT7);

        stockSellEntry = (TextView)findViewById(R.id.stockSellEntry);
        stockDownT1 = (TextView)findViewById(R.id.stockDownT1);
        stockDownT2 = (TextView)findViewById(R.id.stockDownT2);
        stockDownT3 = (TextView)findViewById(R.id.stockDownT3);
        stockDownT4 = (TextView)findViewById(R.id.stockDownT4);
        stockDownT5 = (TextView)findViewById(R.id.stockDownT5);
        stockDownT6 = (TextView)findViewById(R.id.stockDownT6);
        stockDownT7 = (TextView)findViewById(R.id.stockDownT7);


        noOfStocks = (TextView)findViewById(R.id.noOfStocks);
        analyse_stock_btn=(Button)findViewById(R.id.analyse_stock_btn);
        stockIntradayBtn=(Button)findViewById(R.id.stockIntraday);
        stockPositionalBtn=(Button)findViewById(R.id.stockPositional);
        stockReportBtnCalculate=(Button)findViewById(R.id.stockReportBtnCalculate);
        // This stays disabled until btnIntraday or btnPositional has been pressed, so a stock
        // calculation always has a mode chosen.
        stockReportBtnCalculate.setEnabled(false);
        displayTargetsOfSelectedStockBtn = (Button)findViewById(R.id.displayTargetsOfSelectedStockBtn);
        stocksExpiry = (Spinner) findViewById(R.id.stockReportExpiryDate);
        stockOptionSpinner = (Spinner) findViewById(R.id.stocksOptionSpinner);
        enterPositionalDays = (EditText)findViewById(R.id.holdingDays);
        feedFilteredStocks = (Spinner)findViewById(R.id.feedFilteredStocks);
        load_Layout=(LinearLayout)findViewById(R.id.stocksReport);
        analyse_Layout=(LinearLayout)findViewById(R.id.stocksAnalyse);
        display_Layout=(LinearLayout)findViewById(R.id.stocksDisplay);

        ArrayList<String> options = new ArrayList<String>();
        // These five labels are passed unchanged to stockAnalyse.analyseStocks, so that class must
        // compare against the same texts.
        options.add("Stocks in Uptrend");
        options.add("Stocks in Downtrend");
        options.add("Stocks in gap up");
        options.add("Stocks in gap down");
        options.add("Stocks between Buy & Sell Entry");
        stockOptionSpinner.setOnItemSelectedListener(MainActivity.this);
        //Creating the ArrayAdapter instance having the stock filter list
        ArrayAdapter stockOptionAdapter = new ArrayAdapter(MainActivity.this,R.layout.report_spinner_item,options);
        stockOptionAdapter.setDropDownViewResource(android.R.layout.select_dialog_multichoice);
        stockOptionSpinner.setAdapter(stockOptionAdapter);

//options instrument-----------------------------------------------------------------------------------------------------------

        Instrument = new ArrayList<String>();
        // Only two instruments are offered here. The CurrencyFuture branches in onItemSelected and
        // btnLoadPos are reached only if such a label is added.
        Instrument.add("StockFuture");
        Instrument.add("IndexFuture");
        insstrumentpos = (Spinner)findViewById(R.id.instrumentpos);
        insstrumentpos.setOnItemSelectedListener(MainActivity.this);
        ArrayAdapter aa1 = new ArrayAdapter(this,R.layout.simple_spinner_item,Instrument);
        aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        insstrumentpos.setAdapter(aa1);

        // The three WebViews start loading their pages now, even while their sections are still
        // hidden.
        userUrl();
        follow_T_C();
        commodity();


        previous_analysis=(LinearLayout)findViewById(R.id.Previous_Analysis);
        // get user id from system id
        try {
            // The device's system id is the only key sent here. The server answers with the user
            // name used for the previous-analysis link.
            String sysId = getSystemId();
            String user_id_url = MessageFormat.format(allLinks.getUserIdUrl,sysId);
            appUserName =  new SmartFinanceDatabaseDll().execute(user_id_url).get();

            String previousAnalyse = allLinks.previousAnalyse;
            String link;
            // MessageFormat writes the user name into both placeholders of the link template. A
            // null reply is formatted as the text null.
            link ="<a href=\""+ MessageFormat.format(previousAnalyse,new Object[]{appUserName,appUserName}) + "\">Click to view previous analysis</a>";
            analysisLink = findViewById(R.id.analysisLink);
            // making link clickable
            analysisLink.setText(Html.fromHtml(link));
            analysisLink.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        //Initializing the ArrayList
        months = new ArrayList<String>();
        // onItemSelected maps these labels to EQ, FUTSTK, FUTIDX and FUTCUR, so the texts must
        // stay exactly as written.
        months.add("Equity");
        months.add("Stock Future");
        months.add("Index Future");
        months.add("Currency Future");



        //Initializing the Spinner and Global variable
        spinner = (Spinner) findViewById(R.id.spinner1);
        //Setting the ItemSelectListener for the Spinner
        spinner.setOnItemSelectedListener(MainActivity.this);

        //Creating the ArrayAdapter instance having the segment list
        ArrayAdapter aa = new ArrayAdapter(this,R.layout.simple_spinner_item,months);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(aa);


        //reportInstrumentSpinner


        ArrayList<String> instrumentReport = new ArrayList<String>();
        // onItemSelected checks for IndexFuture only; any other label takes the stock script and
        // expiry URLs.
        instrumentReport.add("StockFuture");
        instrumentReport.add("IndexFuture");
        reportInstrumentSpinner.setOnItemSelectedListener(MainActivity.this);

        //Creating the ArrayAdapter instance having the instrument list
        ArrayAdapter aa2 = new ArrayAdapter(MainActivity.this,R.layout.report_spinner_item,instrumentReport);
        aa2.setDropDownViewResource(android.R.layout.select_dialog_multichoice);
        reportInstrumentSpinner.setAdapter(aa2);

        //option
        ArrayList<String> optionReport = new ArrayList<String>();
        // ALL disables the condition and parameter spinners; PUT and CALL pick the put or call
        // parameter lists in onItemSelected.
        optionReport.add("ALL");
        optionReport.add("PUT");
        optionReport.add("CALL");
        optionSpinner.setOnItemSelectedListener(MainActivity.this);

        //Creating the ArrayAdapter instance having the option type list
        ArrayAdapter aa3 = new ArrayAdapter(MainActivity.this,R.layout.report_spinner_item,optionReport);
        aa3.setDropDownViewResource(android.R.layout.select_dialog_multichoice);
        optionSpinner.setAdapter(aa3);

        //conditionSpinner
        ArrayList<String> condition = new ArrayList<String>();
        // onItemSelected maps these: <-> picks the between-targets parameter list, <= picks the
        // last-price list, and >= keeps the list for the chosen option type.
        condition.add(">=");
        condition.add("<=");
        condition.add("<->");
        conditionSpinner.setOnItemSelectedListener(MainActivity.this);

        //Creating the ArrayAdapter instance having the condition list
        ArrayAdapter aa5 = new ArrayAdapter(MainActivity.this,R.layout.report_spinner_item,condition);
        aa5.setDropDownViewResource(android.R.layout.select_dialog_multichoice);
        conditionSpinner.setAdapter(aa5);
    }


    //*********intraday and positional button*************
    RadioButton intradays;

    //*********Spinner and its selected value*************
    Spinner spinner;

    @Override
    public void onBackPressed() {//It handle Back button press
        // Exit happens only when the previous press was less than TIME_DELAY ms ago. The timestamp
        // is updated on every press, including the press that only shows the toast. back_pressed is
        // static, so it survives the activity being recreated within the same process.
        if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
            // With presses at 0 s and 3 s the second press exits, because 0 + 4000 ms is still
            // ahead of the clock; with presses 5 s apart each press only shows the toast.
            super.onBackPressed();
        } else {
            Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
        }
        back_pressed = System.currentTimeMillis();
    }

    @Override
    protected void onStart() {
        // The registration check runs on every start, including a return from the background, so
        // the visible form follows the server's current answer.
        super.onStart();
        try {

            String userSystemId = getSystemId();
            String url = MessageFormat.format(allLinks.checkUserDatabaseLink, userSystemId);
            String val = new SmartFinanceDatabaseDll().execute(url).get();
            // A null or empty reply means the device is unknown and shows the login form. A
            // non-empty reply other than present leaves the views as they were.
            if (val != null && !val.equals("")) {
                List<String> oppStatus = stringToList2(val);
                // A present reply must also carry the expiry text as its second entry, which is
                // shown at once.
                if (oppStatus.get(0).equals("present")) {
                    user_to_login.setVisibility(View.GONE);
                    access_application.setVisibility(View.VISIBLE);
                    expiryDates.setText((new StringBuilder()).append("Your application will expire on :").append(oppStatus.get(1)).toString());
                }
            } else {
                user_to_login.setVisibility(View.VISIBLE);
                access_application.setVisibility(View.GONE);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }


    /**
     * Seven spinners register this activity as their listener. The code does not look at
     * adapterView: it decides what to reload from which section is visible and from the current
     * selections of all the spinners.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {//It handle the scenario when the user selects an item from spinner

        //*************Code for Report Analysis************************
        if (report_analysis.getVisibility() == View.VISIBLE) {
            // While the report input step is shown, any selection reloads the script and expiry
            // lists for the chosen instrument and empties the typed script.
            if (calculateLayout.getVisibility() == View.VISIBLE) {
                // This resets the parameter spinner to the three call entries before the script
                // lists are reloaded.
                parameter(parameter1);
                if (reportInstrumentSpinner.getSelectedItem().toString().trim().equals("IndexFuture")) {
                    reportfeedScript(allLinks.indexScriptUrl);
                    reportfeedExpiry(allLinks.indexExpiryUrl);
                    reportScriptCode.setText("");

                } else {
                    reportfeedScript(allLinks.stockScriptUrl);
                    reportfeedExpiry(allLinks.stockExpiryUrl);
                    reportScriptCode.setText("");
                }
            } else {

                // ALL needs neither a condition nor a parameter, so both spinners are disabled
                // rather than refilled.
                if (optionSpinner.getSelectedItem().toString().trim().equals("ALL")) {
                    conditionSpinner.setEnabled(false);
                    parameterSpinner.setEnabled(false);
                } else {
                    if (optionSpinner.getSelectedItem().toString().trim().equals("CALL")) {
                        // The call list is loaded first; a <-> or <= condition then replaces it at
                        // once, so only >= keeps parameter1.
                        parameter(parameter1);
                        if (conditionSpinner.getSelectedItem().toString().trim().equals("<->")) {
                            parameter(parameter2);
                        } else if (conditionSpinner.getSelectedItem().toString().trim().equals("<=")) {
                            parameter(parameter5);
                        }
                    } else {
                        // Every non-CALL type, which means PUT here, takes the put lists.
                        parameter(parameter3);
                        if (conditionSpinner.getSelectedItem().toString().trim().equals("<->")) {
                            parameter(parameter4);
                        } else if (conditionSpinner.getSelectedItem().toString().trim().equals("<=")) {
                            parameter(parameter5);
                        }
                    }

                    // Both spinners are re-enabled, because an earlier ALL selection may have
                    // disabled them.
                    conditionSpinner.setEnabled(true);
                    parameterSpinner.setEnabled(true);
                }
            }
        } else {//*************Code for equity and Futures**************************
            // Each matching segment sets the instrument code, empties the typed script and reloads
            // the suggestions. Every branch except Equity also reloads the expiry list.
            if (!spinner.getSelectedItem().toString().trim().equals("Select")) {
                // If the connection check fails, nothing is reloaded and the old lists stay in
                // place.
                boolean checkInternet = helperCls.CheckInternetConnection(this);
                if (checkInternet) {
                    if (spinner.getSelectedItem().toString().trim().equals("Equity")) {
                        selectedInstrument = "EQ";
                        scripttext.setText("");
                        feedScript(allLinks.equityScriptUrl);
                        // Equity has no expiry, so the spinner is emptied and disabled; loadData
                        // skips reading it for EQ.
                        expiryText.setAdapter(null);
                        expiryText.setEnabled(false);
                    } else if (spinner.getSelectedItem().toString().trim().equals("Stock Future")) {
                        expiryText.setEnabled(true);
                        selectedInstrument = "FUTSTK";
                        scripttext.setText("");
                        feedScript(allLinks.stockScriptUrl);
                        feedExpiry(allLinks.stockExpiryUrl);
                    } else if (spinner.getSelectedItem().toString().trim().equals("Index Future")) {
                        expiryText.setEnabled(true);
                        selectedInstrument = "FUTIDX";
                        scripttext.setText("");
                        feedScript(allLinks.indexScriptUrl);
                        feedExpiry(allLinks.indexExpiryUrl);
                    } else if (spinner.getSelectedItem().toString().trim().equals("Currency Future")) {
                        expiryText.setEnabled(true);
                        selectedInstrument = "FUTCUR";
                        scripttext.setText("");
                        feedScript(allLinks.currencyScriptUrl);
                        feedExpiry(allLinks.currencyExpiryUrl);
                    }
                    // This installs the tap listener again each time, replacing the previous one.
                    displayScript();
                }
            }

            //*********Code for Summary report option positional**************
            if (insstrumentpos.getSelectedItem().toString().trim().equals("StockFuture")) {
                feedOptionScript(allLinks.stockScriptUrl);
                scriptposOptions.setText("");
                feedOptionExpiry(allLinks.stockExpiryUrl);
                callstrike.setAdapter(null);
                displaystrike.setText("");
                strikePremium.setText("");
                refprice.setText("");
            } else if (insstrumentpos.getSelectedItem().toString().trim().equals("IndexFuture")) {
                feedOptionScript(allLinks.indexScriptUrl);
                scriptposOptions.setText("");
                feedOptionExpiry(allLinks.indexExpiryUrl);
                callstrike.setAdapter(null);
                displaystrike.setText("");
                strikePremium.setText("");
                refprice.setText("");
            } else if (insstrumentpos.getSelectedItem().toString().trim().equals("CurrencyFuture")) {
                feedOptionScript(allLinks.currencyScriptUrl);
                scriptposOptions.setText("");
                feedOptionExpiry(allLinks.currencyExpiryUrl);
                callstrike.setAdapter(null);
                displaystrike.setText("");
                strikePremium.setText("");
                refprice.setText("");
            }
        }

        //*******************Code for weekly option********************
        if (optionWeekly.getVisibility() == View.VISIBLE) {
            // The weekly branch runs whenever the weekly section is visible, whichever spinner
            // fired.
            hideKeyBoard(this);
            // A new weekly instrument empties the weekly strike, premium and reference fields,
            // just as the monthly branch does.
            if (instrumentweek.getSelectedItem().toString().trim().equals("IndexFuture")) {
                feedOptionWeekScript(allLinks.indexScriptUrl);
                scriptCodeOptWeek.setText("");
                feedOptionWeekExpiry(allLinks.indexWeeklyExpiryUrl);
                callweekstrike.setAdapter(null);
                displaystrikeweek.setText("");
                strikePremiumWeek.setText("");
                weekRefprice.setText("");
            }
        }
    }

    public void feedScript(String url) {//It Fetch and Display Script Code as requirement
        // If the download fails or is interrupted, the list stays empty and the box shows no
        // suggestions.
        List<String> options = new ArrayList<>();
        try {
            options = stringToList1(new SmartFinanceDatabaseDll().execute(url).get());
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, options);

        scripttext.setAdapter(dataAdapter);
        // A threshold of 1 makes suggestions appear after the first typed character.
        scripttext.setThreshold(1);

    }

    /**
     * This gives one entry per line, and trailing empty lines are dropped by split. An empty
     * string gives a single empty entry; null, a failed download, gives no entry.
     */
    public List<String> stringToList1(String data) {//This function convert String to List
        if (data == null) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(data.split("\n")));
    }

    public void displayScript() {// getting the selected Script from AutoCompleteTextview text
        // selectedScript is taken from the box text after a tap, which is the chosen suggestion.
        // Typing alone never changes it.
        scripttext.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                selectedScript = scripttext.getText().toString();
            }
        });
    }


    public void feedExpiry(String url) {//It Fetch and Display Expiry Date as requirement
        // An interrupted or failed download leaves the expiry spinner with an empty adapter;
        // loadData then fails when it reads the selection.
        List<String> options = new ArrayList<>();
        try {

            options = stringToList(new SmartFinanceDatabaseDll().execute(url).get());
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, options);
        expiryText.setAdapter(dataAdapter);
    }


    /**
     * A load is refused while selectedScript is null, empty or only whitespace, or while another
     * load is still marked as running.
     */
    boolean isAllReadytoLoad() {
        return !StringUtils.isBlank(selectedScript) && !loadingInProgress;
    }

    boolean validateDownloadedData(LiveDataCls dat){
        // A null object means the quote could not be built; the dialog asks the user to correct
        // the script.
        if(dat == null)
        {
            alertValidDataBox();
            return false;
        }
        // The quote is accepted only when open, previous close and LTP are above zero and the name
        // is not empty. A zero in any price rejects the whole load.
        return dat.OPEN > 0 && dat.PreviousClose > 0 && !dat.Name.equals("") && dat.LTP > 0;
    }

    public void alertValidDataBox() {//It asks the user to correct a wrong script code
        AlertDialog.Builder warningMessage = new AlertDialog.Builder(this);
        warningMessage.setMessage("Script code is wrong. Please rectify it").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Yes also clears selectedScript, so the next load is refused until a
                        // suggestion is tapped again.
                        scripttext.setText("");
                        selectedScript ="";
                    }

                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = warningMessage.create();
        alert.setTitle("Alert box");
        alert.show();
    }

    //********change the colour of Intraday and Positional Toggle on selection**************
    public void changeToggleColor() {
        intradayColor();
        positionalColor();
    }

    //***************Change Colour of Intraday button on click************************
    public void intradayColor() {
        // The Intraday toggle hides the holding-days box, so calculate falls back to one day.
        intradays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isIntraday = true;
                holdingDaysText.setVisibility(View.GONE);
                intradays.setBackgroundColor(Color.parseColor("#FF4081"));
                positional.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

        });
    }

    //***************Change Colour of Positional button on click************************
    public void positionalColor() {
        // The Positional toggle shows the box, so calculate reads the day count from it.
        positional.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isIntraday = false;
                holdingDaysText.setVisibility(View.VISIBLE);
                positional.setBackgroundColor(Color.parseColor("#FF4081"));
                intradays.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

        });
    }


    //**************Code when user click on calculate button******************
    public void loadData(View view) {// to load data when user click on calculate button

        // This returns before the in-progress flag is set, so an early refusal leaves no state to
        // undo.
        if (!isAllReadytoLoad()) return;

        // The flag is set before the first request. A second tap while this one blocks is then
        // refused by isAllReadytoLoad.
        loadingInProgress = true;

        hideKeyBoard(this);

        String r;
        String getScript;
        String historicalFD;
        String url1;
        String urlHistorical;

        // The button is dimmed only if it is still clickable, so a repeated call does not relabel
        // it twice.
        if (btnCalculate.isClickable()) {
            btnCalculate.setAlpha(.5f);
            btnCalculate.setClickable(false);
            btnCalculate.setText("Loading");
        }

        // Equity has no expiry, so selectedExpiry keeps its previous value; it is still passed to
        // constructURL, which must ignore it for EQ.
        if (selectedInstrument != "EQ") {
            selectedExpiry = expiryText.getSelectedItem().toString().replaceAll("\\s+", "");
        }


        // The ampersand is sent as %26 so the live and fallback URLs do not treat it as a query
        // separator. The historical URLs below replace it with the word AND instead.
        getScript = selectedScript.replace("&", "%26");
        // The primary quote URL is built from the encoded script; the fallback URLs below use the
        // same encoded script.
        url1 = helperCls.constructURL(selectedInstrument, getScript, selectedExpiry);
        // Currency quotes need the current date appended to the URL in the format described above.
        if (selectedInstrument == "FUTCUR") {
            Date date = new Date();
            // The pattern gives the day, a three-letter month and the full year, uppercased and
            // appended to the URL. The month text is English whatever the device's locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMMyyy", Locale.ENGLISH);
            String modifiedDate = dateFormat.format(date).toUpperCase();
            url1 = url1.concat(modifiedDate);
        }

        // An AsyncTask instance can be executed only once. Only one fallback branch below matches
        // a given instrument, so this single instance is enough.
        SmartFinanceDatabaseDll smartDatabase = new SmartFinanceDatabaseDll();
        JsonTask jsonTask = new JsonTask();
        try {

            // A null reply from JsonTask means the primary source failed, which triggers the
            // fallback for the selected instrument.
            r = jsonTask.execute(url1).get();

            if (r == null) {
                if (selectedInstrument.equals("EQ")) {
                    String nseUrlForEq = MessageFormat.format(
                            allLinks.nseEquityLiveURL, getScript);
                    r = smartDatabase.execute(nseUrlForEq).get();
                }
                if (selectedInstrument.equals("FUTSTK")) {
                    String nseUrlForStockFuture = MessageFormat.format(
                            allLinks.nseStockFutureLiveUrl, getScript, selectedInstrument, selectedExpiry);
                    r = smartDatabase.execute(nseUrlForStockFuture).get();
                }
                if (selectedInstrument.equals("FUTIDX")) {
                    String nseUrlForIndexFuture = MessageFormat.format(
                            allLinks.nseIndexFutureUrl, getScript, selectedInstrument, selectedExpiry);
                    r = smartDatabase.execute(nseUrlForIndexFuture).get();
                }

                if (selectedInstrument == "FUTCUR"){
                    String nseUrlForIndexFuture = MessageFormat.format(
                            allLinks.nseCurrencyFutureUrl, getScript, selectedInstrument, selectedExpiry);
                    r = smartDatabase.execute(nseUrlForIndexFuture).get();
                }

                // If the fallback also fails, the user sees the alert and the finally block makes
                // the button usable again.
                if (r == null) {
                    alertBox("Data is not loaded.Please try after some time");
                    return;
                } else {
                    // stripHtml keeps the text from the first [{ up to the first }], and the split
                    // cuts it at each quote-comma-quote boundary between JSON fields.
                    String my_string = stripHtml(r);
                    strArray = null;
                    strArray = my_string.split("\",\"");
                }
            } else {//**************When data is fetched by the first request********************

                String my_string = stripHtml(r);
                strArray = null;
                strArray = my_string.split("\",\"");
            }
//********************This is final condition for both Equity and Futures*******************************
            if (selectedInstrument == "EQ") {

                //***************Save values*****************************
                get_splitted_value(strArray);

            } else {
                //***************Save values*****************************
                get_splitted_value_Futures(strArray);
            }

            //*********************Build the live data from the fetched values***********************
            downloadedRequiredLiveData=helperCls.initializeLiveData(selectedScript, getLTP, getPreviousClose, getOPEN, getHIGH, getLOW);

            // On rejection the script dialog is shown and the method returns; the finally block
            // still resets the button.
            if (!validateDownloadedData(downloadedRequiredLiveData)) {
                alertValidDataBox();
                return;
            }

            //***********************Fetching 10 Days LTP*****************************
            if (selectedInstrument == "EQ") {
                // For historical URLs the ampersand is replaced with the word AND, unlike the %26
                // used for live quotes.
                final String script = selectedScript.replace("&", "AND");
                historicalFD = MessageFormat.format("https://www.tradecalc.example/workweb/fetch-eq11daysLTP-DB-app.php?instrument={0}&script={1}&expiry={2}", selectedInstrument, script, "");
            } else {
                // Currency futures get no URL here. The currency branch below fetches their
                // history through historical10Days instead.
                historicalFD = null;
            }
            if (selectedInstrument == "FUTSTK" || selectedInstrument == "FUTIDX") {

                final String script2 = selectedScript.replace("&", "AND");
                urlHistorical = MessageFormat.format("https://www.tradecalc.example/workweb/fetch-historic-data.php?instrument={0}&script={1}&expiry={2}", selectedInstrument, script2, selectedExpiry);
                historicalFD = urlHistorical;
            }

            if (selectedInstrument == "FUTCUR") {
                // This stores currency history through its own downloader; calculate later reads
                // it from hobj rather than onlyLtp.
                historical10Days hs = new historical10Days(MainActivity.this,getApplicationContext(),selectedInstrument,getScript,selectedExpiry);
                hs.downloadHistorical();
            }

            if (selectedInstrument == "FUTCUR") {
                Button button = findViewById(R.id.btnCalculate);
                button.setAlpha(1.0f);
                button.setClickable(true);
                button.setText("calculate");
            }
            else{
                // The history page carries the prices as comma-separated text in the element with
                // id elevenData. A missing element throws, and the general catch below turns that
                // into the load alert.
                String document = new JsonTask().execute(historicalFD).get();
                Document doc = Jsoup.parse(document);
                String celement = doc.getElementById("elevenData").ownText();
                String[] splittedData = celement.split(",");
                List<Double> doubleData = new ArrayList<>();
                for (String s : splittedData) {
                    //convert string to double
                    Double someValue = stringToDouble1(s);
                    // stringToDouble1 reads each piece in US format, so a piece it cannot parse
                    // becomes 0.0 in the series.
                    doubleData.add(someValue);
                }
                int size = doubleData.size();
                Double[] onlyLtp = new Double[size];
                for (int i = 0; i < size; i++) {
                    onlyLtp[i] = doubleData.get(i);
                }
                // onlyLtp is replaced only when history parsing succeeds, so a failed load leaves
                // the previous series in place for calculate.
                this.onlyLtp = onlyLtp;
                Button button = findViewById(R.id.btnCalculate);
                button.setAlpha(1.0f);
                button.setClickable(true);
                button.setText("calculate");

            }

            String  urlDatabase =allLinks.databaseVolatilityUrl;
            final String instrumentForDatabase;
            if(selectedInstrument!="EQ"){
                // Futures codes are turned into the instrument names stored in the database; EQ is
                // sent unchanged.
                instrumentForDatabase=validInstrumentInDatabase(selectedInstrument);
            }
            else{
                instrumentForDatabase=selectedInstrument;
            }
            // Spaces in the name, such as the leading space of " STOCK FUTURE", are sent as %20.
            if(instrumentForDatabase.contains(" ")){
                String encodedInstrument=instrumentForDatabase.replace(" ", "%20");
                urlDatabase=MessageFormat.format(urlDatabase, encodedInstrument,getScript,selectedExpiry);
            }
            else{
                urlDatabase=MessageFormat.format(urlDatabase,instrumentForDatabase,getScript,selectedExpiry);
            }
            final String dbVolaUrl=urlDatabase;
            // The flag is cleared before the worker starts, so a calculate that runs before the
            // worker answers uses computed volatility instead of a stale database value.
            isVolaDatabase = false;

            // The database volatility read runs on a separate thread and is not awaited. loadData
            // returns without knowing whether a value arrived.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    downloadFile(dbVolaUrl);
                }
            }).start();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            alertBox("Data is not loaded.Please try after some time");
        } finally {
            // This runs on every path, including after a caught exception, so the button is always
            // clickable and labelled again and a new load can start.
            loadingInProgress = false;
            btnCalculate.setAlpha(1.0f);
            btnCalculate.setClickable(true);
            btnCalculate.setText("calculate");
        }
    }




    /**
     * This field is static, so it is shared by every instance. It must be filled before calculate
     * runs, which reads its LTP and OPEN.
     *
     * Static, so the downloaded quote outlives this activity instance. displayCycle reads its LTP
     * whenever the holding period is more than one day.
     */
    static LiveDataCls downloadedRequiredLiveData;



    public String validInstrumentInDatabase(String instrument) {
    // For example, FUTSTK gives " STOCK FUTURE" with a leading space and FUTIDX gives "INDEX
    // FUTURE". Any other code gives empty text, which loadData never sends because EQ does not
    // reach this method.
    switch (instrument){
        case "FUTCUR":
            return " CURRENCY FUTURE";
        case "FUTIDX":
            return "INDEX FUTURE";
        case "FUTSTK":
            return " STOCK FUTURE";
        default:
            return "";
    }

    }

    public void calculate(View v) {
        MainActivity.this.hideKeyBoard(MainActivity.this);
        // _volatility starts at 0 on each press so a value from an earlier press cannot carry
        // over. Holding days then come from the box only while it is shown, and default to 1
        // otherwise.
        _volatility = 0;

        //use holdingdays if multiple days
        if (this.holdingDaysText.isShown())
            totalHoldingDays = helperCls.stringToDouble(this.holdingDaysText.getText().toString()).intValue();
        else
            totalHoldingDays = 1;

        //fetch the latest historical LTPs
        Double[] ltpValues = null;
        if (selectedInstrument == "FUTCUR") {
            // Currency prices come from the singleton that historical10Days filled during
            // loadData.
            _AllLTP = hobj.getAllLtps();

            if (_AllLTP != null) {
                // Only the latest 11 stored prices are used. With 15 stored prices, startIndex is
                // 4 and items 4 to 14 are taken.
                int minSize = 11;

                int startIndex = Math.max(_AllLTP.size() - minSize, 0);
                // With 11 or more prices the array holds exactly the last 11. With fewer, toArray
                // copies them to the front of the 11-slot array and leaves null in the remaining
                // slots.
                ltpValues = _AllLTP.subList(startIndex, _AllLTP.size()).toArray(new Double[minSize]);
            }

        }
        else {
            // Other instruments use the series parsed by the last successful loadData or
            // btnLoadPos.
            ltpValues = onlyLtp;
        }



        //get volatility for1 day and multi day trades
        if(totalHoldingDays>1)
        {
            // Multi-day runs always start from the live LTP and skip the open and LTP band checks
            // that single-day runs make.
            _refPrice = downloadedRequiredLiveData.LTP;

            //use database vola for NIFTY and BANKNIFTY on multiple days, when one was read
            if((scripttext.getText().toString().equals("NIFTY")  || scripttext.getText().toString().equals("BANKNIFTY")) && isVolaDatabase)
            {

            }
            else
            {
                // The raw volatility is scaled down in tiers. For example, 40 becomes 20, 80
                // becomes about 26.67 and 150 becomes 30, while anything below 30 is kept.
                _volatility = FMathCls.get_Volatility(ltpValues);
                if (_volatility >= 30 && _volatility < 75)
                    _volatility = _volatility / 2;
                else if (_volatility >= 75 && _volatility < 100)
                    _volatility = _volatility / 3;
                else if (_volatility >= 100)
                    _volatility = _volatility / 5;
            }



        }
        else {

            // Single-day runs use the same tiered scaling as the multi-day branch.
            _volatility = FMathCls.get_Volatility(ltpValues);

            if (_volatility >= 30 && _volatility < 75)
                _volatility = _volatility / 2;
            else if (_volatility >= 75 && _volatility < 100)
                _volatility = _volatility / 3;
            else if (_volatility >= 100)
                _volatility = _volatility / 5;

            // The eleventh price is the newest in the series and is the default reference for a
            // one-day trade.
            _refPrice =  ltpValues[10]; // eleventh LTP of the series

            //use live open as reference if it lies outside the breakeven band

            double _1sdRange = FMathCls.get_1SDPriceRange(totalHoldingDays, _volatility,  _refPrice);
            // The breakeven band is the reference plus or minus the one-SD range times
            // baseRatioBEorSL. An open outside it replaces the reference.
            double buyBE=_refPrice+_1sdRange*GlobalConstant.baseRatioBEorSL,sellBe=_refPrice-_1sdRange*GlobalConstant.baseRatioBEorSL;

            if (downloadedRequiredLiveData.OPEN > buyBE || downloadedRequiredLiveData.OPEN < sellBe) {
                _refPrice = downloadedRequiredLiveData.OPEN;
                // The oldest price is dropped and the open appended, so the series stays 11 long
                // with the new reference last before volatility is recomputed.
                ltpValues = ArrayUtils.remove(ltpValues, 0);
                ltpValues = ArrayUtils.add(ltpValues, _refPrice);

                _volatility = FMathCls.get_Volatility(ltpValues);

                if (_volatility >= 30 && _volatility < 75)
                    _volatility = _volatility / 2;
                else if (_volatility >= 75 && _volatility < 100)
                    _volatility = _volatility / 3;
                else if (_volatility >= 100)
                    _volatility = _volatility / 5;
                //recalculate range with open breakout price
                _1sdRange = FMathCls.get_1SDPriceRange(totalHoldingDays, _volatility,  _refPrice);

            }

            //use live LTP as reference if it lies outside the T3 band


            buyBE=_refPrice+_1sdRange*GlobalConstant.intraT3ratio;sellBe=_refPrice-_1sdRange*GlobalConstant.intraT3ratio;

            // This second band uses intraT3ratio around the reference, which may already have been
            // replaced by the open. An LTP outside it replaces the reference again, so the LTP
            // wins when both checks fire.
            if (downloadedRequiredLiveData.LTP > buyBE || downloadedRequiredLiveData.LTP < sellBe) {
                _refPrice = downloadedRequiredLiveData.LTP;
                // The same one-in, one-out shift keeps the series at 11 entries, now ending with
                // the LTP.
                ltpValues = ArrayUtils.remove(ltpValues, 0);
                ltpValues = ArrayUtils.add(ltpValues, _refPrice);

                _volatility = FMathCls.get_Volatility(ltpValues);
                if (_volatility >= 30 && _volatility < 75)
                    _volatility = _volatility / 2;
                else if (_volatility >= 75 && _volatility < 100)
                    _volatility = _volatility / 3;
                else if (_volatility >= 100)
                    _volatility = _volatility / 5;

                //recalculate range with LTP breakout price
                _1sdRange = FMathCls.get_1SDPriceRange(totalHoldingDays, _volatility,  _refPrice);
            }
        }



        // Only these two script names can use the stored database volatility, and only for
        // multi-day runs once downloadFile has read a value.
        if(scripttext.getText().toString().equals("NIFTY")  || scripttext.getText().toString().equals("BANKNIFTY"))
        {
            if (totalHoldingDays > 1 && isVolaDatabase) {
                // _databaseVolatility is set only by downloadFile, which sets isVolaDatabase when
                // this load read a value.
                _volatility = _databaseVolatility;
            }
        }



        //display result on UI
        displayCycle();
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The device's system id is used again to fetch the user name under which the calculation
        // is logged.
        String systemId = getSystemId();


        String getUserIdUrl = MessageFormat.format(allLinks.getUserIdUrl, systemId);
        try {
            appUserName = (String) new SmartFinanceDatabaseDll().execute(getUserIdUrl).get();//get user id

            // Equity, or a missing expiry, is logged with an empty expiry.
            String expiryForDB = (selectedExpiry==null || selectedInstrument=="EQ") ? "" : selectedExpiry;

            // volaForDB holds the reference price, not a volatility; it is sent in the sixth slot
            // of the logging URL.
            String volaForDB = String.valueOf(_refPrice).replaceAll(",", "");
            String ltpForDB = String.valueOf(downloadedRequiredLiveData.LTP).replaceAll(",", "");

            // Numbers are passed in as strings: MessageFormat would apply locale grouping to raw
            // numeric arguments and keep at most three decimals.
            String postAnalysisToDatabaseUrl = MessageFormat.format(allLinks.postAnalysisToDatabaseUrl, appUserName, selectedInstrument, selectedScript, expiryForDB, String.valueOf(_volatility), volaForDB, currentDate, String.valueOf(totalHoldingDays), "", "", "",ltpForDB);
            // The logging request blocks until the server replies, but its reply is not used.
            new SmartFinanceDatabaseDll().execute(postAnalysisToDatabaseUrl).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

    }



    /**
     * This runs on the worker thread started by loadData, so it may touch the UI only through
     * showError.
     */
    void downloadFile(final String dUrl) {
        try {

            //connect
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(dUrl).openConnection();

            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            // HttpURLConnection throws an IOException here for error status codes, which shows the
            // Error-102 toast and leaves isVolaDatabase false.
            InputStream in = urlConnection.getInputStream();
            StringWriter writer = new StringWriter();
            IOUtils.copy(in, writer, "UTF-8");
            in.close();
            urlConnection.disconnect();
            String theString = writer.toString();

            Document doc = Jsoup.parse(theString);
            // The page must contain an element with id vola_value. A missing element throws, and
            // the last catch shows the Error-123 toast.
            String _temp = doc.getElementById("vola_value").ownText(); //get vola from db

            // Empty text keeps the computed volatility; any text is parsed and marks the database
            // value as available to calculate.
            if (_temp==null || _temp.isEmpty()) {
                isVolaDatabase = false;
            }
            else {
                isVolaDatabase = true;
                _databaseVolatility = helperCls.stringToDouble(_temp);
            }

        }
        catch (MalformedURLException e) {
            showError("Error-100 : MalformedURLException " + e);
            e.printStackTrace();
        } catch (IOException e) {
            showError("Error-102 : IOException " + e);
            e.printStackTrace();
        }catch (Exception e) {
            showError("Error-123 : Please check your internet connection " + e);
        }
    }



    void showError(final String err){
        // Toasts must be shown from the UI thread, so the message is posted there from the worker
        // thread.
        this.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(MainActivity.this, err, Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * The cycle views are looked up again on every displayCycle call.
     */
    private void findAllIds(){
        uc1BuyEntry = (TextView) findViewById(R.id.uc1BuyEntry);
        uc1Target1 = (TextView) findViewById(R.id.uc1Target1);
        uc1Target2 = (TextView) findViewById(R.id.uc1Target2);
        uc1Target3 = (TextView) findViewById(R.id.uc1Target3);
        uc1Target4 = (TextView) findViewById(R.id.uc1Target4);
        uc1Target5 = (TextView) findViewById(R.id.uc1Target5);
        uc1Target6 = (TextView) findViewById(R.id.uc1Target6);
        uc1Target7 = (TextView) findViewById(R.id.uc1Target7);
        uc1GrowthC = (TextView) findViewById(R.id.uc1GrowthC);

        uc2BuyEntry = (TextView) findViewById(R.id.uc2BuyEntry);
        uc2Target1 = (TextView) findViewById(R.id.uc2Target1);
        uc2Target2 = (TextView) findViewById(R.id.uc2Target2);
        uc2Target3 = (TextView) findViewById(R.id.uc2Target3);
        uc2Target4 = (TextView) findViewById(R.id.uc2Target4);
        uc2Target5 = (TextView) findViewById(R.id.uc2Target5);
        uc2Target6 = (TextView) findViewById(R.id.uc2Target6);
        uc2Target7 = (TextView) findViewById(R.id.uc2Target7);
        uc2GrowthC = (TextView) findViewById(R.id.uc2GrowthC);

        uc3BuyEntry = (TextView) findViewById(R.id.uc3BuyEntry);
        uc3Target1 = (TextView) findViewById(R.id.uc3Target1);
        uc3Target2 = (TextView) findViewById(R.id.uc3Target2);
        uc3Target3 = (TextView) findViewById(R.id.uc3Target3);
        uc3Target4 = (TextView) findViewById(R.id.uc3Target4);
        uc3Target5 = (TextView) findViewById(R.id.uc3Target5);
        uc3Target6 = (TextView) findViewById(R.id.uc3Target6);
        uc3Target7 = (TextView) findViewById(R.id.uc3Target7);
        uc3GrowthC = (TextView) findViewById(R.id.uc3GrowthC);

        dc1SellEntry = (TextView) findViewById(R.id.dc1SellEntry);
        dc1Target1 = (TextView) findViewById(R.id.dc1Target1);
        dc1Target2 = (TextView) findViewById(R.id.dc1Target2);
        dc1Target3 = (TextView) findViewById(R.id.dc1Target3);
        dc1Target4 = (TextView) findViewById(R.id.dc1Target4);
        dc1Target5 = (TextView) findViewById(R.id.dc1Target5);
        dc1Target6 = (TextView) findViewById(R.id.dc1Target6);
        dc1Target7 = (TextView) findViewById(R.id.dc1Target7);
        dc1GrowthC = (TextView) findViewById(R.id.dc1GrowthC);

        dc2SellEntry = (TextView) findViewById(R.id.dc2SellEntry);
        dc2Target1 = (TextView) findViewById(R.id.dc2Target1);
        dc2Target2 = (TextView) findViewById(R.id.dc2Target2);
        dc2Target3 = (TextView) findViewById(R.id.dc2Target3);
        dc2Target4 = (TextView) findViewById(R.id.dc2Target4);
        dc2Target5 = (TextView) findViewById(R.id.dc2Target5);
        dc2Target6 = (TextView) findViewById(R.id.dc2Target6);
        dc2Target7 = (TextView) findViewById(R.id.dc2Target7);
        dc2GrowthC = (TextView) findViewById(R.id.dc2GrowthC);

        dc3SellEntry = (TextView) findViewById(R.id.dc3SellEntry);
        dc3Target1 = (TextView) findViewById(R.id.dc3Target1);
        dc3Target2 = (TextView) findViewById(R.id.dc3Target2);
        dc3Target3 = (TextView) findViewById(R.id.dc3Target3);
        dc3Target4 = (TextView) findViewById(R.id.dc3Target4);
        dc3Target5 = (TextView) findViewById(R.id.dc3Target5);
        dc3Target6 = (TextView) findViewById(R.id.dc3Target6);
        dc3Target7 = (TextView) findViewById(R.id.dc3Target7);
        dc3GrowthC = (TextView) findViewById(R.id.dc3GrowthC);
    }


    /**
     * These are the content sections. onNavigationItemSelected keeps exactly one visible, except
     * that the equity item also shows In_Sc_Ex.
     */
    LinearLayout equity, option,optionWeekly,commodity_link,report_analysis, previous_analysis
            ,user_agreement, following_t_c,help, In_Sc_Ex, filtered_stocks_layout_display;

    void displayCycle(){

        // The lookup must come first, because every setText below writes to these fields.
        findAllIds();

        double cycleStartPrice;
        double t1, t2, t3, t4, t5, t6, t7;

        // More than one holding day selects the positional start price and ratios; one day uses
        // _refPrice and the intraday ratios.
        if(totalHoldingDays > 1 )   {
            // positional trades start from the LTP of the live data
            cycleStartPrice = downloadedRequiredLiveData.LTP;

            t1 = GlobalConstant.posiT1ratio;
            t2 = GlobalConstant.posiT2ratio;
            t3 = GlobalConstant.posiT3ratio;
            t4 = GlobalConstant.posiT4ratio;
            t5 = GlobalConstant.posiT5ratio;
            t6 = GlobalConstant.posiT6ratio;
            t7 = GlobalConstant.posiT7ratio;
        }
        else{
            cycleStartPrice = _refPrice;

            t1 = GlobalConstant.intraT1ratio;
            t2 = GlobalConstant.intraT2ratio;
            t3 = GlobalConstant.intraT3ratio;
            t4 = GlobalConstant.intraT4ratio;
            t5 = GlobalConstant.intraT5ratio;
            t6 = GlobalConstant.intraT6ratio;
            t7 = GlobalConstant.intraT7ratio;
        }

        // One volatility and one day count feed every target, so all 48 prices come from the same
        // pair of inputs.
        double dailyVolatility = _volatility;
        int totalDaysToCalculate = totalHoldingDays;

        /*
            BUY SETTINGS TO CALCULATE FOR UP CYCLES
        */
        double ucBuyEntryRatio = GlobalConstant.baseRatioBEorSL;
        // A multiplier of 1 places the levels above the start price; the down cycles below use -1.
        int directionMultiplier = 1;

        // The entry uses baseRatioBEorSL and each target uses its own ratio. Every value is shown
        // rounded to two decimals.
        double calculatedPrice = FMathCls.CalcTargets(cycleStartPrice, ucBuyEntryRatio, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc1BuyEntry.setText(String.format("%.2f",calculatedPrice));

        double uc1Target1Value = FMathCls.CalcTargets(cycleStartPrice, t1, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc1Target1.setText(String.format("%.2f",uc1Target1Value));

        double uc1Target2Value = FMathCls.CalcTargets(cycleStartPrice, t2, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc1Target2.setText(String.format("%.2f",uc1Target2Value));

        double uc1Target3Value = FMathCls.CalcTargets(cycleStartPrice, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc1Target3.setText(String.format("%.2f",uc1Target3Value));

        double uc1Target4Value = FMathCls.CalcTargets(cycleStartPrice, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc1Target4.setText(String.format("%.2f",uc1Target4Value));

        double uc1Target5Value = FMathCls.CalcTargets(cycleStartPrice, t5, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc1Target5.setText(String.format("%.2f",uc1Target5Value));

        double uc1Target6Value = FMathCls.CalcTargets(cycleStartPrice, t6, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc1Target6.setText(String.format("%.2f",uc1Target6Value));

        double uc1Target7Value = FMathCls.CalcTargets(cycleStartPrice, t7, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc1Target7.setText(String.format("%.2f",uc1Target7Value));

        // The growth figure is the midpoint of Target 3 and Target 4. For example, targets of 104
        // and 106 give 105.00.
        double uc1GrowthCValue = ((FMathCls.CalcTargets(cycleStartPrice, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier) + FMathCls.CalcTargets(cycleStartPrice, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier)) / 2);
        uc1GrowthC.setText(String.format("%.2f",uc1GrowthCValue));


        /*uc Sell BUY 2 */
        ucBuyEntryRatio = GlobalConstant.baseRatioBEorSL;
        directionMultiplier = 1;

        // Cycle 2 starts from cycle 1's Target 4, so a Target 4 of 110 makes 110 the base for
        // cycle 2's entry and all seven targets.
        cycleStartPrice = uc1Target4Value;
        calculatedPrice = FMathCls.CalcTargets(cycleStartPrice, ucBuyEntryRatio, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc2BuyEntry.setText(String.format("%.2f",calculatedPrice));

        double uc2Target1Value = FMathCls.CalcTargets(cycleStartPrice, t1, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc2Target1.setText(String.format("%.2f",uc2Target1Value));

        // Target 1 uses cycleStartPrice while Targets 2 to 7 name uc1Target4Value directly; both
        // hold the same number at this point.
        double uc2Target2Value = FMathCls.CalcTargets(uc1Target4Value, t2, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc2Target2.setText(String.format("%.2f",uc2Target2Value));

        double uc2Target3Value = FMathCls.CalcTargets(uc1Target4Value, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc2Target3.setText(String.format("%.2f",uc2Target3Value));

        double uc2Target4Value = FMathCls.CalcTargets(uc1Target4Value, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc2Target4.setText(String.format("%.2f",uc2Target4Value));

        double uc2Target5Value = FMathCls.CalcTargets(uc1Target4Value, t5, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc2Target5.setText(String.format("%.2f",uc2Target5Value));

        double uc2Target6Value = FMathCls.CalcTargets(uc1Target4Value, t6, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc2Target6.setText(String.format("%.2f",uc2Target6Value));

        double uc2Target7Value = FMathCls.CalcTargets(uc1Target4Value, t7, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc2Target7.setText(String.format("%.2f",uc2Target7Value));

        double uc2GrowthCValue = ((FMathCls.CalcTargets(uc1Target4Value, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier) + FMathCls.CalcTargets(uc1Target4Value, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier)) / 2);
        uc2GrowthC.setText(String.format("%.2f",uc2GrowthCValue));


         /*uc Sell BUY 3 */
        ucBuyEntryRatio = GlobalConstant.baseRatioBEorSL;
        directionMultiplier = 1;

        // Cycle 3 is chained the same way, starting from cycle 2's Target 4.
        cycleStartPrice = uc2Target4Value;
        calculatedPrice = FMathCls.CalcTargets(cycleStartPrice, ucBuyEntryRatio, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc3BuyEntry.setText(String.format("%.2f",calculatedPrice));

        double uc3Target1Value = FMathCls.CalcTargets(cycleStartPrice, t1, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc3Target1.setText(String.format("%.2f",uc3Target1Value));

        double uc3Target2Value = FMathCls.CalcTargets(cycleStartPrice, t2, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc3Target2.setText(String.format("%.2f",uc3Target2Value));

        double uc3Target3Value = FMathCls.CalcTargets(cycleStartPrice, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc3Target3.setText(String.format("%.2f",uc3Target3Value));

        double uc3Target4Value = FMathCls.CalcTargets(cycleStartPrice, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc3Target4.setText(String.format("%.2f",uc3Target4Value));

        double uc3Target5Value = FMathCls.CalcTargets(cycleStartPrice, t5, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc3Target5.setText(String.format("%.2f",uc3Target5Value));

        double uc3Target6Value = FMathCls.CalcTargets(cycleStartPrice, t6, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc3Target6.setText(String.format("%.2f",uc3Target6Value));

        double uc3Target7Value = FMathCls.CalcTargets(cycleStartPrice, t7, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        uc3Target7.setText(String.format("%.2f",uc3Target7Value));

        double uc3GrowthCValue = ((FMathCls.CalcTargets(cycleStartPrice, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier) + FMathCls.CalcTargets(cycleStartPrice, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier)) / 2);

        uc3GrowthC.setText(String.format("%.2f",uc3GrowthCValue));


        /*
            DO SETTINGS
         */
        ucBuyEntryRatio = GlobalConstant.baseRatioBEorSL;
        // The down cycles repeat the up cycles with the multiplier set to -1, which places every
        // level below the start price.
        directionMultiplier = -1;

        // The down side picks the same start price as the up side: the live LTP for multi-day runs
        // and _refPrice otherwise.
        if(totalDaysToCalculate > 1) {
            /*copy same as do where the direction multiplier is -1 and target & stoploss will be negative if it is lower*/
            cycleStartPrice = downloadedRequiredLiveData.LTP;
        }
        else
        {
            cycleStartPrice = _refPrice;
        }

        calculatedPrice = FMathCls.CalcTargets(cycleStartPrice, ucBuyEntryRatio, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc1SellEntry.setText(String.format("%.2f",calculatedPrice));

        double dc1Target1Value = FMathCls.CalcTargets(cycleStartPrice, t1, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc1Target1.setText(String.format("%.2f",dc1Target1Value));

        double dc1Target2Value = FMathCls.CalcTargets(cycleStartPrice, t2, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc1Target2.setText(String.format("%.2f",dc1Target2Value));

        double dc1Target3Value = FMathCls.CalcTargets(cycleStartPrice, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc1Target3.setText(String.format("%.2f",dc1Target3Value));

        double dc1Target4Value = FMathCls.CalcTargets(cycleStartPrice, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc1Target4.setText(String.format("%.2f",dc1Target4Value));

        double dc1Target5Value = FMathCls.CalcTargets(cycleStartPrice, t5, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc1Target5.setText(String.format("%.2f",dc1Target5Value));

        double dc1Target6Value = FMathCls.CalcTargets(cycleStartPrice, t6, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc1Target6.setText(String.format("%.2f",dc1Target6Value));

        double dc1Target7Value = FMathCls.CalcTargets(cycleStartPrice, t7, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc1Target7.setText(String.format("%.2f",dc1Target7Value));

        double dc1GrowthCValue = ((FMathCls.CalcTargets(cycleStartPrice, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier) + FMathCls.CalcTargets(cycleStartPrice, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier)) / 2);
        dc1GrowthC.setText(String.format("%.2f",dc1GrowthCValue));

         /*do Buy/setup 2 */
        ucBuyEntryRatio = GlobalConstant.baseRatioBEorSL;
        directionMultiplier = -1;

        // Down cycle 2 starts from down cycle 1's Target 4, mirroring the chaining of the up
        // cycles.
        cycleStartPrice = dc1Target4Value;
        calculatedPrice = FMathCls.CalcTargets(cycleStartPrice, ucBuyEntryRatio, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc2SellEntry.setText(String.format("%.2f",calculatedPrice));

        double dc2Target1Value = FMathCls.CalcTargets(cycleStartPrice, t1, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc2Target1.setText(String.format("%.2f",dc2Target1Value));

        double dc2Target2Value = FMathCls.CalcTargets(dc1Target4Value, t2, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc2Target2.setText(String.format("%.2f",dc2Target2Value));

        double dc2Target3Value = FMathCls.CalcTargets(dc1Target4Value, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc2Target3.setText(String.format("%.2f",dc2Target3Value));

        double dc2Target4Value = FMathCls.CalcTargets(dc1Target4Value, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc2Target4.setText(String.format("%.2f",dc2Target4Value));

        double dc2Target5Value = FMathCls.CalcTargets(dc1Target4Value, t5, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc2Target5.setText(String.format("%.2f",dc2Target5Value));

        double dc2Target6Value = FMathCls.CalcTargets(dc1Target4Value, t6, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc2Target6.setText(String.format("%.2f",dc2Target6Value));

        double dc2Target7Value = FMathCls.CalcTargets(dc1Target4Value, t7, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc2Target7.setText(String.format("%.2f",dc2Target7Value));

        double dc2GrowthCValue = ((FMathCls.CalcTargets(dc1Target4Value, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier) + FMathCls.CalcTargets(dc1Target4Value, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier)) / 2);
        dc2GrowthC.setText(String.format("%.2f",dc2GrowthCValue));

        /*do Buy/setup 3 */
        ucBuyEntryRatio = GlobalConstant.baseRatioBEorSL;
        directionMultiplier = -1;

        // Down cycle 3 continues the chain from down cycle 2's Target 4.
        cycleStartPrice = dc2Target4Value;
        calculatedPrice = FMathCls.CalcTargets(cycleStartPrice, ucBuyEntryRatio, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc3SellEntry.setText(String.format("%.2f",calculatedPrice));

        double dc3Target1Value = FMathCls.CalcTargets(cycleStartPrice, t1, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc3Target1.setText(String.format("%.2f",dc3Target1Value));

        double dc3Target2Value = FMathCls.CalcTargets(dc2Target4Value, t2, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc3Target2.setText(String.format("%.2f",dc3Target2Value));

        double dc3Target3Value = FMathCls.CalcTargets(dc2Target4Value, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc3Target3.setText(String.format("%.2f",dc3Target3Value));

        double dc3Target4Value = FMathCls.CalcTargets(dc2Target4Value, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc3Target4.setText(String.format("%.2f",dc3Target4Value));

        double dc3Target5Value = FMathCls.CalcTargets(dc2Target4Value, t5, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc3Target5.setText(String.format("%.2f",dc3Target5Value));

        double dc3Target6Value = FMathCls.CalcTargets(dc2Target4Value, t6, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc3Target6.setText(String.format("%.2f",dc3Target6Value));

        double dc3Target7Value = FMathCls.CalcTargets(dc2Target4Value, t7, dailyVolatility, totalDaysToCalculate, directionMultiplier);
        dc3Target7.setText(String.format("%.2f",dc3Target7Value));

        double dc3GrowthCValue = ((FMathCls.CalcTargets(dc2Target4Value, t3, dailyVolatility, totalDaysToCalculate, directionMultiplier) + FMathCls.CalcTargets(dc2Target4Value, t4, dailyVolatility, totalDaysToCalculate, directionMultiplier)) / 2);
        dc3GrowthC.setText(String.format("%.2f",dc3GrowthCValue));
    }

    boolean checkHoldingDays()  {
        // This is true only for a positional run longer than one day; an intraday toggle or a
        // one-day count gives false.
        if((!isIntraday) && (totalHoldingDays > 1)) {
            return true;
        }
        else{
            return false;
        }
    }

    void hideKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
        }

    }

    public void userUrl(){
        webUrls = allLinks.user_agreement;
        // JavaScript is enabled before loading the agreement page; the two methods below do the
        // same for their pages.
        user.getSettings().setJavaScriptEnabled(true);
        user.loadUrl(webUrls);
    }

    public void commodity(){
        webUrls = allLinks.commodity;
        commodity_web.getSettings().setJavaScriptEnabled(true);
        commodity_web.loadUrl(webUrls);
    }

    public void follow_T_C(){
        webUrls = allLinks.follow_t_c;
        t_c.getSettings().setJavaScriptEnabled(true);
        t_c.loadUrl(webUrls);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each branch sets every section, so the previous choice is hidden whichever item was
        // shown before.
        int id = item.getItemId();

        if (id == R.id.equity) {
            equity.setVisibility(View.VISIBLE);
            option.setVisibility(View.GONE);
            optionWeekly.setVisibility(View.GONE);
            commodity_link.setVisibility(View.GONE);
            previous_analysis.setVisibility(View.GONE);
            user_agreement.setVisibility(View.GONE);
            following_t_c.setVisibility(View.GONE);
            help.setVisibility(View.GONE);
            // The equity item also shows the instrument, script and expiry selector that the
            // calculator needs.
            In_Sc_Ex.setVisibility(View.VISIBLE);
            report_analysis.setVisibility(View.GONE);
            filtered_stocks_layout_display.setVisibility(View.GONE);
            user_to_login.setVisibility(View.GONE);
        }
        else if (id == R.id.options) {
            equity.setVisibility(View.GONE);
            option.setVisibility(View.VISIBLE);
            optionWeekly.setVisibility(View.GONE);
            commodity_link.setVisibility(View.GONE);
            previous_analysis.setVisibility(View.GONE);
            user_agreement.setVisibility(View.GONE);
            following_t_c.setVisibility(View.GONE);
            help.setVisibility(View.GONE);
            report_analysis.setVisibility(View.GONE);
            In_Sc_Ex.setVisibility(View.GONE);
            filtered_stocks_layout_display.setVisibility(View.GONE);
            user_to_login.setVisibility(View.GONE);
        }
        else if(id == R.id.weekly){
            equity.setVisibility(View.GONE);
            option.setVisibility(View.GONE);
            optionWeekly.setVisibility(View.VISIBLE);
            commodity_link.setVisibility(View.GONE);
            previous_analysis.setVisibility(View.GONE);
            user_agreement.setVisibility(View.GONE);
            following_t_c.setVisibility(View.GONE);
            help.setVisibility(View.GONE);
            report_analysis.setVisibility(View.GONE);
            In_Sc_Ex.setVisibility(View.GONE);
            filtered_stocks_layout_display.setVisibility(View.GONE);
            user_to_login.setVisibility(View.GONE);
        }
        else if(id == R.id.analysis){
            equity.setVisibility(View.GONE);
            option.setVisibility(View.GONE);
            optionWeekly.setVisibility(View.GONE);
            commodity_link.setVisibility(View.GONE);
            previous_analysis.setVisibility(View.VISIBLE);
            user_agreement.setVisibility(View.GONE);
            following_t_c.setVisibility(View.GONE);
            help.setVisibility(View.GONE);
            report_analysis.setVisibility(View.GONE);
            In_Sc_Ex.setVisibility(View.GONE);
            filtered_stocks_layout_display.setVisibility(View.GONE);
            user_to_login.setVisibility(View.GONE);

        }
        else if(id == R.id.helpto){
            equity.setVisibility(View.GONE);
            option.setVisibility(View.GONE);
            optionWeekly.setVisibility(View.GONE);
            commodity_link.setVisibility(View.GONE);
            previous_analysis.setVisibility(View.GONE);
            user_agreement.setVisibility(View.GONE);
            following_t_c.setVisibility(View.GONE);
            help.setVisibility(View.VISIBLE);
            report_analysis.setVisibility(View.GONE);
            In_Sc_Ex.setVisibility(View.GONE);
            filtered_stocks_layout_display.setVisibility(View.GONE);
            user_to_login.setVisibility(View.GONE);
        }
        else if(id == R.id.commodity){
            equity.setVisibility(View.GONE);
            option.setVisibility(View.GONE);
            optionWeekly.setVisibility(View.GONE);
            previous_analysis.setVisibility(View.GONE);
            user_agreement.setVisibility(View.GONE);
            following_t_c.setVisibility(View.GONE);
            help.setVisibility(View.GONE);
            report_analysis.setVisibility(View.GONE);
            In_Sc_Ex.setVisibility(View.GONE);
            filtered_stocks_layout_display.setVisibility(View.GONE);
            user_to_login.setVisibility(View.GONE);
            commodity_link.setVisibility(View.VISIBLE);
        }
        else if(id == R.id.report){
            equity.setVisibility(View.GONE);
            option.setVisibility(View.GONE);
            optionWeekly.setVisibility(View.GONE);
            previous_analysis.setVisibility(View.GONE);
            user_agreement.setVisibility(View.GONE);
            following_t_c.setVisibility(View.GONE);
            help.setVisibility(View.GONE);
            report_analysis.setVisibility(View.VISIBLE);
            In_Sc_Ex.setVisibility(View.GONE);
            filtered_stocks_layout_display.setVisibility(View.GONE);
            user_to_login.setVisibility(View.GONE);
            commodity_link.setVisibility(View.GONE);
        }
        else if (id == R.id.filtered_stocks){
            equity.setVisibility(View.GONE);
            option.setVisibility(View.GONE);
            optionWeekly.setVisibility(View.GONE);
            previous_analysis.setVisibility(View.GONE);
            user_agreement.setVisibility(View.GONE);
            following_t_c.setVisibility(View.GONE);
            help.setVisibility(View.GONE);
            report_analysis.setVisibility(View.GONE);
            In_Sc_Ex.setVisibility(View.GONE);
            filtered_stocks_layout_display.setVisibility(View.VISIBLE);
            user_to_login.setVisibility(View.GONE);
            commodity_link.setVisibility(View.GONE);
            // Only the filtered-stocks item downloads data: it refreshes the scanner's expiry list
            // each time it is chosen.
            stockFeedExpiry(allLinks.expiry);
        }
        // The drawer closes after any item, including an id that none of the branches matches.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    public void cycle_1(View view){
        // Each cycle button shows one tab and hides the other two.
        cycle_one.setVisibility(View.VISIBLE);
        cycle_two.setVisibility(View.GONE);
        cycle_three.setVisibility(View.GONE);
    }

    public void cycle_2(View view){
        cycle_one.setVisibility(View.GONE);
        cycle_two.setVisibility(View.VISIBLE);
        cycle_three.setVisibility(View.GONE);
    }

    public void cycle_3(View view){
        cycle_one.setVisibility(View.GONE);
        cycle_two.setVisibility(View.GONE);
        cycle_three.setVisibility(View.VISIBLE);
    }


    /**
     * This is static so btnlogin can hide the login layout through the class name.
     */
    public static LinearLayout loginlayout;
    /**
     * During a load this holds, in turn, the spinner label, the option code and the future code.
     */
//Spinner varibale
    public static String selectposins;

    public void btnlogin(View v_main){
        if (this.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        // The typed id is URL-encoded before it goes into the query, so spaces or ampersands
        // cannot split the parameters.
        String userID = input_userid.getText().toString();
        if(userID.equals("")){
            messageBox("Fill in required fields",this);
        }else {
            try {
                String loginValidationQuery = MessageFormat.format(allLinks.loginValidationUrl,encodeParam(userID),getSystemId());
                // The server checks the typed id together with this device's system id. A null
                // reply is reported as a wrong user name.
                String result = new SmartFinanceDatabaseDll().execute(loginValidationQuery).get();
                if(result == null){
                    messageBox("Username is incorrect",this);
                }else{
                    List<String> loginUsdatElist = stringToList2(result); //first value signifies present or not
                    // The reply is split on <br>. present needs a second entry with the expiry
                    // text; newSSID and invalidUser show their own messages.
                    if(loginUsdatElist.get(0).equals("present")){
                        MainActivity.loginlayout.setVisibility(View.GONE);
                        user_register.setVisibility(View.GONE);
                        navigationView.setVisibility(View.VISIBLE);
                        access_application.setVisibility(View.VISIBLE);
                        expiryDates.setText("Your application will expire on :" +loginUsdatElist.get(1));
                    }else if(loginUsdatElist.get(0).equals("newSSID")){
                        messageBox("please contact Acme Analytics support",this);
                    }else if (loginUsdatElist.get(0).equals("invalidUser")){
                        messageBox("Username is incorrect or Check your spellings",this);
                    }else if (!loginUsdatElist.get(0).equals(userID)){
                        messageBox("Username is incorrect or Check your spellings",this);
                    }
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    public void btnregister(View view){
        String userMail = email.getText().toString();
        String userName = name.getText().toString();
        String userCity = city.getText().toString();
        String userMobile = phoneNo.getText().toString();
        boolean validEmail = isValidEmail(userMail);
        boolean validMobile = isValidMobile(userMobile);
        // Empty fields are checked first, then the e-mail pattern, then the mobile pattern, so
        // only the first problem is reported.
        if(userMail.equals("")||userName.equals("")||userCity.equals("")||userMobile.equals("")){
            messageBox("Fill in required fields",this);
        }else if (!validEmail){
            messageBox("enter valid email id",this);
        }else if (!validMobile) {
            messageBox("enter valid mobile number",this);
        }else{
            try{
                // The token is the part of the address before the first @; for example,
                // name.x@host gives name.x. It becomes the suggested login id.
                String token = userMail.split("\\@")[0];
                // This pattern follows the device's locale, so the month text depends on the
                // device language, unlike the English-only patterns used elsewhere.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dMMMyyyy",  Locale.getDefault());
                Date dateNow = Calendar.getInstance().getTime();
                String today = dateFormat.format(dateNow);
                String newUserRegistrationUrl = MessageFormat.format(allLinks.newRegistrationUrl, encodeParam(token),
                        encodeParam(userMail), encodeParam(userMobile), encodeParam(userName), encodeParam(userCity),today);
                String newRegistratDetails = new SmartFinanceDatabaseDll().execute(newUserRegistrationUrl).get();
                // Any reply containing "useridcreated" counts as success. Every other reply,
                // including error text or none, is reported as an existing user.
                if(newRegistratDetails != null && newRegistratDetails.contains("useridcreated")){
                    messageBox("Please check the inbox in your registered email to know your login username",this);
                    user_to_login.setVisibility(View.VISIBLE);
                    // After success the token is prefilled in the login box and the registration
                    // link is hidden.
                    input_userid.setText(token, TextView.BufferType.EDITABLE);
                    user_register.setVisibility(View.GONE);
                    newUser.setVisibility(View.GONE);

                }
                else{
                    messageBox("User already exists. Multiple registrations not allowed", this);
                    user_to_login.setVisibility(View.GONE);
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    private static String encodeParam(String value) {
        try {
            // For example, a b&c becomes a+b%26c. UTF-8 is a charset every Java platform must
            // support, so the catch is not reached in practice.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public final static boolean isValidEmail(CharSequence target) {
        // Empty or null text fails before the pattern is tried.
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public static boolean isValidMobile(String phone) {
        // The pattern accepts exactly ten digits starting with 6, 7, 8 or 9. For example,
        // 9876543210 passes and 5876543210 fails.
        Pattern p = Pattern.compile("^[6-9]\\d{9}$");
        Matcher m = p.matcher(phone);
        // Because the pattern is anchored at both ends, a match means the whole input matched, so
        // the group always equals the input here.
        return (m.find() && m.group().equals(phone));
    }

    public void messageBox(String MessageBoxContent, final Activity activityType) {
        androidx.appcompat.app.AlertDialog alertDialog;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activityType);
        // The dialog cannot be dismissed by tapping outside it; only Close removes it.
        builder.setMessage(MessageBoxContent)
                .setCancelable(false)
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                    }
                });
        alertDialog = builder.create();
        alertDialog.setTitle("Alert Box");
        alertDialog.show();
    }

    /**
     * ANDROID_ID is the device key for registration and login checks. It can differ after a
     * factory reset, so the server then sees a new device.
     */
    @SuppressLint("HardwareIds")
    public String getSystemId() {
        return Settings.Secure.getString(this.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public String systemLogDate(){
        Date today = new Date();
        return new SimpleDateFormat("yyyyMMdd").format(today);
    }

    public void btn_accessToApp(View view_access){
        try {
            String systemId = getSystemId();
            String databaseQuery = MessageFormat.format(allLinks.checkUserDatabaseLink, systemId);
            // This repeats the registration check from onStart and reads the expiry and current
            // date from the reply.
            String expiryDateCheckString = new SmartFinanceDatabaseDll().execute(databaseQuery).get();
            final List<String> expiryListItemsElmnts = stringToList2(expiryDateCheckString);
            // The reply must carry at least three <br>-separated entries: a status, the expiry and
            // the server's current date, both as yyyyMMdd.
            expiryValidation(expiryListItemsElmnts.get(1),expiryListItemsElmnts.get(2));

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

    }

    public void expiryValidation(String ApplicationExp, String currentDate){
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date1 = myFormat.parse(ApplicationExp);
            Date date2 = myFormat.parse(currentDate);
            // Both dates come from the server, so the device clock plays no part in this check.
            long diff = date1.getTime() - date2.getTime();
            // The long division truncates to whole days before the float conversion. For example,
            // an expiry one day after the current date gives 1 and the same day gives 0.
            float days = (diff / (1000 * 60 * 60 * 24));
            // One or more days left opens the equity calculator; zero or fewer shows the upgrade
            // dialog instead.
            if(days >= 1){
                access_application.setVisibility(View.GONE);
                navigationView.setVisibility(View.VISIBLE);
                In_Sc_Ex.setVisibility(View.VISIBLE);
                equity.setVisibility(View.VISIBLE);
            }else{
                AlertDialog d = new AlertDialog.Builder(this)
                        .setPositiveButton(android.R.string.ok, null)
                        .setMessage(Html.fromHtml("<a href=\"https://www.app-vendor.example/volatility-software.php\">Click here to upgrade 1SD full version </a>"))
                        .create();
                // The dialog must be shown first, because its message view exists only after show,
                // which the two lines below rely on.
                d.show();
                ((TextView)d.findViewById(android.R.id.message)).setTextSize(20);
                ((TextView)d.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    public void btnEntry(View view){
        // Entry and Final act as a pair: the chosen one turns blue with white text and the other
        // goes back to grey.
        Entry.setBackgroundColor(Color.BLUE);
        Entry.setTextColor(Color.WHITE);
        Final.setBackgroundColor(Color.parseColor("#d9ddea"));
        Final.setTextColor(Color.parseColor("#000000"));
        uptrend.setVisibility(View.VISIBLE);
        downtrend.setVisibility(View.VISIBLE);
        uptrend1.setVisibility(View.GONE);
        downtrend1.setVisibility(View.GONE);


    }

    public void btnEntryweek(View view){
        btnEntryweek.setBackgroundColor(Color.BLUE);
        btnEntryweek.setTextColor(Color.WHITE);
        btnFinalweek.setBackgroundColor(Color.parseColor("#d9ddea"));
        btnFinalweek.setTextColor(Color.parseColor("#000000"));
        uptrendweek.setVisibility(View.VISIBLE);
        downtrendweek.setVisibility(View.VISIBLE);
        uptrend1week.setVisibility(View.GONE);
        downtrend1week.setVisibility(View.GONE);

    }

    public void btnFinal(View view){
        Final.setBackgroundColor(Color.BLUE);
        Final.setTextColor(Color.WHITE);
        Entry.setBackgroundColor(Color.parseColor("#d9ddea"));
        Entry.setTextColor(Color.parseColor("#000000"));
        uptrend.setVisibility(View.GONE);
        downtrend.setVisibility(View.GONE);
        uptrend1.setVisibility(View.VISIBLE);
        downtrend1.setVisibility(View.VISIBLE);


    }

    public void btnFinalweek(View view){
        btnFinalweek.setBackgroundColor(Color.BLUE);
        btnFinalweek.setTextColor(Color.WHITE);
        btnEntryweek.setBackgroundColor(Color.parseColor("#d9ddea"));
        btnEntryweek.setTextColor(Color.parseColor("#000000"));
        uptrendweek.setVisibility(View.GONE);
        downtrendweek.setVisibility(View.GONE);
        uptrend1week.setVisibility(View.VISIBLE);
        downtrend1week.setVisibility(View.VISIBLE);


    }

    public void btnLoadPos(View view){
        // Clearing the shared reply first means any earlier chain cannot be parsed again if a
        // request fails.
        completeSite = null;
        hideKeyBoard(this);
        // The spinner label is turned into an option code for the chain request and later into a
        // future code for the quote.
        selectposins = insstrumentpos.getSelectedItem().toString();
        selectposscp = scriptposOptions.getText().toString();
        // All whitespace is removed from the expiry, so the spinner text must otherwise match the
        // server's expiry format.
        selectposexp = expirypos.getSelectedItem().toString().replaceAll("\\s+","");
        if (selectposins.equals("StockFuture")){
            selectposins = "OPTSTK";
        }
        if (selectposins.equals("IndexFuture")){
            selectposins = "OPTIDX";
        }
        if (selectposins.equals("CurrencyFuture")){
            selectposins = "OPTCUR";
        }

        // '&' is URL-encoded for the quote requests
        String encodedScript = selectposscp.replace("&", "%26");
        String site = helptoSelect.constructURL(selectposins, encodedScript, selectposexp);
        JsonTask jsonTask = new JsonTask();
                    try {
                        completeSite = jsonTask.execute(site).get();
                        // The strike spinners are fed from the static calstrike and putstrike
                        // lists right after get_RequiredTable parses the reply; this class does
                        // not fill those lists itself.
                        Fnohelpercls.get_RequiredTable(completeSite);
                        loading.setText("Loading...");
                        feedCalStrike(calstrike);
                        feedPutStrike(putstrike);
                        // The same field now changes from the option code to the future code,
                        // because the quote and history URLs need the future instrument.
                        if (selectposins.equals("OPTSTK")) {
                            selectposins = "FUTSTK";
                        }
                        if (selectposins.equals("OPTIDX")) {
                            selectposins = "FUTIDX";
                        }
                        if (selectposins.equals("OPTCUR")) {
                            selectposins = "FUTCUR";
                        }
                        SmartFinanceDatabaseDll someDB = new SmartFinanceDatabaseDll();
                        String quoteLink = helperlive.constructURL(encodedScript, selectposins, selectposexp);
                        // Currency quotes get today's date appended, as loadData does.
                        if (selectposins == "FUTCUR") {
                            Date today = new Date();
                            // Three pattern letters for the year still format a full year. The
                            // month abbreviation is English and upper-cased,
                            // e.g. day 5 of a January gives "05JAN" followed by the year.
                            SimpleDateFormat formatter = new SimpleDateFormat("ddMMMyyy", Locale.ENGLISH);
                            quoteLink = quoteLink.concat(formatter.format(today).toUpperCase());
                        }
                        String quoteA = new JsonTask().execute(quoteLink).get();
                        completeSite = quoteA;
                        // A null primary reply falls back to a second source for stock and index
                        // futures only. For currency, strArray keeps what the last load left
                        // there.
                        if (completeSite == null) {
                            if (selectposins.equals("FUTSTK")) {
                                quoteLink = MessageFormat.format(allLinks.nseStockFutureLiveUrl, encodedScript, selectposins, selectposexp);
                                String NseStockFutureResponse = someDB.execute(quoteLink).get();
                                completeSite = NseStockFutureResponse;
                                String responseString = MainActivity.stripHtml(completeSite);
                                strArray = null;
                                strArray = responseString.split("\",\"");
                            }
                            if (selectposins.equals("FUTIDX")) {
                                quoteLink = MessageFormat.format(allLinks.nseIndexFutureUrl, encodedScript, selectposins, selectposexp);
                                String NSEIF = someDB.execute(quoteLink).get();
                                completeSite = NSEIF;
                                String responseString = MainActivity.stripHtml(completeSite);
                                strArray = null;
                                strArray = responseString.split("\",\"");
                            }
                        } else {
                            String responseString = MainActivity.stripHtml(completeSite);
                            strArray = null;
                            strArray = responseString.split("\",\"");
                        }

                        // Futures keys are parsed even for the option screen because the reference
                        // comes from the underlying future quote.
                        get_splitted_value_Futures(strArray);
                        // The quote statics are copied into this instance's strings before
                        // refprice is filled from the LTP.
                        feedLiveDataCls();
                        refprice.setText(liveLtp);
                        refprice.setEnabled(false);
                        // The strike listeners are attached after the quote is parsed. A selection
                        // then fills the strike and premium boxes from the lists at the same
                        // position.
                        selectcalstrike();
                        selectPutStrike();
                        displaystrike.setEnabled(false);
                        strikePremium.setEnabled(false);

                        String historicUrl = null;
                        // A history URL is built only for stock and index futures; other codes
                        // pass a null URL to the download.
                        if (selectposins == "FUTSTK" || selectposins == "FUTIDX") {
                            String historicScript = selectposscp.replace("&", "AND");
                            historicUrl = MessageFormat.format(allLinks.historicUrl, selectposins, historicScript, selectposexp);
                        }
                        // historical closing prices are read from the "elevenData" element
                        String historicString = new SmartFinanceDatabaseDll().execute(historicUrl).get();
                        Document document = Jsoup.parse(historicString);
                        Element divTag = document.getElementById("elevenData");

                        String dataString = divTag.ownText();
                        String[] dataStringSplit = dataString.split(",");
                        ArrayList<Double> convertList = new ArrayList<>();

                        for (String doubleConvert : dataStringSplit) {
                            convertList.add(MainActivity.stringToDouble1(doubleConvert));
                        }

                        Double[] onlyLtp = new Double[convertList.size()];
                        for (int i = 0; i < onlyLtp.length; i++) {
                            onlyLtp[i] = convertList.get(i);
                        }
                        this.onlyLtp = onlyLtp;
                        // Unlike calculate, this volatility is not scaled down in tiers.
                        _volatility = FMathCls.get_Volatility(onlyLtp);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }

    public void btnLoadweek(View v){
        completeSite = null;
        // hideKeyBoard1 is the static variant; the effect matches hideKeyBoard.
        hideKeyBoard1(MainActivity.this);
        selectposins = instrumentweek.getSelectedItem().toString();
        selectposscp = scriptCodeOptWeek.getText().toString();
        weekly_expiry = expiryweek.getSelectedItem().toString();
        selectposexp = weekly_expiry.replaceAll("\\s+","");
        // The weekly load needs a typed script. Unlike the monthly load, it stops here with an
        // alert when the box is empty.
        if(selectposscp.equals("")){
            alertBox("Select Script code and then load");
            return;
        }
        if (selectposins.equals("StockFuture")){
            selectposins = "OPTSTK";
        }
        if (selectposins.equals("IndexFuture")){
            selectposins = "OPTIDX";
        }
        if (selectposins.equals("CurrencyFuture")){
            selectposins = "OPTCUR";
        }
        String encodedScript = selectposscp.replace("&", "%26");
        String site = helptoSelect.constructURL(selectposins, encodedScript, selectposexp);
        JsonTask jsonTask = new JsonTask();
        try {
            completeSite = jsonTask.execute(site).get();
            Fnohelpercls.get_RequiredTable(completeSite);
            btnLoadweek.setText("Loading...");
            feedWeeklyCalStrike(calstrike);
            feedWeeklyPutStrike(putstrike);
            if (selectposins.equals("OPTSTK")){
                selectposins = "FUTSTK";
            }
            if (selectposins.equals("OPTIDX")){
                selectposins = "FUTIDX";
            }
            if (selectposins.equals("OPTCUR")){
                selectposins = "FUTCUR";
            }

            // The monthly expiry list is reloaded from the stock expiry URL and its first entry is
            // taken, because the underlying future quote needs a monthly expiry rather than the
            // weekly one.
            feedOptionExpiry(allLinks.stockExpiryUrl);
            monthly_expiry = expirypos.getSelectedItem().toString();
            monthly = monthly_expiry.replaceAll("\\s+","");
            SmartFinanceDatabaseDll someDB = new SmartFinanceDatabaseDll();

            // the underlying future quote uses the monthly expiry
            String someValue = helperlive.constructURL(encodedScript,selectposins, monthly);
            if(selectposins == "FUTCUR"){
                Date today = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("ddMMMyyy", Locale.ENGLISH);
                someValue = someValue.concat(formatter.format(today).toUpperCase());
            }
            String quoteA = new JsonTask().execute(someValue).get();
            completeSite = quoteA;
            if (completeSite == null){
                if (selectposins.equals("FUTSTK")){
                    someValue = MessageFormat.format(allLinks.nseStockFutureLiveUrl, encodedScript, selectposins, monthly);
                    String NseStockFutureResponse = someDB.execute(someValue).get();
                    completeSite = NseStockFutureResponse;
                    String responseString = MainActivity.stripHtml(completeSite);
                    strArray = null;
                    strArray = responseString.split("\",\"");
                }
                if (selectposins.equals("FUTIDX")){
                    someValue = MessageFormat.format(allLinks.nseIndexFutureUrl, encodedScript, selectposins, monthly);
                    String NSEIF = someDB.execute(someValue).get();
                    completeSite = NSEIF;
                    String responseString = MainActivity.stripHtml(completeSite);
                    strArray = null;
                    strArray = responseString.split("\",\"");
                }
            }else{
                String responseString = MainActivity.stripHtml(completeSite);
                strArray = null;
                strArray = responseString.split("\",\"");
            }

            get_splitted_value_Futures(strArray);
            feedLiveDataCls();
            // The weekly reference shows the underlying value from the quote, where the monthly
            // screen shows the LTP.
            weekRefprice.setText(underLyingPrice);
            weekRefprice.setEnabled(false);
            // Weekly strike listeners are attached only after the quote has been parsed, so a
            // selection made before then does not fill the boxes.
            selectcalWeekstrike();
            selectPutWeekStrike();
            displaystrikeweek.setEnabled(false);
            strikePremiumWeek.setEnabled(false);

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

    }

    /**
     * These calculation results are fields, not locals. Each press resets them, so a press that
     * skips the calculation logs zeroes rather than an earlier press's values.
     */
    Double calculated_pricerange;

    /**
     * These are the eleven most recent prices parsed from the elevenData element. calculate and
     * btnCalOpt read index 10 as the latest, so a shorter series fails there.
     */
    Double[] onlyLtp;

    public void btnCalOpt(View v) {

        Double intRate = 0.10;
        Double pricehighlow;

        Double _divider = 100.0;

        // The static flag is switched off before any calculation call so those calls run in
        // monthly mode; btnCalOptWeek switches it on.
        calculation.weekly = false;



        calculateoptions upcycleclass = new calculateoptions();

        String strikePremium2 = strikePremium.getText().toString();
        // stringToDouble1 turns empty or unparseable text into 0.0, so these values are safe to
        // read before the emptiness check below.
        stikrPremium1 = stringToDouble1(strikePremium2);

        String refprice1 = refprice.getText().toString();
        refPriceinbox1 = stringToDouble1(refprice1);

        String displaystrike2 = displaystrike.getText().toString();
        Double displaystrike1 = stringToDouble1(displaystrike2);

        // The days to expiry include today, as noOfDays adds one.
        Double getholddays = noOfDays(selectposexp);

        //TO SHOW STRIKE PRICE IN BOX
        slctsymbol.setText(selectposscp);
        // The headers are updated even when the boxes are empty, so they always show the current
        // strike and side.
        slctstrike.setText(displaystrike2+ calOrPut);

        slctsymboldown.setText(selectposscp);
        slctstrikedown.setText(displaystrike2 + calOrPut);

        Double upcyclesellpr = 0.0;

        Double upcyclebuy = 0.0;
        Double downcyclesell = 0.0;
        Double targetd1 = 0.0;
        Double targetd2 = 0.0;

        Double taret1buy = 0.0;
        Double taret2buy = 0.0;
        Double taret3buy = 0.0;
        Double taret4buy = 0.0;
        Double taret5buy = 0.0;
        Double taret6buy = 0.0;
        Double taret7buy = 0.0;

        Double liveLtpdouble;
        Double UnderLyingdouble;
        Double imp_vol;
        ref_Price = 0.0;
        calculated_pricerange = 0.0;

        // Nothing is calculated unless premium, reference and strike are all filled; the database
        // log still runs afterwards with zeros.
        if(!strikePremium2.equals("") && !refprice1.equals("") && !displaystrike2.equals("") ) {

            UnderLyingdouble = stringToDouble1(underLyingPrice);
            liveLtpdouble = stringToDouble1(liveLtp);

            // The implied volatility is solved from the entered premium, the underlying value, the
            // strike and the days left. A result of exactly 0 skips every ladder.
            imp_vol = calculation.ImpliedVolatility(stikrPremium1,getholddays,UnderLyingdouble,displaystrike1,intRate,iscall);
            if (imp_vol != 0) {

                calculatediv.setText(String.format("%.2f", imp_vol*_divider));

                Double openDouble = stringToDouble1(open);
                pricehighlow = UnderLyingdouble;
                // The price range is derived from the implied volatility and the underlying value
                // by the options helper class.
                calculated_pricerange = upcycleclass.pricerange(imp_vol,pricehighlow);

                // The reference moves off the last close when the open lies outside last close ± r
                // × range, or when the LTP lies outside open ± r × range, with r = optionBuyratio.
                // For example, a last close of 100 and a range of 10 give the band 100 − 10r to
                // 100 + 10r.
                if ((openDouble>(onlyLtp[10]+baseratios.optionBuyratio*calculated_pricerange)) ||
                        (openDouble<(onlyLtp[10]-baseratios.optionBuyratio*calculated_pricerange)) ||
                        (liveLtpdouble>(openDouble+baseratios.optionBuyratio*calculated_pricerange)) ||
                        (liveLtpdouble<(openDouble-baseratios.optionBuyratio*calculated_pricerange)))
                {

                    if ((openDouble>(onlyLtp[10]+baseratios.optionBuyratio*calculated_pricerange)) ||
                            (openDouble<(onlyLtp[10]-baseratios.optionBuyratio*calculated_pricerange)))
                        ref_Price = openDouble;

                    // This test runs after the open test, so when both fire the LTP becomes the
                    // reference.
                    if ((liveLtpdouble>(openDouble+baseratios.optionBuyratio*calculated_pricerange)) ||
                            (liveLtpdouble<(openDouble-baseratios.optionBuyratio*calculated_pricerange)))
                        ref_Price = liveLtpdouble;

                } else
                    ref_Price = onlyLtp[10];


                // For a call the up side is the buy entry. For a put the labels swap, because a
                // falling underlying favours the put.
                if(iscall) {
                    uptrend_entryText.setText("BuyEntry");
                    downtrend_entryText.setText("SellEntry");
                } else{
                    uptrend_entryText.setText("SellEntry");
                    downtrend_entryText.setText("BuyEntry");
                }

                //REF STRIKE UP
                greekUpCycTar7.setText(String.format("%.2f", ref_Price));
                Double refupselpr = stikrPremium1;
                upCycTpT7.setText(String.format("%.3f", refupselpr));

                targetd1 = calculation.get_d1(ref_Price,displaystrike1,imp_vol,getholddays,intRate);
                // d2 is computed from a fresh d1 at the reference; the value equals targetd1 from
                // the line above.
                targetd2 = calculation.get_d2(calculation.get_d1(ref_Price,displaystrike1,imp_vol,getholddays,intRate),imp_vol,getholddays);

                Double delta = calculation.delta(targetd1,iscall);
                upCycDeltaT7.setText(String.format("%.2f", delta));

                Double gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                upCycGammaT7.setText(String.format("%.4f", gamma));

                // Omega here takes the entered premium, because this row describes the option at
                // its current price.
                Double omega = calculation.omega(ref_Price, delta, refupselpr);
                upCycOmegaT7.setText(String.format("%.2f", omega));

                Double nd1 = calculation.get_nd1(targetd1);

                Double vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                upCycVegaT7.setText(String.format("%.2f", vega));

                Double theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);

                upCycThetaT7.setText(String.format("%.4f", theta));

                //BUYSELL

                // calculate the upcycleBuying Price based on Average Price Range
                upcyclebuy = buyorsell(ref_Price, calculated_pricerange, baseratios.optionBuyratio , 1);
                upcycbuy.setText(String.format("%.2f", upcyclebuy));
                greekUpCycBuy.setText(String.format("%.2f", upcyclebuy));

                Double combuypr = upcyclebuy;

                // Each level's premium is priced at that level's underlying with the same strike,
                // volatility and days, so only the price changes down the ladder.
                upcyclesellpr = calculatePremium(combuypr, displaystrike1, imp_vol, getholddays, intRate, iscall) ;
                upCycPremiumBuy.setText(String.format("%.4f", upcyclesellpr));
                upCycTpBuy.setText(String.format("%.3f", upcyclesellpr));

                targetd1 = calculation.get_d1(upcyclebuy,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                upCycDeltaBuy.setText(String.format("%.2f", delta));

                // Gamma, vega and theta are given the reference price, while d1 uses the level's
                // price; only delta and omega reflect the level fully.
                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                upCycGammaBuy.setText(String.format("%.4f", gamma));

                omega = calculation.omega(upcyclebuy, delta, upcyclesellpr);
                upCycOmegaBuy.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                upCycVegaBuy.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);

                upCycThetaBuy.setText(String.format("%.4f", theta));


                //// calculate the TARGET1

                taret1buy = buyorsell(upcyclebuy, calculated_pricerange, baseratios.optiontagget1ratio , 1);

                upcyctarg1.setText(String.format("%.2f", taret1buy));
                greekUpCycTar1.setText(String.format("%.2f", taret1buy));
                combuypr = taret1buy;

                upcyclesellpr = calculatePremium(combuypr, displaystrike1, imp_vol, getholddays, intRate, iscall);
                upCycPremiumt1.setText(String.format("%.4f", upcyclesellpr));
                upCycTpT1.setText(String.format("%.3f", upcyclesellpr));

                //Delta Target1
                targetd1 = calculation.get_d1(combuypr,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                upCycDeltaT1.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                upCycGammaT1.setText(String.format("%.4f", gamma));

                omega = calculation.omega(combuypr, delta, upcyclesellpr);
                upCycOmegaT1.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                upCycVegaT1.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                upCycThetaT1.setText(String.format("%.4f", theta));





                //// calculate the TARGET2
                taret2buy = buyorsell(taret1buy, calculated_pricerange, baseratios.optiontagget2ratio , 1);
                upcyctarg2.setText(String.format("%.2f", taret2buy));
                greekUpCycTar2.setText(String.format("%.2f", taret2buy));
                combuypr = taret2buy;

                upcyclesellpr = calculatePremium(combuypr, displaystrike1, imp_vol, getholddays, intRate, iscall);
                upCycPremiumt2.setText(String.format("%.4f", upcyclesellpr));
                upCycTpT2.setText(String.format("%.3f", upcyclesellpr));

                //Delta Target2
                targetd1 = calculation.get_d1(combuypr,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                upCycDeltaT2.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                upCycGammaT2.setText(String.format("%.4f", gamma));

                omega = calculation.omega(combuypr, delta, upcyclesellpr);
                upCycOmegaT2.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                upCycVegaT2.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                upCycThetaT2.setText(String.format("%.4f", theta));

                //// calculate the TARGET3

                taret3buy = buyorsell(taret2buy, calculated_pricerange, baseratios.optiontagget3ratio , 1);
                upcyctarg3.setText(String.format("%.2f", taret3buy));
                greekUpCycTar3.setText(String.format("%.2f", taret3buy));
                combuypr = taret3buy;

                upcyclesellpr = calculatePremium(combuypr, displaystrike1, imp_vol, getholddays, intRate, iscall);
                upCycPremiumt3.setText(String.format("%.4f", upcyclesellpr));
                upCycTpT3.setText(String.format("%.3f", upcyclesellpr));

                //Delta Target3
                targetd1 = calculation.get_d1(combuypr,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                upCycDeltaT3.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                upCycGammaT3.setText(String.format("%.4f", gamma));

                omega = calculation.omega(combuypr, delta, upcyclesellpr);
                upCycOmegaT3.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                upCycVegaT3.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                upCycThetaT3.setText(String.format("%.4f", theta));

                //// calculate the TARGET4

                taret4buy = buyorsell(taret3buy, calculated_pricerange, baseratios.optiontagget4ratio , 1);

                upcyctarg4.setText(String.format("%.2f", taret4buy));

                greekUpCycTar4.setText(String.format("%.2f", taret4buy));
                combuypr = taret4buy;

                upcyclesellpr = calculatePremium(combuypr, displaystrike1, imp_vol, getholddays, intRate, iscall);
                upCycPremiumt4.setText(String.format("%.4f", upcyclesellpr));
                upCycTpT4.setText(String.format("%.3f", upcyclesellpr));

                //Delta Target4
                targetd1 = calculation.get_d1(combuypr,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                upCycDeltaT4.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                upCycGammaT4.setText(String.format("%.4f", gamma));

                omega = calculation.omega(combuypr, delta, upcyclesellpr);
                upCycOmegaT4.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                upCycVegaT4.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                upCycThetaT4.setText(String.format("%.4f", theta));

                //// calculate the TARGET5

                taret5buy = buyorsell(taret4buy, calculated_pricerange, baseratios.optiontagget5ratio , 1);

                upcyctarg5.setText(String.format("%.2f", taret5buy));
                greekUpCycTar5.setText(String.format("%.2f", taret5buy));
                combuypr = taret5buy;

                upcyclesellpr = calculatePremium(combuypr, displaystrike1, imp_vol, getholddays, intRate, iscall);
                upCycPremiumt5.setText(String.format("%.4f", upcyclesellpr));
                upCycTpT5.setText(String.format("%.3f", upcyclesellpr));

                //Delta Target5
                targetd1 = calculation.get_d1(combuypr,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                upCycDeltaT5.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                upCycGammaT5.setText(String.format("%.4f", gamma));

                omega = calculation.omega(combuypr, delta, upcyclesellpr);
                upCycOmegaT5.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                upCycVegaT5.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                upCycThetaT5.setText(String.format("%.4f", theta));

                //// calculate the TARGET6

                taret6buy = buyorsell(taret5buy, calculated_pricerange, baseratios.optiontagget6ratio , 1);

                upcyctarg6.setText(String.format("%.2f", taret6buy));
                greekUpCycTar6.setText(String.format("%.2f", taret6buy));
                combuypr = taret6buy;

                upcyclesellpr = calculatePremium(combuypr, displaystrike1, imp_vol, getholddays, intRate, iscall);
                upCycPremiumt6.setText(String.format("%.4f", upcyclesellpr));
                upCycTpT6.setText(String.format("%.3f", upcyclesellpr));

                //Delta Target6
                targetd1 = calculation.get_d1(combuypr,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                upCycDeltaT6.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                upCycGammaT6.setText(String.format("%.4f", gamma));

                omega = calculation.omega(combuypr, delta, upcyclesellpr);
                upCycOmegaT6.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                upCycVegaT6.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                upCycThetaT6.setText(String.format("%.4f", theta));

                //// calculate the TARGET7

                taret7buy = buyorsell(taret6buy, calculated_pricerange, baseratios.optiontagget7ratio , 1);

                upcyctarg7.setText(String.format("%.2f", taret7buy));
                // The down T7 slot shows the reference price from the box rather than a computed
                // level.
                greekDownCycTar7.setText(String.format("%.2f", refPriceinbox1));

                combuypr = taret7buy;

                upcyclesellpr = calculatePremium(combuypr, displaystrike1, imp_vol, getholddays, intRate, iscall);
                upCycPremiumt7.setText(String.format("%.4f", upcyclesellpr));


                //DOWN CYC REFRENCE
                downCycTpT7.setText(String.format("%.3f", stikrPremium1));

                targetd1 = calculation.get_d1(ref_Price,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                downCycDeltaT7.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                downCycGammaT7.setText(String.format("%.4f", gamma));

                omega = calculation.omega(refPriceinbox1, delta, stikrPremium1);
                // An infinite omega is shown as 0.00.
                if(omega == Double.POSITIVE_INFINITY) {
                    omega=0.00;
                }
                downCycOmegaT7.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);
                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                downCycVegaT7.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                downCycThetaT7.setText(String.format("%.4f", theta));

                //sell

                // calculate the downcycleselling Price based on Average Price range
                downcyclesell = buyorsell(ref_Price, calculated_pricerange, baseratios.optionBuyratio , -1);
                downcycsell.setText(String.format("%.2f", downcyclesell));
                greekDownCycSell.setText(String.format("%.2f", downcyclesell));


                Double refdowncyselpr = calculatePremium(downcyclesell, displaystrike1, imp_vol, getholddays, intRate, iscall);
                downCycPremiumSell.setText(String.format("%.4f", refdowncyselpr));
                downCycTpSell.setText(String.format("%.3f", refdowncyselpr));

                //Delta of selling strike
                targetd1 = calculation.get_d1(downcyclesell,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                downCycDeltaSell.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                downCycGammaSell.setText(String.format("%.4f", gamma));

                omega = calculation.omega(downcyclesell, delta, refdowncyselpr);
                downCycOmegaSell.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                downCycVegaSell.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                downCycThetaSell.setText(String.format("%.4f", theta));


                //// calculate the TARGET1

                taret1buy = buyorsell(downcyclesell, calculated_pricerange, baseratios.optiontagget1ratio , -1);
                downcyctarg1.setText(String.format("%.2f", taret1buy));
                greekDownCycTar1.setText(String.format("%.2f", taret1buy));

                Double refdownselpr = calculatePremium(taret1buy, displaystrike1, imp_vol, getholddays, intRate, iscall);
                downCycPremiumt1.setText(String.format("%.4f", refdownselpr));
                downCycTpT1.setText(String.format("%.3f", refdownselpr));

                //Delta Target1
                targetd1 = calculation.get_d1(taret1buy,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                downCycDeltaT1.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                downCycGammaT1.setText(String.format("%.4f", gamma));

                omega = calculation.omega(taret1buy, delta, refdownselpr);
                downCycOmegaT1.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                downCycVegaT1.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                downCycThetaT1.setText(String.format("%.4f", theta));

                //// calculate the TARGET2

                // using  recursive Target 1 for Target 2
                taret2buy = buyorsell(taret1buy, calculated_pricerange, baseratios.optiontagget2ratio , -1);
                downcyctarg2.setText(String.format("%.2f", taret2buy));
                greekDownCycTar2.setText(String.format("%.2f", taret2buy));

                Double refdownsellpr = calculatePremium(taret2buy, displaystrike1, imp_vol, getholddays, intRate, iscall);
                downCycPremiumt2.setText(String.format("%.4f", refdownsellpr));
                downCycTpT2.setText(String.format("%.3f", refdownsellpr));

                //Delta Target2
                targetd1 = calculation.get_d1(taret2buy,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                downCycDeltaT2.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                downCycGammaT2.setText(String.format("%.4f", gamma));

                omega = calculation.omega(taret2buy, delta, refdownsellpr);
                downCycOmegaT2.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                downCycVegaT2.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                downCycThetaT2.setText(String.format("%.4f", theta));


                //// calculate the TARGET3

                taret3buy = buyorsell(taret2buy, calculated_pricerange, baseratios.optiontagget3ratio , -1);
                downcyctarg3.setText(String.format("%.2f", taret3buy));
                greekDownCycTar3.setText(String.format("%.2f", taret3buy));

                Double refdownsell2pr = calculatePremium(taret3buy, displaystrike1, imp_vol, getholddays, intRate, iscall);
                downCycPremiumt3.setText(String.format("%.4f", refdownsell2pr));
                downCycTpT3.setText(String.format("%.3f", refdownsell2pr));

                //Delta Target3
                targetd1 = calculation.get_d1(taret3buy,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                downCycDeltaT3.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                downCycGammaT3.setText(String.format("%.4f", gamma));

                omega = calculation.omega(taret3buy, delta, refdownsell2pr);
                downCycOmegaT3.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                downCycVegaT3.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                downCycThetaT3.setText(String.format("%.4f", theta));

                //// calculate the TARGET4

                taret4buy = buyorsell(taret3buy, calculated_pricerange, baseratios.optiontagget4ratio , -1);
                downcyctarg4.setText(String.format("%.2f", taret4buy));
                greekDownCycTar4.setText(String.format("%.2f", taret4buy));

                Double refdownsellfinalpr = calculatePremium(taret4buy, displaystrike1, imp_vol, getholddays, intRate, iscall);
                downCycPremiumt4.setText(String.format("%.4f", refdownsellfinalpr));
                downCycTpT4.setText(String.format("%.3f", refdownsellfinalpr));

                //Delta Target4
                targetd1 = calculation.get_d1(taret4buy,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);
                delta = calculation.delta(targetd1,iscall);
                downCycDeltaT4.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                downCycGammaT4.setText(String.format("%.4f", gamma));

                omega = calculation.omega(taret4buy, delta, refdownsellfinalpr);
                downCycOmegaT4.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                downCycVegaT4.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                downCycThetaT4.setText(String.format("%.4f", theta));


                //// calculate the TARGET5

                taret5buy = buyorsell(taret4buy, calculated_pricerange, baseratios.optiontagget5ratio , -1);
                downcyctarg5.setText(String.format("%.2f", taret5buy));
                greekDownCycTar5.setText(String.format("%.2f", taret5buy));

                Double refdownsellpr1 = calculatePremium(taret5buy, displaystrike1, imp_vol, getholddays, intRate, iscall);
                downCycPremiumt5.setText(String.format("%.4f", refdownsellpr1));
                downCycTpT5.setText(String.format("%.3f", refdownsellpr1));

                //Delta Target5
                targetd1 = calculation.get_d1(taret5buy,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);

                delta = calculation.delta(targetd1,iscall);
                downCycDeltaT5.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                downCycGammaT5.setText(String.format("%.4f", gamma));

                omega = calculation.omega(taret5buy, delta, refdownsellpr1);
                downCycOmegaT5.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                downCycVegaT5.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                downCycThetaT5.setText(String.format("%.4f", theta));


                //// calculate the TARGET6

                taret6buy = buyorsell(taret5buy, calculated_pricerange, baseratios.optiontagget6ratio , -1);
                downcyctarg6.setText(String.format("%.2f", taret6buy));
                greekDownCycTar6.setText(String.format("%.2f", taret6buy));

                Double refdownsellpr5 = calculatePremium(taret6buy, displaystrike1, imp_vol, getholddays, intRate, iscall);
                downCycPremiumt6.setText(String.format("%.4f", refdownsellpr5));
                downCycTpT6.setText(String.format("%.3f", refdownsellpr5));

                //Delta Target6
                targetd1 = calculation.get_d1(taret6buy,displaystrike1,imp_vol,getholddays,intRate);
                targetd2 = calculation.get_d2(targetd1,imp_vol,getholddays);
                delta = calculation.delta(targetd1,iscall);
                downCycDeltaT6.setText(String.format("%.2f", delta));

                gamma = calculation.gamma(targetd1, ref_Price, getholddays, imp_vol);
                downCycGammaT6.setText(String.format("%.4f", gamma));

                omega = calculation.omega(taret6buy, delta, refdownsellpr5);
                downCycOmegaT6.setText(String.format("%.2f", omega));

                nd1 = calculation.get_nd1(targetd1);

                vega = calculation.vegaDisplay(ref_Price, getholddays, nd1);
                downCycVegaT6.setText(String.format("%.2f", vega));

                theta = calculation.theta(targetd1, targetd2, displaystrike1, ref_Price, getholddays, imp_vol, iscall);
                downCycThetaT6.setText(String.format("%.4f", theta));


                //// calculate the TARGET7

                taret7buy = buyorsell(taret6buy, calculated_pricerange, baseratios.optiontagget7ratio , -1);
                downcyctarg7.setText(String.format("%.2f", taret7buy));
                Double refdownsellpr7 = calculatePremium(taret7buy, displaystrike1, imp_vol, getholddays, intRate, iscall);
                downCycPremiumt7.setText(String.format("%.4f", refdownsellpr7));
            }

        } else {
            // These zeros are what the log records when the calculation did not run.
            imp_vol = 0.0;
            liveLtpdouble = 0.0;
            UnderLyingdouble = 0.0;
        }


        // database connectivity



        String emailid = getSystemId();
        // The log is written after every press, whether or not a ladder was computed.
        String getUrl = MessageFormat.format(allLinks.getUserIdUrl, emailid);

        try {
            appUserName = new SmartFinanceDatabaseDll().execute(getUrl).get();

            String calloption;

            // The option side is logged as the word Call or Put, taken from the shared iscall
            // flag.
            if (iscall)
                calloption = "Call";
                else
                    calloption = "Put";



            // Every number is turned into a string first, so it reaches the URL in Double.toString
            // form. MessageFormat would add the locale's grouping and keep at most three decimals.
            String refPrice1 = String.valueOf(ref_Price).replaceAll(",", "");
            String ltp1 = String.valueOf(liveLtpdouble).replaceAll(",", "");



            // The rate is logged as the fixed text 0.10; the monthly volatility from the last load
            // is logged next to the implied volatility.
            String getUrl1 = MessageFormat.format(allLinks.optionDatabaseUrl, appUserName, selectposins, selectposscp, selectposexp, String.valueOf(getholddays), String.valueOf(imp_vol), String.valueOf(_volatility),
                    refPrice1, displaystrike2, calloption, strikePremium2, "0.10", ltp1, String.valueOf(calculated_pricerange), String.valueOf(UnderLyingdouble));
            new SmartFinanceDatabaseDll().execute(getUrl1).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

    }


    /**
     * btnCalOptWeek writes the one-day price range here; it is static, so other classes can read
     * the last weekly range.
     */
    public  static Double pricerange;
//******************************** SELL WEEKLY***************
TextView greekDownCycSellweek;
    /**
     * This keeps its last value when a new expiry gives zero or fewer days, because btnCalOptWeek
     * assigns it only for a positive count.
     */
    public static Double getholddays_weekly;
    //-----------*********************************************WEEKLY VARIABLES**********************************------------------
    Double refPriceinbox1, sellprice;

    public void btnCalOptWeek(View view) {
        // Clear -----------------------------------------
        upcycbuyweek.setText("");
        upcyctarg1week.setText("");
        upcyctarg2week.setText("");
        upcyctarg3week.setText("");
        upcyctarg4week.setText("");
        upcyctarg5week.setText("");
        upcyctarg6week.setText("");
        downcycsellweek.setText("");
        downcyctarg1week.setText("");
        downcyctarg2week.setText("");
        downcyctarg3week.setText("");
        downcyctarg4week.setText("");
        downcyctarg5week.setText("");
        downcyctarg6week.setText("");
        upCycPremiumBuyweek.setText("");
        upCycPremiumt1week.setText("");
        upCycPremiumt2week.setText("");
        upCycPremiumt3week.setText("");
        upCycPremiumt4week.setText("");
        upCycPremiumt5week.setText("");
        upCycPremiumt6week.setText("");
        downCycPremiumSellweek.setText("");
        downCycPremiumt1week.setText("");
        downCycPremiumt2week.setText("");
        downCycPremiumt3week.setText("");
        downCycPremiumt4week.setText("");
        downCycPremiumt5week.setText("");
        downCycPremiumt6week.setText("");

                //Greek
        greekUpCycBuyweek.setText("");
        greekUpCycTar1week.setText("");
        greekUpCycTar2week.setText("");
        greekUpCycTar3week.setText("");
        greekUpCycTar4week.setText("");
        greekUpCycTar5week.setText("");
        greekUpCycTar6week.setText("");
        greekUpCycTar7week.setText("");
        greekDownCycSellweek.setText("");
        greekDownCycTar1week.setText("");
        greekDownCycTar2week.setText("");
        greekDownCycTar3week.setText("");
        greekDownCycTar4week.setText("");
        greekDownCycTar5week.setText("");
        greekDownCycTar6week.setText("");
        greekDownCycTar7week.setText("");

        upCycTpBuyweek.setText("");
        upCycTpT1week.setText("");
        upCycTpT2week.setText("");
        upCycTpT3week.setText("");
        upCycTpT4week.setText("");
        upCycTpT5week.setText("");
        upCycTpT6week.setText("");
        upCycTpT7week.setText("");
        downCycTpSellweek.setText("");
        downCycTpT1week.setText("");
        downCycTpT2week.setText("");
        downCycTpT3week.setText("");
        downCycTpT4week.setText("");
        downCycTpT5week.setText("");
        downCycTpT6.setText("");
        downCycTpT7week.setText("");

        upCycDeltaBuyweek.setText("");
        upCycDeltaT1week.setText("");
        upCycDeltaT2week.setText("");
        upCycDeltaT3week.setText("");
        upCycDeltaT4week.setText("");
        upCycDeltaT5week.setText("");
        upCycDeltaT6week.setText("");
        upCycDeltaT7week.setText("");
        downCycDeltaSellweek.setText("");
        downCycDeltaT1week.setText("");
        downCycDeltaT2week.setText("");
        downCycDeltaT3week.setText("");
        downCycDeltaT4week.setText("");
        downCycDeltaT5week.setText("");
        downCycDeltaT6week.setText("");
        downCycDeltaT7week.setText("");

        upCycGammaBuyweek.setText("");
        upCycGammaT1week.setText("");
        upCycGammaT2week.setText("");
        upCycGammaT3week.setText("");
        upCycGammaT4week.setText("");
        upCycGammaT5week.setText("");
        upCycGammaT6week.setText("");
        upCycGammaT7week.setText("");
        downCycGammaSellweek.setText("");
        downCycGammaT1week.setText("");
        downCycGammaT2week.setText("");
        downCycGammaT3week.setText("");
        downCycGammaT4week.setText("");
        downCycGammaT5week.setText("");
        downCycGammaT6week.setText("");
        downCycGammaT7.setText("");

        upCycOmegaBuyweek.setText("");
        upCycOmegaT1week.setText("");
        upCycOmegaT2week.setText("");
        upCycOmegaT3week.setText("");
        upCycOmegaT4week.setText("");
        upCycOmegaT5week.setText("");
        upCycOmegaT6week.setText("");
        upCycOmegaT7week.setText("");
        downCycOmegaSellweek.setText("");
        downCycOmegaT1week.setText("");
        downCycOmegaT2week.setText("");
        downCycOmegaT3.setText("");
        downCycOmegaT4week.setText("");
        downCycOmegaT5week.setText("");
        downCycOmegaT6week.setText("");
        downCycOmegaT7week.setText("");

        upCycVegaBuyweek.setText("");
        upCycVegaT1week.setText("");
        upCycVegaT2week.setText("");
        upCycVegaT3week.setText("");
        upCycVegaT4week.setText("");
        upCycVegaT5week.setText("");
        upCycVegaT6week.setText("");
        upCycVegaT7week.setText("");
        downCycVegaSellweek.setText("");
        downCycVegaT1week.setText("");
        downCycVegaT2week.setText("");
        downCycVegaT3week.setText("");
        downCycVegaT4week.setText("");
        downCycVegaT5week.setText("");
        downCycVegaT6week.setText("");
        downCycVegaT7week.setText("");

        upCycThetaBuyweek.setText("");
        upCycThetaT1week.setText("");
        upCycThetaT2week.setText("");
        upCycThetaT3week.setText("");
        upCycThetaT4week.setText("");
        upCycThetaT5week.setText("");
        upCycThetaT6week.setText("");
        upCycThetaT7week.setText("");
        downCycThetaSellweek.setText("");
        downCycThetaT1week.setText("");
        downCycThetaT2week.setText("");
        downCycThetaT3week.setText("");
        downCycThetaT4week.setText("");
        downCycThetaT5week.setText("");
        downCycThetaT6week.setText("");
        downCycThetaT7week.setText("");
        calculatedWeeklyIv.setText("");

        // The static flag is set before the calculation calls below and stays set until btnCalOpt
        // switches it off.
        calculation.weekly = true;

        new String();
        new String();
        new String();
        new String();
        new String();

        Double rate = 0.1;
        Double ivol=0.0;

        Double daysExp;

        // The weekly expiry from the last weekly load is used, counting today as one day.
        daysExp =noOfDays(selectposexp);

        //weekly
        String symb;

        refPriceinbox1 = stringToDouble1(weekRefprice.getText().toString()); // Week.....

        /*************Getting the Strike Price by the TextView Display****/
        symb = displaystrikeweek.getText().toString();
        // The strike text is parsed by helperCls here, while the premium and prices below use
        // stringToDouble1.
        Double strkPrc = helperCls.stringToDouble(symb);

         stikrPremium1 = stringToDouble1(strikePremiumWeek.getText().toString());

        Double Bprice = stringToDouble1(underLyingPrice);

        Double _d1;
        Double _d2;

        calculation cal = new calculation();

//-------------SYMBOL INFO--------------------------------------
        slctsymbolweek.setText(selectposscp);
        slctstrikeweek.setText(symb+calOrPut);

        slctsymboldownweek.setText(selectposscp);
        slctstrikedownweek.setText(symb+calOrPut);

// ************************** checking for the no of days for expiry******************************
        if (0.0 < daysExp) {
            // A non-positive count leaves the previous value, which the implied volatility call
            // then uses.
            getholddays_weekly = daysExp;
        }
        Double premiumPrice = stikrPremium1;
        Double ltp_temp = Bprice;
        //B.C. FORMULA
        ivol = cal.ImpliedVolatility(premiumPrice, getholddays_weekly, ltp_temp, strkPrc, rate, iscall);

        // one-day price range derived from the implied volatility
        Double displaysd = ltp_temp * ivol / Math.sqrt(365);

        // For example, an underlying of 1000 and a volatility of 0.20 give 1000 × 0.20 / √365 ≈
        // 10.468.
        pricerange = displaysd;   //Daily
        Double sdlen = (pricerange); /// For weekly and monthly
        // Entry offset of optionBuyratio (0.236) ranges. With the 10.468 example this is about
        // 2.470.
        Double pricerangenpt236 = sdlen * baseratios.optionBuyratio;
        // The entry prices sit one offset above and below the underlying itself; the weekly screen
        // has no open or LTP reference check.
        buyprice = ltp_temp + pricerangenpt236;
        sellprice = ltp_temp - pricerangenpt236;
        // Using the ratio fields, a 10.468 range puts Target 1 about 1.382 above the entry and
        // Target 2 another 2.617 above Target 1.
        buyTarget1 = buyprice + (ratio1) * sdlen;
        buyTarget2 = buyTarget1 + (ratio2) * sdlen;
        buyTarget3 = buyTarget2 + (ratio3) * sdlen;
        buyTarget4 = buyTarget3 + (ratio4) * sdlen;
        buyTarget5 = buyTarget4 + (ratio5) * sdlen;
        buyTarget6 = buyTarget5 + (ratio6) * sdlen;

        // The sell side subtracts the same steps, so the ladder is symmetric around the
        // underlying.
        sellTarget1 = sellprice - (ratio1) * sdlen;
        sellTarget2 = sellTarget1 - (ratio2) * sdlen;
        sellTarget3 = sellTarget2 - (ratio3) * sdlen;
        sellTarget4 = sellTarget3 - (ratio4) * sdlen;
        sellTarget5 = sellTarget4 - (ratio5) * sdlen;
        sellTarget6 = sellTarget5 - (ratio6) * sdlen;

        // The implied volatility is shown as a percentage with two decimals.
        calculatedWeeklyIv.setText(String.format("%.2f", ivol*100));

        Double buyEntryPrice = buyprice;
        Double bTar1 = buyTarget1;
        Double bTar2 = buyTarget2;
        Double bTar3 = buyTarget3;
        Double bTar4 = buyTarget4;
        Double bTar5 = buyTarget5;
        Double bTar6 = buyTarget6;

        Double sellEntryPrice = sellprice;
        Double sTar1 = sellTarget1;
        Double sTar2 = sellTarget2;
        Double sTar3 = sellTarget3;
        Double sTar4 = sellTarget4;
        Double sTar5 = sellTarget5;
        Double sTar6 = sellTarget6;

        Double RefPrice;
        Double Premium;
        Double Gamma ;
        Double Omega ;
        Double Theta ;
        Double Delta ;
        Double Vega ;

        if (iscall) {
            uptrend_entryTextweek.setText("BuyEntry");
            downtrend_entryTextweek.setText("SellEntry");
        } else {
            uptrend_entryTextweek.setText("SellEntry");
            downtrend_entryTextweek.setText("BuyEntry");
        }
        // Greek Dashboard
        //==========*****************************************Start******************************************************************==============
        ////*****Up cycle - reference price (T7) ************************************
        RefPrice = refPriceinbox1;
        greekUpCycTar7week.setText(String.format("%.2f", RefPrice) );

        Premium = stikrPremium1;
        upCycTpT7week.setText(String.format("%.3f", Premium) );

        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);

// **** Delta
        Delta = cal.delta( _d1, iscall);
        upCycDeltaT7week.setText(String.format("%.2f", Delta) );
//*******Gama
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        upCycGammaT7week.setText(String.format("%.4f", Gamma) );
//*******OMEGA
        Omega = cal.omega( RefPrice,Delta, premiumPrice);
        upCycOmegaT7week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        upCycVegaT7week.setText(String.format("%.2f", Vega) );
//*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        upCycThetaT7week.setText(String.format("%.4f", Theta) );

        //==========*****B u y***********************************************************************************************===========
        RefPrice = buyEntryPrice;
        upcycbuyweek.setText(String.format("%.2f", buyprice)) ;
        // Each weekly premium has the calculation class's static thetaspot subtracted, which the
        // monthly ladder does not do.
        Premium = calculatePremium(buyEntryPrice, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        upCycPremiumBuyweek.setText(String.format("%.4f", Premium) );
        greekUpCycBuyweek.setText(String.format("%.2f", buyprice)) ;
        upCycTpBuyweek.setText(String.format("%.3f", Premium));

        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        // **** Delta
        Delta = cal.delta( _d1, iscall);
        upCycDeltaBuyweek.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        upCycGammaBuyweek.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        upCycOmegaBuyweek.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        upCycVegaBuyweek.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        upCycThetaBuyweek.setText(String.format("%.4f", Theta) );
        //===========*****T1*************************************************************************************************===============
        RefPrice = bTar1;
        // The weekly targets come straight from the buyTarget fields computed above, so the ladder
        // needs no chained buyorsell calls.
        upcyctarg1week.setText(String.format("%.2f", buyTarget1));
        Premium = calculatePremium(bTar1, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        upCycPremiumt1week.setText(String.format("%.4f", Premium) );
        greekUpCycTar1week.setText(String.format("%.2f", RefPrice) );
        upCycTpT1week.setText(String.format("%.3f", Premium));

        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        // **** Delta
        Delta = cal.delta( _d1, iscall);
        upCycDeltaT1week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        upCycGammaT1week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        upCycOmegaT1week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        upCycVegaT1week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        upCycThetaT1week.setText(String.format("%.4f", Theta) );
        //===========*****T2*************************************************************************************************===============
        RefPrice = bTar2;
        upcyctarg2week.setText(String.format("%.2f", buyTarget2));
        Premium = calculatePremium(bTar2, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        upCycPremiumt2week.setText(String.format("%.4f", Premium) );
        greekUpCycTar2week.setText(String.format("%.2f", RefPrice) );
        upCycTpT2week.setText(String.format("%.3f", Premium));

        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        // **** Delta
        Delta = cal.delta( _d1, iscall);
        upCycDeltaT2week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        upCycGammaT2week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        upCycOmegaT2week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        upCycVegaT2week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        upCycThetaT2week.setText(String.format("%.4f", Theta) );
        //============*****T3****************************************************************************************================
        RefPrice = bTar3;
        upcyctarg3week.setText(String.format("%.2f", buyTarget3));
        Premium = calculatePremium(bTar3, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        upCycPremiumt3week.setText(String.format("%.4f", Premium) );
        greekUpCycTar3week.setText(String.format("%.2f", RefPrice) );
        upCycTpT3week.setText(String.format("%.3f", Premium));

        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        // **** Delta
        Delta = cal.delta( _d1, iscall);
        upCycDeltaT3week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        upCycGammaT3week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        upCycOmegaT3week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        upCycVegaT3week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        upCycThetaT3week.setText(String.format("%.4f", Theta) );
        //===========*****T4*************************************************************************************************===============
        RefPrice = bTar4;
        upcyctarg4week.setText(String.format("%.2f", buyTarget4));
        Premium = calculatePremium(bTar4, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        upCycPremiumt4week.setText(String.format("%.4f", Premium) );
        greekUpCycTar4week.setText(String.format("%.2f", RefPrice) );
        upCycTpT4week.setText(String.format("%.3f", Premium));

        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        // **** Delta
        Delta = cal.delta( _d1, iscall);
        upCycDeltaT4week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        upCycGammaT4week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        upCycOmegaT4week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        upCycVegaT4week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        upCycThetaT4week.setText(String.format("%.4f", Theta) );
//===========*****T5*************************************************************************************************===============
        RefPrice = bTar5;
        upcyctarg5week.setText(String.format("%.2f", buyTarget5));
        Premium = calculatePremium(bTar5, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        upCycPremiumt5week.setText(String.format("%.4f", Premium) );
        greekUpCycTar5week.setText(String.format("%.2f", RefPrice) );
        upCycTpT5week.setText(String.format("%.3f", Premium));

        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        // **** Delta
        Delta = cal.delta( _d1, iscall);
        upCycDeltaT5week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        upCycGammaT5week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        upCycOmegaT5week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        upCycVegaT5week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        upCycThetaT5week.setText(String.format("%.4f", Theta) );
        //===========*****T6*************************************************************************************************===============
        RefPrice = bTar6;
        upcyctarg6week.setText(String.format("%.2f", buyTarget6));
        Premium = calculatePremium(bTar6, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        upCycPremiumt6week.setText(String.format("%.4f", Premium) );
        greekUpCycTar6week.setText(String.format("%.2f", RefPrice) );
        upCycTpT6week.setText(String.format("%.3f", Premium));

        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        // **** Delta
        Delta = cal.delta( _d1, iscall);
        upCycDeltaT6week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        upCycGammaT6week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        upCycOmegaT6week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        upCycVegaT6week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        upCycThetaT6week.setText(String.format("%.4f", Theta) );
//**END of up cycle T6 ***************************************************************************************************
        //////*****Down cycle - reference price (T7) ************************************
        RefPrice = refPriceinbox1;
        greekDownCycTar7week.setText(String.format("%.2f", RefPrice) );
        Premium = stikrPremium1;
        downCycTpT7week.setText(String.format("%.3f", Premium) );
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
// **** Delta
        Delta = cal.delta( _d1, iscall);
        downCycDeltaT7week.setText(String.format("%.2f", Delta) );
//*******Gama
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        downCycGammaT7week.setText(String.format("%.4f", Gamma) );
//*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        downCycOmegaT7week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        downCycVegaT7week.setText(String.format("%.2f", Vega) );
//*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        downCycThetaT7week.setText(String.format("%.4f", Theta) );

        ///////////////////********E N T R Y   Sell   **********************
        RefPrice = sellEntryPrice;
        downcycsellweek.setText(String.format("%.2f", sellprice));
        Premium = calculatePremium(sellEntryPrice, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        downCycPremiumSellweek.setText(String.format("%.4f", Premium) );
        greekDownCycSellweek.setText(String.format("%.2f", RefPrice) );
        downCycTpSellweek.setText(String.format("%.3f", Premium));
// **** Delta
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        Delta = cal.delta( _d1, iscall);
        downCycDeltaSellweek.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        downCycGammaSellweek.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        downCycOmegaSellweek.setText(String.format("%.2f", Omega));
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        downCycVegaSellweek.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        downCycThetaSellweek.setText(String.format("%.4f", Theta) );

        //******S *T 1**********************************************************************************
        RefPrice = sTar1;
        downcyctarg1week.setText(String.format("%.2f", sellTarget1));
        Premium = calculatePremium(sTar1, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        downCycPremiumt1week.setText(String.format("%.4f", Premium) );
        greekDownCycTar1week.setText(String.format("%.2f", RefPrice) );
        downCycTpT1week.setText(String.format("%.3f", Premium));
// **** Delta
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        Delta = cal.delta( _d1, iscall);
        downCycDeltaT1week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        downCycGammaT1week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        downCycOmegaT1week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        downCycVegaT1week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        downCycThetaT1week.setText(String.format("%.4f", Theta) );
        //******S *T 2**********************************************************************************
        RefPrice = sTar2;
        downcyctarg2week.setText(String.format("%.2f", sellTarget2));
        Premium = calculatePremium(sTar2, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        downCycPremiumt2week.setText(String.format("%.4f", Premium) );
        greekDownCycTar2week.setText(String.format("%.2f", RefPrice) );
        downCycTpT2week.setText(String.format("%.3f", Premium));
        //Delta
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        Delta = cal.delta( _d1, iscall);
        downCycDeltaT2week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        downCycGammaT2week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        downCycOmegaT2week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        downCycVegaT2week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        downCycThetaT2week.setText(String.format("%.4f", Theta) );
        //******S *T 3**********************************************************************************
        RefPrice = sTar3;
        downcyctarg3week.setText(String.format("%.2f", sellTarget3));
        Premium = calculatePremium(sTar3, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        downCycPremiumt3week.setText(String.format("%.4f", Premium) );
        greekDownCycTar3week.setText(String.format("%.2f", RefPrice) );
        downCycTpT3week.setText(String.format("%.3f", Premium));
        //Delta
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        Delta = cal.delta( _d1, iscall);
        downCycDeltaT3week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        downCycGammaT3week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        downCycOmegaT3week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        downCycVegaT3week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        downCycThetaT3week.setText(String.format("%.4f", Theta) );
        //******S *T 4**********************************************************************************
        RefPrice = sTar4;
        downcyctarg4week.setText(String.format("%.2f", sellTarget4));
        Premium = calculatePremium(sTar4, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        downCycPremiumt4week.setText(String.format("%.4f", Premium) );
        greekDownCycTar4week.setText(String.format("%.2f", RefPrice) );
        downCycTpT4week.setText(String.format("%.3f", Premium));
//Delta
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        Delta = cal.delta( _d1, iscall);
        downCycDeltaT4week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        downCycGammaT4week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        downCycOmegaT4week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        downCycVegaT4week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        downCycThetaT4week.setText(String.format("%.4f", Theta) );
        //******S *T 5**********************************************************************************
        RefPrice = sTar5;
        downcyctarg5week.setText(String.format("%.2f", sellTarget5));
        Premium = calculatePremium(sTar5, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        downCycPremiumt5week.setText(String.format("%.4f", Premium) );
        greekDownCycTar5week.setText(String.format("%.2f", RefPrice) );
        downCycTpT5week.setText(String.format("%.3f", Premium));
//Delta
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        Delta = cal.delta( _d1, iscall);
        downCycDeltaT5week.setText(String.format("%.2f", Delta));
        //*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        downCycGammaT5week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        downCycOmegaT5week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        downCycVegaT5week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        downCycThetaT5week.setText(String.format("%.4f", Theta) );
        //******S *T 6**********************************************************************************
        RefPrice = sTar6;
        downcyctarg6week.setText(String.format("%.2f", sellTarget6));
        Premium = calculatePremium(sTar6, strkPrc, ivol, daysExp, rate, iscall) - calculation.thetaspot;
        downCycPremiumt6week.setText(String.format("%.4f", Premium));
        greekDownCycTar6week.setText(String.format("%.2f", RefPrice) );
        downCycTpT6week.setText(String.format("%.3f", Premium));
// **** Delta
        _d1 = cal.get_d1( RefPrice, strkPrc, ivol, daysExp, rate);
        _d2 = cal.get_d2( _d1, ivol, daysExp);
        Delta = cal.delta( _d1, iscall);
        downCycDeltaT6week.setText(String.format("%.2f", Delta));
//*******Gamma
        Gamma = cal.gamma( _d1, RefPrice,daysExp, ivol);
        downCycGammaT6week.setText(String.format("%.4f", Gamma) );
        //*******OMEGA
        Omega = cal.omega( RefPrice,Delta, Premium);
        downCycOmegaT6week.setText(String.format("%.2f", Omega) );
//*******vega
        Vega = cal.vega( _d1, RefPrice,daysExp);
        downCycVegaT6week.setText(String.format("%.2f", Vega) );
        //*******Theta
        Theta = cal.theta( _d1, _d2, strkPrc, RefPrice,daysExp, ivol, iscall);
        downCycThetaT6week.setText(String.format("%.4f", Theta) );


    }

    /**
     * The call strike listeners read premiums from this static list by the spinner position.
     */
    public static List<String> calltp = new ArrayList<>();


    public void callbtn(View view) {

        // The flag is shared by the weekly buttons too, so this choice also changes the side used
        // on the weekly screen.
        iscall = true;
        call.setBackgroundColor(Color.parseColor("#FF00FF"));
        put.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // checkcallput also switches which monthly strike spinner is visible.
        calOrPut = checkcallput(iscall);
        // end call condition

        // reset the values
        strikePremium.setText("");
    }
    public void callweekbtn(View view) {

        iscall = true;
        callWeek.setBackgroundColor(Color.parseColor("#FF00FF"));
        putWeek.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // The weekly button sets the same calOrPut field as the monthly one.
        calOrPut = checkweekcallput(iscall);
        // end call condition

        // reset the values
        strikePremiumWeek.setText("");
    }

    public void putbtn(View view) {
        iscall = false;
        put.setBackgroundColor(Color.parseColor("#FF00FF"));
        call.setBackgroundColor(Color.parseColor("#FFFFFF"));
        calOrPut = checkcallput(iscall);
        // end put condition

        // reset the values
        strikePremium.setText("");
    }

    public void putweekbtn(View view) {
        iscall = false;
        putWeek.setBackgroundColor(Color.parseColor("#FF00FF"));
        callWeek.setBackgroundColor(Color.parseColor("#FFFFFF"));
        calOrPut = checkweekcallput(iscall);
        // end put condition

        // reset the values
        strikePremiumWeek.setText("");
    }

    public void feedCalStrike(List<String> CALstrike) {
        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, CALstrike);
        // The adapter is cleared and then replaced, so the spinner rebuilds from the new list.
        callstrike.setAdapter(null);
        callstrike.setAdapter(adp1);
    }

    public void feedWeeklyCalStrike(List<String> CALstrike) {
        // The weekly strike spinners use a dialog item layout for their entries.
        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, CALstrike);
        callweekstrike.setAdapter(null);
        callweekstrike.setAdapter(adp1);
    }


    public void feedPutStrike(List<String> PUTstrike) {
        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, PUTstrike);
        putstrikeval.setAdapter(null);
        putstrikeval.setAdapter(adp1);
    }

    public void feedWeeklyPutStrike(List<String> PUTstrike) {
        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, PUTstrike);
        putweekstrike.setAdapter(null);
        putweekstrike.setAdapter(adp1);
    }

    public void selectcalstrike() {
        callstrike.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The position indexes calstrike for the strike and calltp for the premium, so the
                // two lists must be parallel.
                String[] Strike = calstrike.toArray(new String[0]);
                displaystrike.setText(Strike[position]);
                String[] calltp1 = calltp.toArray(new String[0]);
                strikePremium.setText(calltp1[position]);
                // data is filled next button change to load
                loading.setText("LOAD");
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
    }

    public void selectcalWeekstrike() {
        callweekstrike.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Weekly calls read the same static calstrike and calltp lists as the monthly
                // screen.
                String[] Strike = calstrike.toArray(new String[0]);
                displaystrikeweek.setText(Strike[position]);
                String[] calltp1 = calltp.toArray(new String[0]);
                strikePremiumWeek.setText(calltp1[position]);
                // data is filled next button change to load
                btnLoadweek.setText("LOAD");
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
    }

    public void selectPutStrike() {
        putstrikeval.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Puts use putstrike and putltp by the same position.
                String[] Strike = putstrike.toArray(new String[0]);
                displaystrike.setText(Strike[position]);
                String[] putltp1 = putltp.toArray(new String[0]);
                strikePremium.setText(putltp1[position]);
                loading.setText("LOAD");
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
    }

    public void selectPutWeekStrike() {
        putweekstrike.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                String[] Strike = putstrike.toArray(new String[0]);
                displaystrikeweek.setText(Strike[position]);
                String[] putltp1 = putltp.toArray(new String[0]);
                strikePremiumWeek.setText(putltp1[position]);
                btnLoadweek.setText("LOAD");
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
    }

    public String checkcallput(boolean calorput) {

        // CE shows the call spinner and hides the put spinner; PE does the opposite.
        if (calorput == true) {
            callstrike.setVisibility(View.VISIBLE);
            putstrikeval.setVisibility(View.GONE);
            return "CE";
        } else {
            callstrike.setVisibility(View.GONE);
            putstrikeval.setVisibility(View.VISIBLE);
            return "PE";
        }
    }
    public String checkweekcallput(boolean calorput) {

        // The weekly version also toggles the label shown above each spinner.
        if (calorput == true) {
            callWeekView.setVisibility(View.VISIBLE);
            callweekstrike.setVisibility(View.VISIBLE);
            putWeekView.setVisibility(View.GONE);
            putweekstrike.setVisibility(View.GONE);
            return "CE";
        } else {
            callWeekView.setVisibility(View.GONE);
            callweekstrike.setVisibility(View.GONE);
            putWeekView.setVisibility(View.VISIBLE);
            putweekstrike.setVisibility(View.VISIBLE);
            return "PE";
        }
    }
    public void feedOptionScript(String data) {
        List<String> scriptName = new ArrayList<>();
        SmartFinanceDatabaseDll backgroundTask = new SmartFinanceDatabaseDll();
        try {
            // The reply is also kept in completeSite, overwriting whatever an earlier load stored
            // there.
            completeSite = backgroundTask.execute(data).get();
            scriptName = stringToList(completeSite);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, scriptName);
        scriptposOptions.setAdapter(adp1);
        scriptposOptions.setThreshold(1);
    }
    public void feedOptionWeekScript(String data) {
        List<String> scriptName = new ArrayList<>();
        SmartFinanceDatabaseDll backgroundTask = new SmartFinanceDatabaseDll();
        try {
            completeSite = backgroundTask.execute(data).get();
            scriptName = stringToList(completeSite);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, scriptName);
        scriptCodeOptWeek.setAdapter(adp1);
        scriptCodeOptWeek.setThreshold(1);
    }


    /**
     * Static, so other classes can call it without an activity instance.
     */
    public static List<String> stringToList(String data) {

        // Splits on newline only. String.split drops trailing empty strings, so "A\nB\n" gives [A,
        // B], but an empty input gives one empty entry, and "\r\n" endings leave "\r" on each
        // item. null, a failed download, gives no entry.
        if (data == null) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(data.split("\n")));
    }

    public List<String> stringToList2(String data) {

        // Unlike stringToList, this has no null check, so callers must pass a non-null reply.
        return new ArrayList<>(Arrays.asList(data.split("<br>")));
    }

    public void feedOptionExpiry(String data) {

        // The shared reply is cleared first, so a failed download leaves null rather than the
        // previous text.
        completeSite = null;
        List<String> scriptName = new ArrayList<>();

        SmartFinanceDatabaseDll backgroundTask = new SmartFinanceDatabaseDll();
        try {
            completeSite = backgroundTask.execute(data).get();
            scriptName = stringToList(completeSite);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, scriptName);
        // Replacing the adapter moves the selection to the first entry, which btnLoadweek then
        // reads as the monthly expiry.
        expirypos.setAdapter(adp1);
    }

    public void feedOptionWeekExpiry(String data) {

        completeSite = null;
        List<String> scriptName = new ArrayList<>();

        SmartFinanceDatabaseDll backgroundTask = new SmartFinanceDatabaseDll();
        try {
            completeSite = backgroundTask.execute(data).get();
            scriptName = stringToList(completeSite);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, scriptName);
        expiryweek.setAdapter(adp1);
    }

    public static JsonObject convertToJSON(String jsonString) {

        JsonParser parser = new JsonParser();
        // Gson throws if the text is not valid JSON, and getAsJsonObject throws if the top level
        // is not an object.
        JsonElement jsonElement = parser.parse(jsonString);
        jsonElement = parser.parse(jsonString);
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        return jsonObject;
    }


    static void convertDownloadedSiteToJson(String data) {
        // The result goes into the static json field, replacing the previous object.
        json = convertToJSON(data);
    }

    void feedLiveDataCls() {
        // These copies let the option calculators keep the values even if another parse resets the
        // statics.
        open = getOPEN;
        liveLtp = getLTP;
        underLyingPrice = getUnderlyingValue;

    }// end of feeddata

    private Double calculatePremium(Double underLyingPrice, Double Displystrike, Double ImpliedVol, Double daysLeftInExpirywithB, Double riskFreeRate, boolean iscall) {

        // The premium comes from d1 and d2 at this underlying price, strike, volatility, days and
        // rate, for a call or a put as iscall says.
        Double getD1 = reportImpliedVolatilityCalculation.get_d1(underLyingPrice, Displystrike, ImpliedVol, daysLeftInExpirywithB, riskFreeRate);

        //Getting d2 from d1
        Double getD2 = reportImpliedVolatilityCalculation.get_d2(getD1, ImpliedVol, daysLeftInExpirywithB);

        Double getOptionalPrice = reportImpliedVolatilityCalculation.get_Premium(underLyingPrice, getD1, getD2, Displystrike, riskFreeRate, daysLeftInExpirywithB, iscall);

        return getOptionalPrice;
    }

    public static void hideKeyBoard1(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        if (view != null) {
            // HIDE_NOT_ALWAYS asks the input method to hide unless the user forced it open.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static Double stringToDouble1(String someValue) {

        // US format accepts a dot decimal and comma grouping. For example, 1,234.5 reads as
        // 1234.5, and a leading number such as 12.5x reads as 12.5.
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        Number number = null;
        try {
            number = format.parse(someValue);
        } catch (ParseException e) {
        }
        // An empty or unparseable text gives 0, so callers can test their text before using it.
        double sum = number == null ? 0 : number.doubleValue();
        return sum;
    }

    /**
     * Today is formatted and reparsed with the same pattern so the time of day is dropped and the
     * difference counts whole days. Month abbreviations are English whatever the device's locale, and
     * the expiry text must match "ddMMMyyy".
     */
    public double noOfDays(String expiry1) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dates
                = new SimpleDateFormat("ddMMMyyy", Locale.ENGLISH);

        Date currentDate = new Date();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMMyyy", Locale.ENGLISH);
        String newDate = dateFormat.format(currentDate).toUpperCase();
        double noOfDays;
        try {

            // parse method is used to parse
            // the text from a string to
            // produce the date
            Date d1 = dates.parse(newDate);
            Date d2 = dates.parse(expiry1);
            long difference_In_Time
                    = d2.getTime() - d1.getTime();

            // Calculate time difference
            // in days
            noOfDays
                    = difference_In_Time
                    / (1000.0 * 60 * 60 * 24);
        }

        // Catch the Exception
        catch (ParseException e) {
            e.printStackTrace();
            noOfDays = 0.0;
        }
        // The +1 counts today. For example, an expiry seven days away gives 8.0, and text that
        // cannot be parsed gives 1.0.
        return noOfDays + 1.0;
    }

    public void premium(View view) {
        // These two toggles keep exactly one of the premium and greek tables visible on each
        // screen.
        premiumtable.setVisibility(View.VISIBLE);
        greektable.setVisibility(View.GONE);
    }

    public void premiumweek(View view) {
        premiumweektable.setVisibility(View.VISIBLE);
        greekweektable.setVisibility(View.GONE);
    }

    public void greek(View view) {
        premiumtable.setVisibility(View.GONE);
        greektable.setVisibility(View.VISIBLE);

    }
    public void greekweek(View view) {
        premiumweektable.setVisibility(View.GONE);
        greekweektable.setVisibility(View.VISIBLE);

    }


    // weekly option btn
    public void optionWeekbtnIntraday(View view) {
        // Only the button colour changes; no calculation mode is stored.
        optionIntraWeekBtn.setBackgroundColor(Color.parseColor("#1E90FF"));
    }


    // Reports
    // load report data
    public void loadReportData(View view) {
        List<List>call=new ArrayList<>();
        // The expiry has all whitespace removed before the request, as in the option loaders.
        call=reportLoadData.loadDataForOption(reportInstrumentSpinner.getSelectedItem().toString(),reportScriptCode.getText().toString(),reportExpiryDate.getSelectedItem().toString().replaceAll("\\s+",""));
        // An empty result stops here with an alert, and the input step stays visible.
        if (call.isEmpty()) {
            alertBox("Data is not loaded.Please try after some time");
            return;
        }
        // The result must hold six lists, read as call volatility, call strike and call LTP at
        // positions 0 to 2, and put volatility, put strike and put LTP at positions 3 to 5.
        List<List>callImpliedVol=call.get(0);
        List<List>putImpliedVol=call.get(3);
        Boolean iscall=isreportcall;
        List<List>cutCallStrike=call.get(1);
        List<List>cutPutStrike=call.get(4);
        List<List>cutCallLtp=call.get(2);
        List<List>cutPutLtp=call.get(5);
        // This installs the Analyse click handler with these lists; it does not analyse yet.
        analyseBtn(callImpliedVol,putImpliedVol,iscall,cutCallStrike,cutPutStrike,cutCallLtp,cutPutLtp);

        // Hide or display the layout as per view;
        calculateLayout.setVisibility(View.GONE);
        conditionLayout.setVisibility(View.VISIBLE);
        reportLayout.setVisibility(View.GONE);
    }
    public void reLoad(View view) {

        // Hide or display the layout as per view;
        calculateLayout.setVisibility(View.VISIBLE);
        conditionLayout.setVisibility(View.GONE);
        reportLayout.setVisibility(View.GONE);
    }

    public void analyseBtn(final List<List>callimpliedvolList, final List<List> putimpliedvolList, final Boolean iscall, final List<List> cutCallStrike, final List<List> cutPutStrike, final List<List> cutCallLtp, final List<List> cutPutLtp) {
        // Each load installs a new listener that captures the latest lists, replacing the one from
        // the previous load.
        analyse.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The option classes' static MainActivity instances repoint displayCalculatedValues
                // at themselves; the tables are this activity's.
                obj = new displayCalculatedValues(MainActivity.this);
                String underlying=optionSpinner.getSelectedItem().toString();
                String condition=conditionSpinner.getSelectedItem().toString();
                String daysToComplete=parameterSpinner.getSelectedItem().toString();
                // Method to clear the table before
                displayCalculatedValues.clearTable();
                // method to analyse data
                reportDataAnalyse.analyseData(underlying,condition,daysToComplete);

                strikeToT7.clear();
                strikeToT7Put.clear();
                // display arraylist
                displayCallTargets.clear();
                displayPutTargets.clear();
                // clear the report table
                displayCalculatedValues.clearTable();
                // The report reference is copied just before pricing, so it reflects whatever the
                // analysis last stored.
                ref_price=ref_price1;
                // ALL prices both sides. Otherwise reportcall and reportput each add their side;
                // both false adds nothing.
                if(allbtn)
                {
                    loadObj.calculatePremium(callimpliedvolList,cutCallLtp,cutCallStrike,true,daysToComplete);
                    loadObj.calculatePremium(putimpliedvolList,cutPutLtp,cutPutStrike,false,daysToComplete);

                }
                else
                {
                    if(reportcall)
                    {
                        loadObj.calculatePremium(callimpliedvolList,cutCallLtp,cutCallStrike,true,daysToComplete);
                    }
                    if(reportput)
                    {
                        loadObj.calculatePremium(putimpliedvolList,cutPutLtp,cutPutStrike,false,daysToComplete);
                    }
                }

                // Hide or display the layout as per view;
                calculateLayout.setVisibility(View.GONE);
                conditionLayout.setVisibility(View.GONE);
                reportLayout.setVisibility(View.VISIBLE);



            }
        });
    }
    public void reAnalyse(View view) {

        // Hide or display the layout as per view;
        calculateLayout.setVisibility(View.GONE);
        conditionLayout.setVisibility(View.VISIBLE);
        reportLayout.setVisibility(View.GONE);
    }
    public void reportfeedScript(String data) {
        List<String> scriptName=new ArrayList<>();
        SmartFinanceDatabaseDll backgroundTask = new SmartFinanceDatabaseDll();
        try {
            String completeSite = backgroundTask.execute(data).get();
            // Report lists use stringToList1, so a failed download gives an empty list.
            scriptName=stringToList1(completeSite);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.select_dialog_multichoice, scriptName);
        reportScriptCode.setAdapter(adp1);
        reportScriptCode.setThreshold(1);
    }

    public void reportfeedExpiry(String data) {
        List<String> Expiry=new ArrayList<>();
        SmartFinanceDatabaseDll backgroundTask = new SmartFinanceDatabaseDll();
        try {
            String completeSite = backgroundTask.execute(data).get();
            Expiry=stringToList1(completeSite);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.select_dialog_multichoice, Expiry);
        reportExpiryDate.setAdapter(adp1);
    }
    public void parameter(String data) {
        // Each line of the parameter text becomes one spinner entry.
        List<String> par = stringToList1(data);
        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.select_dialog_multichoice, par);
        parameterSpinner.setAdapter(adp1);

    }

    // stocks
    public void stockFeedExpiry(String data) {

        List<String> scriptName=new ArrayList<>();

        SmartFinanceDatabaseDll backgroundTask = new SmartFinanceDatabaseDll();
        try {
            String completeSite = backgroundTask.execute(data).get();
            // The scanner uses its own splitter, which behaves the same as stringToList.
            scriptName=stringToListStock(completeSite);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, scriptName);
        stocksExpiry.setAdapter(adp1);
    }

    public List<String> stringToListStock(String data) {

        if (data == null) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(data.split("\n")));
    }

    public void btnIntraday(View view) {
        // Intraday and positional flags are always set as a pair, so exactly one is true after
        // either button.
        stockIntraday=true;
        stockPositional=false;
        stockIntradayBtn.setBackgroundColor(Color.parseColor("#1E90FF"));
        stockPositionalBtn.setBackgroundColor(Color.parseColor("#FFFFFF"));
        stockReportBtnCalculate.setEnabled(true);
        // hide positional days
        enterPositionalDays.setVisibility(View.GONE);

    }

    public void btnPositional(View view) {
        stockIntraday=false;
        stockPositional=true;
        stockIntradayBtn.setBackgroundColor(Color.parseColor("#FFFFFF"));
        stockPositionalBtn.setBackgroundColor(Color.parseColor("#1E90FF"));
        stockReportBtnCalculate.setEnabled(true);
        // show positional days
        enterPositionalDays.setVisibility(View.VISIBLE);

    }


    public void loadBtnForStocks(View view)
    {



        // All scanner result lists are cleared first, so the analysis sees only this load's
        // symbols.
        stockUptrend.clear();
        stockDowntrend.clear();
        leftOutStocks.clear();
        leftOutStocksGapdown.clear();
        adjustedStocksOfGapupAndGapdown.clear();
        volatility.clear();
        calculatedTargetsUsingOpenprice.clear();
        calculatedTargetsUsingOpenpriceForGapdown.clear();
        calculatedTargetsBetweenBuyAndSellEntry.clear();


        // The chosen expiry, with whitespace removed, selects which day's data the four downloads
        // return.
        String pe = stocksExpiry.getSelectedItem().toString().replaceAll("\\s+","");
        ArrayList<String> stocksSymbolFromApi;
        ArrayList<String> prevDaysLtp;
        ArrayList<String> openprice;
        ArrayList<String> thirtyDaysLtp;



        //Stock name
        stocksSymbolFromApi = spliData(dataDownloadFromDatabase.dataDownload(pe,allLinks.symbols),allLinks.symbols);

        //prev days ltp
        prevDaysLtp = spliData(dataDownloadFromDatabase.dataDownload(pe,allLinks.prevDaysLtpUrl),allLinks.prevDaysLtpUrl);

        //open price
        openprice = spliData(dataDownloadFromDatabase.dataDownload(pe,allLinks.openpriceUrl), allLinks.openpriceUrl);

        //11 days ltp
        thirtyDaysLtp = spliData(dataDownloadFromDatabase.dataDownload(pe,allLinks._11daysLtpUrl),allLinks._11daysLtpUrl);

        // calculate the targets from the data downloaded from the server
        targetCalculationForStocks.calculateTargets(stocksSymbolFromApi,prevDaysLtp,openprice,thirtyDaysLtp.toArray(new String[0]));


        // analyse button
        analyseStocksBtn(stocksSymbolFromApi);

        // front layout hidden, back layout appeared
        load_Layout.setVisibility(View.GONE);
        analyse_Layout.setVisibility(View.VISIBLE);
        display_Layout.setVisibility(View.GONE);

    }



    public void reloadStocksBtn(View view)
    {
        // front layout appear after back has been hid
        load_Layout.setVisibility(View.VISIBLE);
        analyse_Layout.setVisibility(View.GONE);
        display_Layout.setVisibility(View.GONE);
    }


    public void analyseStocksBtn(final ArrayList<String> symbol)
    {

        analyse_stock_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                stockBuyEntry.setText("");
                stockUpT1.setText("");
                stockUpT2.setText("");
                stockUpT3.setText("");
                stockUpT4.setText("");
                stockUpT5.setText("");
                stockUpT6.setText("");
                stockUpT7.setText("");

                stockSellEntry.setText("");
                stockDownT1.setText("");
                stockDownT2.setText("");
                stockDownT3.setText("");
                stockDownT4.setText("");
                stockDownT5.setText("");
                stockDownT6.setText("");
                stockDownT7.setText("");

                new ArrayList<>();

                // The analysis reads the filter label and fills the static lists and flags that
                // the checks below read.
                stockAnalyse.analyseStocks(stockOptionSpinner.getSelectedItem().toString());
                 // Each true flag refills the spinner, so when several are true the last one
                 // checked decides what is shown.
                 if(StocksLeftOutGapUp)
                 {
                      stockToBeFilledInSpinner(symbol, calculatedTargetsUsingOpenprice);
                 }

                if(StocksLeftOutGapDown)
                {
                    stockToBeFilledInSpinner(symbol, calculatedTargetsUsingOpenpriceForGapdown);
                }

                if(StocksBetweenBuyAndSellEntry)
                {
                    stockToBeFilledInSpinner(symbol,calculatedTargetsBetweenBuyAndSellEntry);
                }

                if (uptrendStocks)
                {
                    stockToBeFilledInSpinner(symbol, stockUptrend);
                }

                if (downtrendStocks)
                {
                    stockToBeFilledInSpinner(symbol, stockDowntrend);
                }



               // Targets for the selected stock are shown from the full symbol list.
               displayTargetsOfSelectedStock.viewTargets(symbol);


                // back layout hidden, main layout appeared
                load_Layout.setVisibility(View.GONE);
                analyse_Layout.setVisibility(View.GONE);
                display_Layout.setVisibility(View.VISIBLE);


            }


        });
    }


    public void reAnalyseStocksBtn(View view)
    {
        // analyse layout appears, the others are hidden
        load_Layout.setVisibility(View.GONE);
        analyse_Layout.setVisibility(View.VISIBLE);
        display_Layout.setVisibility(View.GONE);
    }



    public void stockToBeFilledInSpinner(ArrayList<String> stocksSymbolFromApi, ArrayList<String> listOfLeftOutStocks)
    {



        ArrayList<String> output = new ArrayList<>();

        // The output keeps the order of the filter list, and adds a symbol once for every equal
        // entry in the full list.
        for (int i=0;i<=listOfLeftOutStocks.size()-1;i++)
        {

            for (int j=0;j<=stocksSymbolFromApi.size()-1;j++)
            {
                if (listOfLeftOutStocks.get(i).equals(stocksSymbolFromApi.get(j)))
                {
                    output.add(stocksSymbolFromApi.get(j));
                }

            }
        }


        ArrayAdapter<String> stockFeed = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, output);
        feedFilteredStocks.setAdapter(stockFeed);

        String j = String.valueOf(output.size());
        // The count shown equals the number of spinner entries.
        noOfStocks.setText(j);
    }




    public ArrayList spliData(String data, String url)
    {

        ArrayList<String> sample = new ArrayList<>();
        String [] splited;

        // The URL decides the separator, so the 11-day URL must match allLinks._11daysLtpUrl
        // exactly.
        if (url.equals(allLinks._11daysLtpUrl))
        {
            splited = data.split("!");
        }
        else
        {
            splited = data.split(",");
        }


        // String.split drops trailing empty pieces, so a,b, gives two items.
        for(String s : splited)
        {
            sample.add(s);
        }

        return sample;
    }




    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // No selection needs no action, so each section keeps its last lists.
        return;
    }





    public void alertBox(String message)
    {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // Like messageBox, this dialog closes only through Close.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Close",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                });


        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.setTitle("Alert Box");

        alert.show();
    }



    public class JsonTask extends AsyncTask<String,String,String>
    {
        protected void onPreExecute()
        {
            super.onPreExecute();

            // The dialog is shown before the request starts; because callers block on get(), it
            // may not appear until the request finishes.
            pd = new ProgressDialog(MainActivity.this);
            pd.setMessage("Please wait");
            pd.setCancelable(false);
            pd.show();
        }



        protected String doInBackground(String... params)
        {


            HttpURLConnection connection = null;
            BufferedReader reader = null;

            try
            {
                // The shared static field is cleared first, so a failed request returns null
                // rather than an older reply.
                responseString = null;
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();


                // response
                InputStream stream = connection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuffer buf= new StringBuffer();
                String line;

                while((line = reader.readLine())!= null)
                {
                    // Each line is appended with a newline, so the reply gains a final newline
                    // even when the server sends none.
                    buf.append(line + "\n");
                    Log.d("Response: ", "> " + line);
                }

                responseString = buf.toString();
                // The dialog is dismissed here on success and again in onPostExecute if it is
                // still showing.
                pd.dismiss();

            } catch(MalformedURLException e){
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Callers treat a null return as a failed request and take their fallback path.
            return responseString;
        }


        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            // The check avoids dismissing a dialog that the background step has already closed.
            if (pd.isShowing()){
                pd.dismiss();
            }
        }

    }







    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connect = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both calls must agree: an active network that is not yet connected counts as
        // unavailable.
        return connect.getActiveNetworkInfo() != null && connect.getActiveNetworkInfo().isConnected();

    }


    public static  String stripHtml(String html)
    {
        // The result starts at [{ and stops just before }]. If either marker is missing, indexOf
        // returns -1 and substring throws.
        return html.substring(html.indexOf("[{"), html.indexOf("}]"));
    }


    public void get_splitted_value(String[] data)
    {
        getOPEN = "";
        getPreviousClose = "";
        getLTP = "";
        getHIGH = "";
        getLOW = "";

        for(String sample : data)
        {
            // Commas are removed first so grouped numbers parse. For example, lastPrice":1,234.50
            // becomes 1234.50.
            String sampleone = sample.replace(",","");

            // The checks run in order and stop at the first match, so open is tested before the
            // other keys in each piece.
            if (sampleone.contains("open"))
            {

                // Only digits and dots survive, so a minus sign is dropped and the value keeps its
                // magnitude only.
                getOPEN = sampleone.replaceAll("[^0-9.]", "");
            }


            else if (sampleone.contains("previousClose"))
            {
                getPreviousClose = sampleone.replaceAll("[^0-9.]","");
            }

            else if (sampleone.contains("lastPrice"))
            {
                getLTP = sampleone.replaceAll("[^0-9.]","");
            }

            else if (sampleone.contains("dayHigh"))
            {
                getHIGH = sampleone.replaceAll("[^0-9.]", "");
            }

            else if (sampleone.contains("dayLow"))
            {
                getLOW = sampleone.replaceAll("[^0-9.]", "");
            }



        }

        Log.d("open", getOPEN);
        Log.d("previousClose", getPreviousClose);
        Log.d("lastPrice", getLTP);
        Log.d("dayHigh", getHIGH);
        Log.d("dayLow", getLOW);


    }





    public static void get_splitted_value_Futures(String[] data)
    {
        getOPEN = "";
        getPreviousClose = "";
        getLTP = "";
        getHIGH = "";
        getLOW = "";
        getMarketLot = "";
        getUnderlyingValue = "";

        for(String sample : data)
        {
            String sampleone = sample.replace(",","");

            // Futures replies use different key names from equity replies, such as openPrice and
            // prevClose.
            if (sampleone.contains("openPrice"))
            {

                getOPEN = sampleone.replaceAll("[^0-9.]", "");
            }


            else if (sampleone.contains("prevClose"))
            {
                getPreviousClose = sampleone.replaceAll("[^0-9.]", "");
            }

            else if (sampleone.contains("lastPrice"))
            {
                getLTP = sampleone.replaceAll("[^0-9.]", "");
            }

            else if (sampleone.contains("highPrice"))
            {
                getHIGH = sampleone.replaceAll("[^0-9.]", "");
            }

            else if (sampleone.contains("marketLot"))
            {
                getMarketLot = sampleone.replaceAll("[^0-9.]", "");
            }

            else if (sampleone.contains("underlyingValue"))
            {
                getUnderlyingValue = sampleone.replaceAll("[^0-9.]", "");
            }

            else if (sampleone.contains("lowPrice"))
            {
                getLOW = sampleone.replaceAll("[^0-9.]", "");
            }

        }

        Log.d("open", getOPEN);
        Log.d("previousClose", getPreviousClose);
        Log.d("lastPrice", getLTP);
        Log.d("dayHigh", getHIGH);
        Log.d("dayLow", getLOW);
        Log.d("marketLot", getMarketLot);
        Log.d("underlyingValue", getUnderlyingValue);


    }



    public double buyorsell(double spotPrice, double pricerange,double ratio, int buysell)
    {
        // The direction sets the side. For example, spot 100, range 10 and ratio 0.5 give 105 for
        // 1 and 95 for -1.
        double origin = spotPrice + (pricerange*ratio*buysell);
        return origin;
    }
}
