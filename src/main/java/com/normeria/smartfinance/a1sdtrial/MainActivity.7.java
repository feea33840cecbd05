package com.normeria.smartfinance.a1sdtrial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
import com.normeria.smartfinance.a1sdtrial.DLL.SmartFinanceDatabaseDll;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.FMathCls;
import com.normeria.smartfinance.a1sdtrial.Option.Fnohelpercls;
import com.normeria.smartfinance.a1sdtrial.Option.helperlive;
import com.normeria.smartfinance.a1sdtrial.Option.helptoSelect;
import com.normeria.smartfinance.a1sdtrial.URL.allLinks;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Handles login, registration, the access check, and loading option and future data for monthly
 * and weekly expiries.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        AdapterView.OnItemSelectedListener {

    /**
     * These static fields are shared by every instance of this class and outlive any single one.
     */
    public static LinearLayout loginlayout;
    public static LinearLayout user_register;
    public static LinearLayout user_to_login;
    public static List<String> calstrike = new ArrayList<String>();
    public static List<String> putstrike = new ArrayList<String>();
    static String monthly;
    static String weekly_expiry;
    static String monthly_expiry;
    public static TextView expiryDates;
    /**
     * During a load this holds, in turn, the spinner label, the option code and the future code.
     */
    public static String selectposins;
    String selectposexp, selectposscp;
    Double[] onlyLtp;
    TextView weekRefprice;
    String underLyingPrice, completeSite, liveLtp;
    String[] strArray;
    Button Entry, Final, btnEntryweek, btnFinalweek, btnLoadweek, loading;
    LinearLayout uptrend, downtrend, uptrend1, downtrend1, uptrendweek, downtrendweek, uptrend1week, downtrend1week;
    NavigationView navigationView;
    LinearLayout In_Sc_Ex, equity, access_application;
    EditText input_userid;
    EditText email, name, city, phoneNo;
    TextView newUser;
    EditText refprice;
    EditText displaystrike, strikePremium;
    TextView displaystrikeweek, strikePremiumWeek;
    Spinner expirypos, expiryweek, insstrumentpos, instrumentweek;
    AutoCompleteTextView scriptCodeOptWeek, scriptposOptions;
    double _volatility;

    public void btnlogin(View v_main){
        // Hides the keyboard only when a view has focus, since getCurrentFocus() returns null
        // otherwise.
        if (this.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        String userID = input_userid.getText().toString();
        if(userID.equals("")){
            messageBox("Fill in required fields",this);
        }else {
            try {
                // The URL-encoded user id fills {0} and the device id fills {1}.
                String loginValidationQuery = MessageFormat.format(allLinks.loginValidationUrl,encodeParam(userID),getSystemId());
                // get() waits for the request to finish before the reply is examined.
                String result = new SmartFinanceDatabaseDll().execute(loginValidationQuery).get();
                if(result == null){
                    messageBox("Username is incorrect",this);
                }else{
                    // The first element is a status token. When it is "present", element 1 holds
                    // the application expiry date.
                    List<String> loginUsdatElist = stringToList2(result); //first value signifies present or not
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
        // The empty-field check runs first, so a blank email reports missing fields rather than an
        // invalid address.
        if(userMail.equals("")||userName.equals("")||userCity.equals("")||userMobile.equals("")){
            messageBox("Fill in required fields",this);
        }else if (!validEmail){
            messageBox("enter valid email id",this);
        }else if (!validMobile) {
            messageBox("enter valid mobile number",this);
        }else{
            try{
                String token = userMail.split("\\@")[0];
                // The day is not zero-padded, and the month is an abbreviated name in the device
                // locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dMMMyyyy",  Locale.getDefault());
                Date dateNow = Calendar.getInstance().getTime();
                String today = dateFormat.format(dateNow);
                String newUserRegistrationUrl = MessageFormat.format(allLinks.newRegistrationUrl, encodeParam(token),
                        encodeParam(userMail), encodeParam(userMobile), encodeParam(userName), encodeParam(userCity),today);
                String newRegistratDetails = new SmartFinanceDatabaseDll().execute(newUserRegistrationUrl).get();
                // Any reply containing "useridcreated" counts as success. Every other reply,
                // including error text, is reported as an existing user.
                if(newRegistratDetails.contains("useridcreated")){
                    messageBox("Please check the inbox in your registered email to know your login username",this);
                    user_to_login.setVisibility(View.VISIBLE);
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

    /**
     * UTF-8 is always supported on the Java platform, so the checked exception is rethrown
     * unchecked. Spaces encode as '+'.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A null or empty value is rejected before the regex runs.
     */
    public final static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public static boolean isValidMobile(String phone) {
        Pattern p = Pattern.compile("^[6-9]\\d{9}$");
        Matcher m = p.matcher(phone);
        // Accepts exactly ten digits starting with 6 to 9. "9000000000" passes, while
        // "5000000000", "+919000000000" and anything with spaces fail.
        return (m.find() && m.group().equals(phone));
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, only by Close. activityType
     * supplies the dialog's context.
     */
    public void messageBox(String MessageBoxContent, final Activity activityType) {
        androidx.appcompat.app.AlertDialog alertDialog;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activityType);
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
     * ANDROID_ID identifies this device to the server for login and access checks.
     */
    @SuppressLint("HardwareIds")
    public String getSystemId() {
        return Settings.Secure.getString(this.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Produces the same yyyyMMdd form that expiryValidation parses.
     */
    public String systemLogDate(){
        Date today = new Date();
        return new SimpleDateFormat("yyyyMMdd").format(today);
    }

    public void btn_accessToApp(View view_access){
        try {
            String systemId = getSystemId();
            String databaseQuery = MessageFormat.format(allLinks.checkUserDatabaseLink, systemId);
            String expiryDateCheckString = new SmartFinanceDatabaseDll().execute(databaseQuery).get();
            final List<String> expiryListItemsElmnts = stringToList2(expiryDateCheckString);
            // The server reply carries the expiry at index 1 and the current date at index 2, both
            // in yyyyMMdd. The comparison therefore uses the server's date, not the device clock.
            expiryValidation(expiryListItemsElmnts.get(1),expiryListItemsElmnts.get(2));

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

    }

    public void expiryValidation(String ApplicationExp, String currentDate){
        // Both strings must be in yyyyMMdd form. If either fails to parse, the exception is only
        // logged and the screen stays as it was.
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date1 = myFormat.parse(ApplicationExp);
            Date date2 = myFormat.parse(currentDate);
            long diff = date1.getTime() - date2.getTime();
            // The subtraction is divided as a long, so partial days are dropped before the float
            // conversion. An expiry one day after the current date gives 86,400,000 ms, which is
            // 1, while the same date gives 0.
            float days = (diff / (1000 * 60 * 60 * 24));
            // Access opens only when the expiry date is strictly after the current date. An expiry
            // equal to the current date shows the upgrade dialog.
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
                d.show();
                ((TextView)d.findViewById(android.R.id.message)).setTextSize(20);
                ((TextView)d.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Entry and Final act as a pair of tabs. The selected one turns blue on white text, the other
     * grey on black, and only its pair of trend panels is visible.
     */
    public void btnEntry(View view){
        Entry.setBackgroundColor(Color.BLUE);
        Entry.setTextColor(Color.WHITE);
        Final.setBackgroundColor(Color.parseColor("#d9ddea"));
        Final.setTextColor(Color.parseColor("#000000"));
        uptrend.setVisibility(View.VISIBLE);
        downtrend.setVisibility(View.VISIBLE);
        uptrend1.setVisibility(View.GONE);
        downtrend1.setVisibility(View.GONE);


    }

    /**
     * Same tab pairing as btnEntry, for the weekly panels.
     */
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

    /**
     * Loads the option chain for the chosen instrument, script and expiry, then the underlying
     * future quote with a fallback source. It then reads historical closes to compute _volatility.
     */
    public void btnLoadPos(View view){
        completeSite = null;
        hideKeyBoard(this);
        selectposins = insstrumentpos.getSelectedItem().toString();
        selectposscp = scriptposOptions.getText().toString();
        // Whitespace is stripped from the expiry label because it is placed into a request URL.
        selectposexp = expirypos.getSelectedItem().toString().replaceAll("\\s+","");
        // Maps the spinner label to the option category code. A label matching none of the three
        // passes through unchanged.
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
                        Fnohelpercls.get_RequiredTable(completeSite);
                        loading.setText("Loading...");
                        feedCalStrike(calstrike);
                        feedPutStrike(putstrike);
                        // The option chain is requested with the option code and the underlying
                        // quote with the future code. This switch must come after the chain
                        // request and strike feeding.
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
                        // selectposins holds the literal assigned a few lines above, so this
                        // reference comparison matches only when that assignment ran.
                        if (selectposins == "FUTCUR") {
                            Date today = new Date();
                            // Three pattern letters for the year still format a full year. The
                            // month abbreviation comes from the default locale and is upper-cased,
                            // e.g. day 5 of a January gives "05JAN" followed by the year.
                            SimpleDateFormat formatter = new SimpleDateFormat("ddMMMyyy");
                            quoteLink = quoteLink.concat(formatter.format(today).toUpperCase());
                        }
                        String quoteA = new JsonTask().execute(quoteLink).get();
                        completeSite = quoteA;
                        // A null quote triggers the second source only for FUTSTK and FUTIDX. For
                        // any other category, strArray keeps whatever the previous load left in
                        // it.
                        if (completeSite == null) {
                            if (selectposins.equals("FUTSTK")) {
                                quoteLink = MessageFormat.format(allLinks.nseStockFutureLiveUrl, encodedScript, selectposins, selectposexp);
                                String NseStockFutureResponse = someDB.execute(quoteLink).get();
                                completeSite = NseStockFutureResponse;
                                String responseString = MainActivity.stripHtml(completeSite);
                                strArray = null;
                                // Splitting on "," between quotes breaks a flat quoted list into
                                // fields. For example "a","b","c" gives "a, b and c", so the first
                                // and last fields keep a stray quote.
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

                        get_splitted_value_Futures(strArray);
                        feedLiveDataCls();
                        refprice.setText(liveLtp);
                        // The loaded reference price is locked against editing.
                        refprice.setEnabled(false);
                        selectcalstrike();
                        selectPutStrike();
                        displaystrike.setEnabled(false);
                        strikePremium.setEnabled(false);

                        String historicUrl = null;
                        if (selectposins == "FUTSTK" || selectposins == "FUTIDX") {
                            selectposins.replace("&", "AND");
                            historicUrl = MessageFormat.format(allLinks.historicUrl, selectposins, selectposscp, selectposexp);
                        }
                        // historical closing prices are read from the "elevenData" element
                        String historicString = someDB.execute(historicUrl).get();
                        Document document = Jsoup.parse(historicString);
                        Element divTag = document.getElementById("elevenData");

                        // ownText() takes only the element's direct text, not its children's. It
                        // is read as a comma-separated list of closing prices, each converted to a
                        // Double.
                        String dataString = divTag.ownText();
                        String[] dataStringSplit = dataString.split(",");
                        ArrayList<Double> convertList = new ArrayList<>();

                        for (String doubleConvert : dataStringSplit) {
                            convertList.add(MainActivity.stringToDouble1(doubleConvert));
                        }

                        // get_Volatility takes a Double[], so the list is copied into an array of
                        // the same length.
                        Double[] onlyLtp = new Double[convertList.size()];
                        for (int i = 0; i < onlyLtp.length; i++) {
                            onlyLtp[i] = convertList.get(i);
                        }
                        // The local array shadows the field, so "this." is needed to store it.
                        this.onlyLtp = onlyLtp;
                        _volatility = FMathCls.get_Volatility(onlyLtp);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }

    /**
     * Weekly counterpart of btnLoadPos. The option chain uses the weekly expiry and the underlying
     * quote uses the monthly one.
     */
    public void btnLoadweek(View v){
        completeSite = null;
        hideKeyBoard1(MainActivity.this);
        selectposins = instrumentweek.getSelectedItem().toString();
        selectposscp = scriptCodeOptWeek.getText().toString();
        weekly_expiry = expiryweek.getSelectedItem().toString();
        selectposexp = weekly_expiry.replaceAll("\\s+","");
        if(selectposscp.equals("")){
            alertBox("Select Script code and then load");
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

            // The expiry spinner is refreshed first, so the monthly expiry read next matches the
            // loaded list.
            feedOptionExpiry(allLinks.stockExpiryUrl);
            monthly_expiry = expirypos.getSelectedItem().toString();
            monthly = monthly_expiry.replaceAll("\\s+","");
            SmartFinanceDatabaseDll someDB = new SmartFinanceDatabaseDll();

            // the underlying future quote uses the monthly expiry
            String someValue = helperlive.constructURL(encodedScript,selectposins, monthly);
            if(selectposins == "FUTCUR"){
                Date today = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("ddMMMyyy");
                someValue = someValue.concat(formatter.format(today).toUpperCase());
            }
            String quoteA = new JsonTask().execute(someValue).get();
            completeSite = quoteA;
            if (completeSite == null){
                if (selectposins.equals("FUTSTK")){
                    someValue = MessageFormat.format(allLinks.nseStockFutureLiveUrl, encodedScript, selectposins, selectposexp);
                    String NseStockFutureResponse = someDB.execute(someValue).get();
                    completeSite = NseStockFutureResponse;
                    String responseString = MainActivity.stripHtml(completeSite);
                    strArray = null;
                    strArray = responseString.split("\",\"");
                }
                if (selectposins.equals("FUTIDX")){
                    someValue = MessageFormat.format(allLinks.nseIndexFutureUrl, encodedScript, selectposins, selectposexp);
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
            weekRefprice.setText(underLyingPrice);
            weekRefprice.setEnabled(false);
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
}
