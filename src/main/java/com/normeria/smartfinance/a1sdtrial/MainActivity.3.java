package com.normeria.smartfinance.a1sdtrial;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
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
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.normeria.smartfinance.a1sdtrial.DLL.SmartFinanceDatabaseDll;
import com.normeria.smartfinance.a1sdtrial.URL.allLinks;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * One activity holds login, registration and all analysis sections, and switches between them by
 * visibility. Every spinner here registers this same activity as its OnItemSelectedListener.
 * onItemSelected therefore has to tell the spinners apart by the AdapterView it receives.
 */
public class MainActivity extends AppCompatActivity
    implements NavigationView.OnNavigationItemSelectedListener , AdapterView.OnItemSelectedListener{

    /**
     * Static view fields are reachable from other classes without an instance. Each onCreate
     * overwrites them, so they point at the views of the most recently created MainActivity.
     */
    public static Button buyAndt1Btn;
    public static TableLayout callBuyTable,callDowntrendTable,callDowntrendTargetTable,callSellTable,callTargets,calltableReport;
    public static TextView changeTarget1,changeTarget2,changeTargetPut1,changeTargetPut2;
    public static Spinner conditionSpinner;
    public static Button displayTargetsOfSelectedStockBtn;
    public static TextView downtrendTarget1,downtrendTarget2;
    public static EditText enterPositionalDays;
    public static TextView expiryDates;
    public static Spinner feedFilteredStocks;
    public static LinearLayout loginlayout;
    public static Spinner optionSpinner,parameterSpinner;
    public static TableLayout putBuyTable,putSellTable,putTableReport,putTargets;
    public static Spinner reportExpiryDate,reportInstrumentSpinner;
    static Button reportbtnCalculate;
    public static TextView sellDownTrendview1,sellDownTrendview2;
    public static TableLayout sellDowntrendTable,sellDowntrendTargetTable;
    public static TextView stockBuyEntry,stockDownT1,stockDownT2,stockDownT3,stockDownT4,stockDownT5,stockDownT6,stockDownT7;
    static Spinner stockOptionSpinner;
    public static TextView stockSellEntry,stockUpT1,stockUpT2,stockUpT3,stockUpT4,stockUpT5,stockUpT6,stockUpT7;
    public static Button t2Andt3BtnNext,t2Andt3BtnPrev,t4Andt5BtnNext,t4Andt5BtnPrev,t7BtnPrev;
    public static LinearLayout user_register,user_to_login;
    /**
     * Static lists are shared by every MainActivity instance and keep their contents when the
     * activity is recreated.
     */
    public static List<String> calstrike = new ArrayList<>();
    public static List<String> putstrike = new ArrayList<>();
    /**
     * Boxed so it can hold null as a third state. Unboxing it to boolean while it is null throws
     * NullPointerException.
     */
    public static Boolean stockIntraday = null;
    Button Entry,Final;
    LinearLayout In_Sc_Ex;
    ArrayList<String> Instrument;
    LinearLayout access_application;
    Button analyse;
    LinearLayout analyse_Layout;
    Button analyse_stock_btn;
    TextView analysisLink;
    String appUserName;
    Button btnCalculate,btnEntryweek,btnFinalweek,btnLoadweek;
    LinearLayout calculateLayout;
    TextView calculatedWeeklyIv;
    EditText calculatediv;
    RadioButton call,callWeek;
    TextView callWeekView;
    Spinner callstrike,callweekstrike;
    LinearLayout changeTarget;
    EditText city;
    LinearLayout commodity_link;
    WebView commodity_web;
    LinearLayout conditionLayout;
    LinearLayout cycle_one,cycle_three,cycle_two;
    LinearLayout display_Layout;
    EditText displaystrike;
    TextView displaystrikeweek;
    TextView downCycDeltaSell, downCycDeltaSellweek, downCycDeltaT1, downCycDeltaT1week, downCycDeltaT2, downCycDeltaT2week, downCycDeltaT3, downCycDeltaT3week, downCycDeltaT4, downCycDeltaT4week, downCycDeltaT5, downCycDeltaT5week, downCycDeltaT6, downCycDeltaT6week, downCycDeltaT7, downCycDeltaT7week;
    TextView downCycGammaSell, downCycGammaSellweek, downCycGammaT1, downCycGammaT1week, downCycGammaT2, downCycGammaT2week, downCycGammaT3, downCycGammaT3week, downCycGammaT4, downCycGammaT4week, downCycGammaT5, downCycGammaT5week, downCycGammaT6, downCycGammaT6week, downCycGammaT7, downCycGammaT7week;
    TextView downCycOmegaSell, downCycOmegaSellweek, downCycOmegaT1, downCycOmegaT1week, downCycOmegaT2, downCycOmegaT2week, downCycOmegaT3, downCycOmegaT3week, downCycOmegaT4;
    TextView downcycsell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById. Until the layout is set, every lookup returns null.
        setContentView(R.layout.activity_main);
        //Connectivity------------------------------------------------------------------------------
        if(isNetworkAvailable(this)){
        } else {
            Toast.makeText(this, "No Internet connection", Toast.LENGTH_LONG).show();
            // finish() only asks for the activity to close. The rest of onCreate still runs, so
            // every view lookup and the user-name request below happen even without a connection.
            finish();
        }

        input_userid=findViewById(R.id.input_username);  //UserID
        expiryDates = findViewById(R.id.expiryDates);


        newUser = findViewById(R.id.newUser);
        // The listener reads user_to_login and user_register, which are assigned further down in
        // this method. This works because a click cannot be delivered before onCreate returns, and
        // by then both are set.
        newUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches from login to registration: the login section is hidden and the
                // registration section is shown.
                user_to_login.setVisibility(View.GONE);
                user_register.setVisibility(View.VISIBLE);

            }
        });

        access_application=findViewById(R.id.access_application);
        loginlayout = findViewById(R.id.loginlayout);

        getDisclaimer=(TextView)findViewById(R.id.getDisclaimer);
        userManualLink = findViewById(R.id.userManualLink);
        // making link clickable
        userManualLink.setText(Html.fromHtml("<a href=\"https://www.vendor.example/1-sd-aap-user-manual.pdf\">Open 1SD app user manual</a> "));
        // Without LinkMovementMethod the anchor is drawn as a link, but taps on it do nothing.
        userManualLink.setMovementMethod(LinkMovementMethod.getInstance());



        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar before the drawer toggle is built on it.
        setSupportActionBar(toolbar);

        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Draws the navigation icon to match the drawer's current open or closed state. It belongs
        // after the toggle is attached as the drawer listener.
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Taps on drawer items go to this activity's onNavigationItemSelected.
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
        // Only cycle_one is shown at start.
        cycle_two.setVisibility(View.GONE);
        cycle_three.setVisibility(View.GONE);

        scripttext = (AutoCompleteTextView)findViewById(R.id.scriptCode);
        // None of the expiry or strike spinners gets an adapter in onCreate. They are empty when
        // this method returns.
        expiryText = (Spinner) findViewById(R.id.expiryDate);
        intradays = (RadioButton)findViewById(R.id.intradayRadio);
        positional = (RadioButton)findViewById(R.id.positionalRadio);
        holdingDaysText = (EditText)findViewById(R.id.holdingDaysText);
        btnCalculate = (Button)findViewById(R.id.btnCalculate);
        // Runs before In_Sc_Ex and the views after it are looked up, so those instance fields are
        // still null when this is called.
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

        // The premium table stays visible. The greek table and the second up and down trend rows
        // start hidden.
        greektable.setVisibility(View.GONE);
        uptrend1.setVisibility(View.GONE);
        downtrend1.setVisibility(View.GONE);

        /*options----------------------------------------------------------------------------------*/
        scriptposOptions = (AutoCompleteTextView)findViewById(R.id.scriptCodeOptions);
        expirypos = (Spinner) findViewById(R.id.expirypos);

        callstrike = (Spinner) findViewById(R.id.calstrike);
        putstrikeval = (Spinner)findViewById(R.id.putstrike);
        // Only the call strike spinner is visible at start.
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

        // The weekly trend and premium rows go up to target 6. The weekly greek, Tp, delta, gamma,
        // omega, vega and theta rows below go up to target 7.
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

        // The weekly tables start in the same state as the positional ones: greek table and second
        // trend rows hidden, premium table visible.
        greekweektable.setVisibility(View.GONE);
        uptrend1week.setVisibility(View.GONE);
        downtrend1week.setVisibility(View.GONE);





        instrumentweek = (Spinner)findViewById(R.id.instrumentweek);
        // The listener is attached before the adapter. Once the adapter is set, the spinner
        // selects position 0. onItemSelected is then called for that initial selection when the
        // spinner is laid out, without any user action.
        instrumentweek.setOnItemSelectedListener(MainActivity.this);

        //Creating the ArrayAdapter instance having the instrument list
        ArrayList<String> in = new ArrayList<String>();
        // Only one instrument is offered here, so position 0 is always IndexFuture.
        in.add("IndexFuture");
        ArrayAdapter aa4 = new ArrayAdapter<String>(MainActivity.this,R.layout.report_spinner_item,in);
        // This dropdown layout draws each row with a checkbox, but the spinner still keeps exactly
        // one selection.
        aa4.setDropDownViewResource(android.R.layout.select_dialog_multichoice);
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

        // Of the target paging buttons, only buyAndt1Btn starts visible.
        t2Andt3BtnPrev.setVisibility(View.GONE);
        t2Andt3BtnNext.setVisibility(View.GONE);
        t4Andt5BtnPrev.setVisibility(View.GONE);
        t4Andt5BtnNext.setVisibility(View.GONE);
        t7BtnPrev.setVisibility(View.GONE);

        analyse = (Button)findViewById(R.id.reportBtnAnalyse);
        // This is the same view that reportbtnCalculate already holds. Listeners or enabled state
        // set through either field act on the same button.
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
        // Starts disabled. Nothing in onCreate enables it.
        stockReportBtnCalculate.setEnabled(false);
        displayTargetsOfSelectedStockBtn = (Button)findViewById(R.id.displayTargetsOfSelectedStockBtn);
        stocksExpiry = (Spinner) findViewById(R.id.stockReportExpiryDate);
        stockOptionSpinner = (Spinner) findViewById(R.id.stocksOptionSpinner);
        enterPositionalDays = (EditText)findViewById(R.id.holdingDays);
        feedFilteredStocks = (Spinner)findViewById(R.id.feedFilteredStocks);
        load_Layout=(LinearLayout)findViewById(R.id.stocksReport);
        analyse_Layout=(LinearLayout)findViewById(R.id.stocksAnalyse);
        display_Layout=(LinearLayout)findViewById(R.id.stocksDisplay);

        // Each entry's position follows this order: 0 for uptrend through 4 for between buy and
        // sell entry. Reordering changes what each position means to anything that reads the
        // selected position.
        ArrayList<String> options = new ArrayList<String>();
        options.add("Stocks in Uptrend");
        options.add("Stocks in Downtrend");
        options.add("Stocks in gap up");
        options.add("Stocks in gap down");
        options.add("Stocks between Buy & Sell Entry");
        // As with the other spinners, this listener is also called for the initial selection,
        // position 0, Stocks in Uptrend.
        stockOptionSpinner.setOnItemSelectedListener(MainActivity.this);
        //Creating the ArrayAdapter instance having the stock filter list
        ArrayAdapter stockOptionAdapter = new ArrayAdapter(MainActivity.this,R.layout.report_spinner_item,options);
        stockOptionAdapter.setDropDownViewResource(android.R.layout.select_dialog_multichoice);
        stockOptionSpinner.setAdapter(stockOptionAdapter);

//options instrument-----------------------------------------------------------------------------------------------------------

        Instrument = new ArrayList<String>();
        // StockFuture is position 0 and so the initial selection. IndexFuture is position 1.
        Instrument.add("StockFuture");
        Instrument.add("IndexFuture");
        insstrumentpos = (Spinner)findViewById(R.id.instrumentpos);
        insstrumentpos.setOnItemSelectedListener(MainActivity.this);
        // ArrayAdapter keeps this list itself, not a copy. Later changes to Instrument show up in
        // the spinner once notifyDataSetChanged is called.
        ArrayAdapter aa1 = new ArrayAdapter(this,R.layout.simple_spinner_item,Instrument);
        aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        insstrumentpos.setAdapter(aa1);

        // These run after the WebViews user, t_c and commodity_web and the section layouts are
        // bound.
        userUrl();
        follow_T_C();
        commodity();


        // Looks up the same view that previous_analysis already holds from earlier in this method.
        previous_analysis=(LinearLayout)findViewById(R.id.Previous_Analysis);
        // get user id from system id
        try {
            String sysId = getSystemId();
            // The system id fills argument 0 of the user-id pattern. MessageFormat quoting rules
            // apply to that pattern, so a literal apostrophe in it must be written twice.
            String user_id_url = MessageFormat.format(allLinks.getUserIdUrl,sysId);
            // get() waits here until the request started by execute finishes, so onCreate does not
            // continue until the user name arrives. If the wait is interrupted or the task fails,
            // the catch blocks below skip the rest of this block: appUserName stays null and
            // analysisLink is never bound or filled.
            appUserName =  new SmartFinanceDatabaseDll().execute(user_id_url).get();

            String previousAnalyse = allLinks.previousAnalyse;
            String link;
            // The previous-analysis pattern receives the user name as both argument 0 and argument
            // 1. MessageFormat prints a null argument as the text "null". A single quote in the
            // pattern starts a quoted run instead of being copied.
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
        // Segment order: Equity is position 0 and the initial selection, then Stock Future, Index
        // Future and Currency Future.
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
        // StockFuture is at position 0 and selected first; IndexFuture is at position 1.
        instrumentReport.add("StockFuture");
        instrumentReport.add("IndexFuture");
        reportInstrumentSpinner.setOnItemSelectedListener(MainActivity.this);

        //Creating the ArrayAdapter instance having the instrument list
        ArrayAdapter aa2 = new ArrayAdapter(MainActivity.this,R.layout.report_spinner_item,instrumentReport);
        aa2.setDropDownViewResource(android.R.layout.select_dialog_multichoice);
        reportInstrumentSpinner.setAdapter(aa2);

        //option
        ArrayList<String> optionReport = new ArrayList<String>();
        // ALL is position 0, so it is the initial option type.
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
        // Condition order: ">=" is at 0 and is the initial choice, "<=" is at 1, "<->" is at 2.
        condition.add(">=");
        condition.add("<=");
        condition.add("<->");
        conditionSpinner.setOnItemSelectedListener(MainActivity.this);

        //Creating the ArrayAdapter instance having the condition list
        ArrayAdapter aa5 = new ArrayAdapter(MainActivity.this,R.layout.report_spinner_item,condition);
        aa5.setDropDownViewResource(android.R.layout.select_dialog_multichoice);
        conditionSpinner.setAdapter(aa5);
    }

}
