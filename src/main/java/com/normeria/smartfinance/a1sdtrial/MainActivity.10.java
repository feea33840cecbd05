package com.normeria.smartfinance.a1sdtrial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normeria.smartfinance.a1sdtrial.DLL.SmartFinanceDatabaseDll;
import com.normeria.smartfinance.a1sdtrial.OptionScanner.TargetCalculation;
import com.normeria.smartfinance.a1sdtrial.OptionScanner.displayCalculatedValues;
import com.normeria.smartfinance.a1sdtrial.OptionScanner.reportDataAnalyse;
import com.normeria.smartfinance.a1sdtrial.OptionScanner.reportImpliedVolatilityCalculation;
import com.normeria.smartfinance.a1sdtrial.OptionScanner.reportLoadData;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, AdapterView.OnItemSelectedListener {
    /**
     * These static lists outlive any one activity instance and are shared by the monthly and
     * weekly strike pickers.
     */
    public static List<String> calltp = new ArrayList<>();
    public static List<String> putltp = new ArrayList<>();
    public static List<String> calstrike = new ArrayList<>();
    public static List<String> putstrike = new ArrayList<>();
    AutoCompleteTextView scriptposOptions,scriptCodeOptWeek;
    Spinner expirypos,callstrike, putstrikeval,expiryweek,callweekstrike, putweekstrike;
    Spinner stocksExpiry;
    EditText strikePremium,displaystrike;

    public static Spinner optionSpinner,reportInstrumentSpinner,reportExpiryDate,conditionSpinner,parameterSpinner;
    public static EditText enterPositionalDays;
    RadioButton call, put,callWeek,putWeek;
    TextView callWeekView,putWeekView,strikePremiumWeek,displaystrikeweek;
    LinearLayout greektable,premiumtable;
    LinearLayout greekweektable,premiumweektable;
    String completeSite;
    Button loading,btnLoadweek;
    Button optionIntraWeekBtn, stockIntradayBtn,stockPositionalBtn;
    TargetCalculation loadObj;
    boolean iscall;
    String calOrPut;
    String open;
    String underLyingPrice;
    String liveLtp;
    public static String getOPEN, getLTP, getUnderlyingValue;
    Button analyse, reAnalyse,stockReportBtnCalculate;
    LinearLayout conditionLayout, reportLayout,calculateLayout;
    public static Double ref_price;
    public static Double ref_price1;
    public static ArrayList<Double> strikeToT7 = new ArrayList<Double>();
    public static ArrayList<Double> strikeToT7Put = new ArrayList<Double>();
    public static ArrayList<Double> displayCallTargets = new ArrayList<Double>();
    public static ArrayList<Double> displayPutTargets = new ArrayList<Double>();
    public static Boolean isreportcall = null;
    public static Boolean reportcall = null;
    public static Boolean reportput = null;
    public static Boolean allbtn = null;
    public static Boolean stockIntraday = null;
    Boolean stockPositional;
    AutoCompleteTextView reportScriptCode;


    public void callbtn(View view) {

        // iscall is set before checkcallput reads it, and the premium field is cleared so a
        // premium from the other side is not kept until a new strike is picked.
        iscall = true;
        call.setBackgroundColor(Color.parseColor("#FF00FF"));
        put.setBackgroundColor(Color.parseColor("#FFFFFF"));
        calOrPut = checkcallput(iscall);
        // end call condition

        // reset the values
        strikePremium.setText("");
    }
    public void callweekbtn(View view) {

        iscall = true;
        callWeek.setBackgroundColor(Color.parseColor("#FF00FF"));
        putWeek.setBackgroundColor(Color.parseColor("#FFFFFF"));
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
        callstrike.setAdapter(null);
        callstrike.setAdapter(adp1);
    }

    public void feedWeeklyCalStrike(List<String> CALstrike) {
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
                // The spinner position indexes calstrike and calltp in parallel, so both lists
                // must hold the same entries in the same order as the list passed to
                // feedCalStrike, or the strike shown and its premium come from different rows.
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
                // The weekly call picker reads the same shared calstrike and calltp lists as the
                // monthly one, so whichever load filled them last decides what is shown here.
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
                // Position indexes putstrike and putltp in parallel, so both lists must match the
                // list passed to feedPutStrike entry for entry.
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
                // The weekly put picker shares putstrike and putltp with the monthly put picker,
                // so the most recent load of those lists decides the values shown.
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

    /**
     * Returns "CE" or "PE" and leaves only the matching strike spinner visible.
     */
    public String checkcallput(boolean calorput) {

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
    /**
     * Same as checkcallput for the weekly section, which also toggles the call and put captions.
     */
    public String checkweekcallput(boolean calorput) {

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
            // get() blocks until the background task finishes, so the fetch runs synchronously. If
            // it is interrupted or fails, scriptName stays the empty list and the dropdown gets no
            // entries.
            completeSite = backgroundTask.execute(data).get();
            scriptName = stringToList(completeSite);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, scriptName);
        scriptposOptions.setAdapter(adp1);
        // Suggestions start appearing after one typed character.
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


    public static List<String> stringToList(String data) {

        // Splits on newline only. String.split drops trailing empty strings, so "A\nB\n" gives [A,
        // B], but an empty input gives one empty entry, and "\r\n" endings leave "\r" on each
        // item.
        return new ArrayList<>(Arrays.asList(data.split("\n")));
    }

    public List<String> stringToList2(String data) {

        // Splits on the literal "<br>" tag rather than on newlines.
        return new ArrayList<>(Arrays.asList(data.split("<br>")));
    }

    public void feedOptionExpiry(String data) {

        // completeSite is reset first so a failed fetch leaves it null instead of holding the
        // previous response.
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



    static JsonObject json;

    /**
     * getAsJsonObject throws IllegalStateException when the text parses to an array or a
     * primitive, so the input must be a JSON object.
     */
    public static JsonObject convertToJSON(String jsonString) {

        JsonParser parser = new JsonParser();
        JsonElement jsonElement = parser.parse(jsonString);
        jsonElement = parser.parse(jsonString);
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        return jsonObject;
    }


    /**
     * Stores the parsed object in the shared static field that every instance reads.
     */
    static void convertDownloadedSiteToJson(String data) {
        json = convertToJSON(data);
    }

    void feedLiveDataCls() {
        open = getOPEN;
        liveLtp = getLTP;
        underLyingPrice = getUnderlyingValue;

    }// end of feeddata

    /**
     * d1 must be computed first because d2 is derived from it, and the premium needs both.
     */
    private Double calculatePremium(Double underLyingPrice, Double Displystrike, Double ImpliedVol, Double daysLeftInExpirywithB, Double riskFreeRate, boolean iscall) {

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
        // The keyboard is hidden using the window token of the view that currently has focus.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static Double stringToDouble1(String someValue) {

        // Locale.US makes "1,234.50" parse as 1234.5 whatever the device locale is. Parsing stops
        // at the first character that cannot belong to a number, so "12.5abc" gives 12.5.
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        Number number = null;
        try {
            number = format.parse(someValue);
        } catch (ParseException e) {
        }
        double sum = number.doubleValue();
        return sum;
    }

    /**
     * Today is formatted and reparsed with the same pattern so the time of day is dropped and the
     * difference counts whole days. Month abbreviations follow the device's default locale, and
     * the expiry text must match "ddMMMyyy".
     */
    public double noOfDays(String expiry1) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dates
                = new SimpleDateFormat("ddMMMyyy");

        Date currentDate = new Date();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMMyyy");
        String newDate = dateFormat.format(currentDate).toUpperCase();
        double noOfDays;
        try {

            // parse method is used to parse
            // the text from a string to
            // produce the date
            Date d1 = dates.parse(newDate);
            Date d2 = dates.parse(expiry1);
            // The difference is in milliseconds and the division is floating point, so a daylight
            // saving change between the two dates can give a fraction such as 2.958 instead of 3.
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
            // An expiry that does not parse counts as zero days left.
            noOfDays = 0.0;
        }
        // The extra day counts the expiry day itself: an expiry three days ahead returns 4.0,
        // expiry today returns 1.0, and an unparseable expiry also returns 1.0.
        return noOfDays + 1.0;
    }

    public void premium(View view) {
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
        optionIntraWeekBtn.setBackgroundColor(Color.parseColor("#1E90FF"));
    }


    // Reports
    // load report data
    public void loadReportData(View view) {
        // The loaded result is positional: 0 call implied volatility, 1 call strikes, 2 call LTP,
        // 3 put implied volatility, 4 put strikes, 5 put LTP. All whitespace is stripped from the
        // expiry before the lookup.
        List<List>call=new ArrayList<>();
        call=reportLoadData.loadDataForOption(reportInstrumentSpinner.getSelectedItem().toString(),reportScriptCode.getText().toString(),reportExpiryDate.getSelectedItem().toString().replaceAll("\\s+",""));
        List<List>callImpliedVol=call.get(0);
        List<List>putImpliedVol=call.get(3);
        Boolean iscall=isreportcall;
        List<List>cutCallStrike=call.get(1);
        List<List>cutPutStrike=call.get(4);
        List<List>cutCallLtp=call.get(2);
        List<List>cutPutLtp=call.get(5);
        // This only registers the Analyse click handler with the loaded lists; nothing is
        // calculated until Analyse is tapped.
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
        // Each load replaces the previous listener, so Analyse always works on the data from the
        // latest load.
        analyse.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String underlying=optionSpinner.getSelectedItem().toString();
                String condition=conditionSpinner.getSelectedItem().toString();
                String daysToComplete=parameterSpinner.getSelectedItem().toString();
                // Method to clear the table before
                displayCalculatedValues.clearTable();
                // method to analyse data
                reportDataAnalyse.analyseData(underlying,condition,daysToComplete);

                // Target lists are emptied before recalculation so results from an earlier run do
                // not accumulate.
                strikeToT7.clear();
                strikeToT7Put.clear();
                // display arraylist
                displayCallTargets.clear();
                displayPutTargets.clear();
                // clear the report table
                displayCalculatedValues.clearTable();
                // ref_price is reset from ref_price1 on every run so each analysis starts from the
                // same reference price.
                ref_price=ref_price1;
                // allbtn, reportcall and reportput are unboxed here, so they must be set before
                // Analyse is tapped. When allbtn is false and neither side is chosen, nothing is
                // calculated but the report layout is still shown.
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
        List<String> scriptName=null;
        SmartFinanceDatabaseDll backgroundTask = new SmartFinanceDatabaseDll();
        try {
            String completeSite = backgroundTask.execute(data).get();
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
        List<String> Expiry=null;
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
        List<String> par = stringToList1(data);
        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.select_dialog_multichoice, par);
        parameterSpinner.setAdapter(adp1);

    }

    // stocks
    public void stockFeedExpiry(String data) {

        List<String> scriptName=null;

        SmartFinanceDatabaseDll backgroundTask = new SmartFinanceDatabaseDll();
        try {
            String completeSite = backgroundTask.execute(data).get();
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

        return new ArrayList<>(Arrays.asList(data.split("\n")));
    }

    public void btnIntraday(View view) {
        // stockIntraday and stockPositional are always set as opposites, and either mode enables
        // Calculate.
        stockIntraday=true;
        stockPositional=false;
        stockIntradayBtn.setBackgroundColor(Color.parseColor("#1E90FF"));
        stockPositionalBtn.setBackgroundColor(Color.parseColor("#FFFFFF"));
        stockReportBtnCalculate.setEnabled(true);
        // hide positional days
        enterPositionalDays.setVisibility(View.GONE);

    }

    public void btnPositional(View view) {
        // The positional mode shows the days field that intraday hides.
        stockIntraday=false;
        stockPositional=true;
        stockIntradayBtn.setBackgroundColor(Color.parseColor("#FFFFFF"));
        stockPositionalBtn.setBackgroundColor(Color.parseColor("#1E90FF"));
        stockReportBtnCalculate.setEnabled(true);
        // show positional days
        enterPositionalDays.setVisibility(View.VISIBLE);

    }

}
