package com.normeria.smartfinance.a1sdtrial;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
import com.normeria.smartfinance.a1sdtrial.DLL.NSEdatabaseDll;
import com.normeria.smartfinance.a1sdtrial.DLL.SmartFinanceDatabaseDll;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.LiveDataCls;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.helperCls;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.historical10Days;
import com.normeria.smartfinance.a1sdtrial.URL.allLinks;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;
import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, AdapterView.OnItemSelectedListener {

    public static Spinner optionSpinner;
    static String parameter1 = "Last Traded Price\nCall to Buy in Uptrend\nCall to Sell in Downtrend";
    static String parameter2 = "Strikes Between Buy Entry Targets" +
            "\nStrikes Between Sell Entry Targets" + "\nBest Weekly Call to Buy in Uptrend" + "\nBest Weekly Call to Sell in DownTrend";
    static String parameter3 = "Last Traded Price\nPut to Sell in Uptrend\nPut to Buy in Downtrend";
    static String parameter4 = "Strikes Between Buy Entry Targets" +
            "\nStrikes Between Sell Entry Targets" + "\nBest Weekly Put to Sell in Uptrend" + "\nBest Weekly Put to Buy in DownTrend";
    static String parameter5 = "Last Traded Price";

    public static Spinner conditionSpinner;
    public static Spinner parameterSpinner;
    public static Spinner reportInstrumentSpinner;

    private static long back_pressed;
    LinearLayout calculateLayout;
    LinearLayout optionWeekly;
    public static LinearLayout user_to_login;
    LinearLayout access_application;
    LinearLayout report_analysis;

    public static TextView expiryDates;
    Spinner insstrumentpos;
    Spinner instrumentweek;
    Spinner callstrike;
    Spinner callweekstrike;
    EditText displaystrike;
    TextView displaystrikeweek;
    EditText strikePremium;
    TextView strikePremiumWeek;
    EditText refprice;
    TextView weekRefprice;
    EditText holdingDaysText;
    Button btnCalculate;
    AutoCompleteTextView reportScriptCode;

    //*********intraday and positional button*************
    RadioButton intradays;
    RadioButton positional;

    //*********Spinner and its selected value*************
    Spinner spinner;
    Spinner expiryText;
    AutoCompleteTextView scripttext;
    AutoCompleteTextView scriptCodeOptWeek;
    AutoCompleteTextView scriptposOptions;

    String selectedScript;
    String selectedInstrument;
    String selectedExpiry;
    String[] strArray;
    static LiveDataCls downloadedRequiredLiveData;
    Double[] onlyLtp;

    public static String getLTP;
    public static String getOPEN;
    public static String getPreviousClose;
    public static String getHIGH;
    public static String getLOW;
    Boolean isIntraday;
    boolean loadingInProgress;

    @Override
    public void onBackPressed() {//It handle Back button press
        // Exit happens only when the previous press was less than 4000 ms ago. The timestamp is
        // updated on every press, including the press that only shows the toast. back_pressed is
        // static, so it survives the activity being recreated within the same process.
        if (back_pressed + 4000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
        }
        back_pressed = System.currentTimeMillis();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {

            // This check repeats every time the activity comes back to the foreground. The get
            // call blocks the UI thread until the reply arrives.
            String userSystemId = getSystemId();
            String url = MessageFormat.format(allLinks.checkUserDatabaseLink, userSystemId);
            String val = new SmartFinanceDatabaseDll().execute(url).get();
            // A null or empty reply shows the login layout. A non-empty reply switches to the
            // application only when its first element is "present", and it then needs a second
            // element holding the expiry text. Any other status changes neither layout.
            if (val != null && !val.equals("")) {
                List<String> oppStatus = stringToList2(val);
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
     * Every spinner that reports to this activity lands here. So each branch rereads the current
     * selections instead of using the position argument. Any change in any spinner can start
     * several blocking fetches.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {//It handle the scenario when the user selects an item from spinner

        //*************Code for Report Analysis************************
        if (report_analysis.getVisibility() == View.VISIBLE) {
            if (calculateLayout.getVisibility() == View.VISIBLE) {
                // In the option branch below, parameter1 or parameter3 is set first. It is then
                // replaced when the condition is "<->" or "<=", so any other condition keeps the
                // first list.
                parameter(parameter1);
                if (reportInstrumentSpinner.getSelectedItem().toString().trim().equals("IndexFuture")) {
                    reportfeedScript(allLinks.indexScriptUrl);
                    reportfeedExpiry(allLinks.stockExpiryUrl);
                    reportScriptCode.setText("");

                } else {
                    reportfeedScript(allLinks.stockScriptUrl);
                    reportfeedExpiry(allLinks.stockExpiryUrl);
                    reportScriptCode.setText("");
                }
            } else {

                // With "ALL" there is no condition or parameter to choose, so both spinners are
                // disabled. Any other option enables them again.
                if (optionSpinner.getSelectedItem().toString().trim().equals("ALL")) {
                    conditionSpinner.setEnabled(false);
                    parameterSpinner.setEnabled(false);
                } else {
                    if (optionSpinner.getSelectedItem().toString().trim().equals("CALL")) {
                        parameter(parameter1);
                        if (conditionSpinner.getSelectedItem().toString().trim().equals("<->")) {
                            parameter(parameter2);
                        } else if (conditionSpinner.getSelectedItem().toString().trim().equals("<=")) {
                            parameter(parameter5);
                        }
                    } else {
                        parameter(parameter3);
                        if (conditionSpinner.getSelectedItem().toString().trim().equals("<->")) {
                            parameter(parameter4);
                        } else if (conditionSpinner.getSelectedItem().toString().trim().equals("<=")) {
                            parameter(parameter5);
                        }
                    }

                    conditionSpinner.setEnabled(true);
                    parameterSpinner.setEnabled(true);
                }
            }
        } else {//*************Code for equity and Futures**************************
            // "Select" is the placeholder and fetches nothing. Without a connection, nothing in
            // the equity and futures block changes.
            if (!spinner.getSelectedItem().toString().trim().equals("Select")) {
                boolean checkInternet = helperCls.CheckInternetConnection(this);
                if (checkInternet) {
                    if (spinner.getSelectedItem().toString().trim().equals("Equity")) {
                        selectedInstrument = "EQ";
                        scripttext.setText("");
                        feedScript(allLinks.equityScriptUrl);
                        // Equity has no expiry list, so the adapter is removed and the spinner
                        // disabled. loadData also skips reading the expiry for EQ.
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
            hideKeyBoard(this);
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

    /**
     * The call blocks until the download finishes. A threshold of 1 makes suggestions appear after
     * the first typed character.
     */
    public void feedScript(String url) {//It Fetch and Display Script Code as requirement
        List<String> options = null;
        try {
            options = stringToList1(new SmartFinanceDatabaseDll().execute(url).get());
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, options);

        scripttext.setAdapter(dataAdapter);
        scripttext.setThreshold(1);

    }

    /**
     * This gives one entry per line, and trailing empty lines are dropped by split. An empty
     * string gives a single empty entry. data must not be null.
     */
    public List<String> stringToList1(String data) {//This function convert String to List
        return new ArrayList<>(Arrays.asList(data.split("\n")));
    }

    /**
     * selectedScript is set only when the user picks a suggestion from the list. Typing a full
     * code without picking one leaves it unchanged, so isAllReadytoLoad keeps refusing until a
     * suggestion is chosen.
     */
    public void displayScript() {// getting the selected Script from AutoCompleteTextview text
        scripttext.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                selectedScript = scripttext.getText().toString();
            }
        });
    }


    public void feedExpiry(String url) {//It Fetch and Display Expiry Date as requirement
        List<String> options = null;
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
     * A load is allowed only when a non-blank script is selected and no other load is running.
     */
    boolean isAllReadytoLoad() {
        return !StringUtils.isBlank(selectedScript) && !loadingInProgress;
    }

    /**
     * A null object shows the wrong-code alert and returns false.
     */
    boolean validateDownloadedData(LiveDataCls dat){
        if(dat == null)
        {
            alertValidDataBox();
            return false;
        }
        return dat.OPEN > 0 && dat.PreviousClose > 0 && dat.Name == "" && dat.LTP > 0;
    }

    /**
     * Yes clears both the text and selectedScript, so loadData refuses until a new script is
     * picked. No only closes the dialog.
     */
    public void alertValidDataBox() {//It asks the user to correct a wrong script code
        AlertDialog.Builder warningMessage = new AlertDialog.Builder(this);
        warningMessage.setMessage("Script code is wrong. Please rectify it").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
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
        // isIntraday stays null until one of the toggles has been clicked. Each toggle highlights
        // itself and resets the other to white.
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

        // This returns before the button changes when no script has been picked or a load is
        // already running. That prevents a second load while one is in progress.
        if (!isAllReadytoLoad()) return;

        loadingInProgress = true;

        hideKeyBoard(this);

        String r;
        String getScript;
        String historicalFD;
        String url1;
        String urlHistorical;

        // The button is dimmed and disabled while loading. The finally block restores alpha and
        // clickability, and the text is reset on the two completion paths below.
        if (btnCalculate.isClickable()) {
            btnCalculate.setAlpha(.5f);
            btnCalculate.setClickable(false);
            btnCalculate.setText("Loading");
        }

        if (selectedInstrument != "EQ") {
            // Equity has no expiry. For futures, all whitespace is removed, including inside the
            // value, before it goes into the URL.
            selectedExpiry = expiryText.getSelectedItem().toString().replaceAll("\\s+", "");
        }


        // The ampersand is sent as %26 so the live URL does not treat it as a query separator. The
        // historical URLs below replace it with the word AND instead.
        getScript = selectedScript.replace("&", "%26");
        url1 = helperCls.constructURL(selectedInstrument, getScript, selectedExpiry);
        if (selectedInstrument == "FUTCUR") {
            Date date = new Date();
            // The pattern gives the day, a three-letter month and the full year, uppercased and
            // appended to the URL. The month text follows the device's default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMMyyy");
            String modifiedDate = dateFormat.format(date).toUpperCase();
            url1 = url1.concat(modifiedDate);
        }

        NSEdatabaseDll nseDatabase = new NSEdatabaseDll();
        SmartFinanceDatabaseDll smartDatabase = new SmartFinanceDatabaseDll();
        JsonTask jsonTask = new JsonTask();
        try {

            // The first attempt goes through JsonTask. Only a null reply falls back to the
            // instrument-specific NSE URL. Only one of the fallback branches matches, so
            // smartDatabase executes at most once.
            r = jsonTask.execute(url1).get();

            if (r == null) {
                if (selectedInstrument.equals("EQ")) {
                    String nseUrlForEq = MessageFormat.format(
                            allLinks.nseEquityLiveURL, selectedScript);
                    r = smartDatabase.execute(nseUrlForEq).get();
                }
                if (selectedInstrument.equals("FUTSTK")) {
                    String nseUrlForStockFuture = MessageFormat.format(
                            allLinks.nseStockFutureLiveUrl, selectedScript, selectedInstrument, selectedExpiry);
                    r = smartDatabase.execute(nseUrlForStockFuture).get();
                }
                if (selectedInstrument.equals("FUTIDX")) {
                    String nseUrlForIndexFuture = MessageFormat.format(
                            allLinks.nseIndexFutureUrl, selectedScript, selectedInstrument, selectedExpiry);
                    r = smartDatabase.execute(nseUrlForIndexFuture).get();
                }

                if (selectedInstrument == "FUTCUR"){
                    String nseUrlForIndexFuture = MessageFormat.format(
                            allLinks.nseCurrencyFutureUrl, selectedScript, selectedInstrument, selectedExpiry);
                    r = smartDatabase.execute(nseUrlForIndexFuture).get();
                }

                if (r == null) {
                    alertBox("Data is not loaded.Please try after some time");
                } else {
                    String my_string = stripHtml(r);
                    strArray = null;
                    // The text is split on the three characters quote, comma, quote. For example,
                    // x","y","z gives the parts x, y and z, and those parts are then read by
                    // position.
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

            validateDownloadedData(downloadedRequiredLiveData);

            //***********************Fetching 10 Days LTP*****************************
            if (selectedInstrument == "EQ") {
                final String script = selectedScript.replace("&", "AND");
                historicalFD = MessageFormat.format("https://www.tradecalc.example/workweb/fetch-eq11daysLTP-DB-app.php?instrument={0}&script={1}&expiry={2}", selectedInstrument, script, "");
            } else {
                historicalFD = null;
            }
            if (selectedInstrument == "FUTSTK" || selectedInstrument == "FUTIDX") {

                final String script2 = selectedScript.replace("&", "AND");
                urlHistorical = MessageFormat.format("https://www.tradecalc.example/workweb/fetch-historic-data.php?instrument={0}&script={1}&expiry={2}", selectedInstrument, script2, selectedExpiry);
                historicalFD = urlHistorical;
            }

            // The currency history is fetched by historical10Days rather than from the eleven-day
            // page, so onlyLtp is not refreshed on this path.
            if (selectedInstrument == "FUTCUR") {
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
                // The page must contain an element with id elevenData. Its own text is a
                // comma-separated list of prices. For example, "101.5,102,99.8" becomes a
                // three-element onlyLtp array.
                String document = new JsonTask().execute(historicalFD).get();
                Document doc = Jsoup.parse(document);
                String celement = doc.getElementById("elevenData").ownText();
                String[] splittedData = celement.split(",");
                List<Double> doubleData = new ArrayList<>();
                for (String s : splittedData) {
                    //convert string to double
                    Double someValue = stringToDouble1(s);
                    doubleData.add(someValue);
                }
                int size = doubleData.size();
                // This local array shadows the field and is copied into it just below.
                Double[] onlyLtp = new Double[size];
                for (int i = 0; i < size; i++) {
                    onlyLtp[i] = doubleData.get(i);
                }
                this.onlyLtp = onlyLtp;
                Button button = findViewById(R.id.btnCalculate);
                button.setAlpha(1.0f);
                button.setClickable(true);
                button.setText("calculate");

            }

            String  urlDatabase =allLinks.databaseVolatilityUrl;
            final String instrumentForDatabase;
            if(selectedInstrument!="EQ"){
                instrumentForDatabase=validInstrumentInDatabase(selectedInstrument);
            }
            else{
                instrumentForDatabase=selectedInstrument;
            }
            // Database instrument names can contain spaces, and these are encoded as %20 before
            // formatting. The placeholders {0}, {1} and {2} take the instrument, the encoded
            // script and the expiry.
            if(instrumentForDatabase.contains(" ")){
                String encodedInstrument=instrumentForDatabase.replace(" ", "%20");
                urlDatabase=MessageFormat.format(urlDatabase, encodedInstrument,getScript,selectedExpiry);
            }
            else{
                urlDatabase=MessageFormat.format(urlDatabase,instrumentForDatabase,getScript,selectedExpiry);
            }
            final String dbVolaUrl=urlDatabase;

            // The volatility download runs on its own thread and is not awaited. The finally block
            // clears loadingInProgress while this download may still be running.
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
        } finally {
            // This runs on every path, including after a caught exception, so the button is always
            // clickable again and a new load can start.
            loadingInProgress = false;
            btnCalculate.setAlpha(1.0f);
            btnCalculate.setClickable(true);
        }
    }

}
