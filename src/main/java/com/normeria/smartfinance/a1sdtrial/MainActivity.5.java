package com.normeria.smartfinance.a1sdtrial;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
import com.normeria.smartfinance.a1sdtrial.DLL.SmartFinanceDatabaseDll;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.FMathCls;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.GlobalConstant;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.LiveDataCls;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.helperCls;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.historicalSingleton;
import com.normeria.smartfinance.a1sdtrial.URL.allLinks;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        AdapterView.OnItemSelectedListener {

    TextView uc1BuyEntry, uc1Target1, uc1Target2, uc1Target3, uc1Target4, uc1Target5, uc1Target6, uc1Target7, uc1GrowthC;
    TextView uc2BuyEntry, uc2Target1, uc2Target2, uc2Target3, uc2Target4, uc2Target5, uc2Target6, uc2Target7, uc2GrowthC;
    TextView uc3BuyEntry, uc3Target1, uc3Target2, uc3Target3, uc3Target4, uc3Target5, uc3Target6, uc3Target7, uc3GrowthC;

    TextView dc1SellEntry, dc1Target1, dc1Target2, dc1Target3, dc1Target4, dc1Target5, dc1Target6, dc1Target7, dc1GrowthC;
    TextView dc2SellEntry, dc2Target1, dc2Target2, dc2Target3, dc2Target4, dc2Target5, dc2Target6, dc2Target7, dc2GrowthC;
    TextView dc3SellEntry, dc3Target1, dc3Target2, dc3Target3, dc3Target4, dc3Target5, dc3Target6, dc3Target7, dc3GrowthC;



    /**
     * This field is static, so it is shared by every instance. It must be filled before calculate
     * runs, which reads its LTP and OPEN.
     */
    static LiveDataCls downloadedRequiredLiveData;

    boolean isVolaDatabase;

    double _volatility, _databaseVolatility, _refPrice;
    historicalSingleton hobj = historicalSingleton.getInstance();
    List<Double> _AllLTP;

    String selectedExpiry, selectedScript, appUserName, selectedInstrument;

    EditText holdingDaysText;
    AutoCompleteTextView scripttext;
    int totalHoldingDays;

    Double[] onlyLtp;



    /**
     * Unknown codes map to an empty string. The returned labels are used exactly as written,
     * leading spaces included.
     */
    public String validInstrumentInDatabase(String instrument) {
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
        _volatility = 0;

        //use holdingdays if multiple days
        if (this.holdingDaysText.isShown())
            totalHoldingDays = helperCls.stringToDouble(this.holdingDaysText.getText().toString()).intValue();
        else
            totalHoldingDays = 1;

        //fetch the latest historical LTPs
        Double[] ltpValues = null;
        if (selectedInstrument == "FUTCUR") {
            _AllLTP = hobj.getAllLtps();

            if (_AllLTP != null) {
                int minSize = 11;

                // Math.max keeps the start at 0 for short histories. With 30 LTPs the start is 19,
                // so entries 19 to 29 are kept.
                int startIndex = Math.max(_AllLTP.size() - minSize, 0);
                ltpValues = (Double[]) _AllLTP.subList(startIndex, _AllLTP.size()).toArray(new Double[minSize]);
            }

        }
        else {
            ltpValues = onlyLtp;
        }



        //get volatility for1 day and multi day trades
        if(totalHoldingDays>1)
        {
            // Multi-day trades take the live LTP as the reference. They skip the open and LTP band
            // checks that the one-day path makes.
            _refPrice = downloadedRequiredLiveData.LTP;

            //always use database vola for NIFTY and BANKNIFTY on multiple days
            if(scripttext.getText().toString().equals("NIFTY")  || scripttext.getText().toString().equals("BANKNIFTY"))
            {

            }
            else
            {
                _volatility = FMathCls.get_Volatility(ltpValues);
                // Volatility is damped in tiers and values below 30 pass through unchanged. For
                // example 60 becomes 30, 90 becomes 30 and 150 becomes 30. The same ladder appears
                // four times in this method, so any change must be made in every copy.
                if (_volatility >= 30 && _volatility < 75)
                    _volatility = _volatility / 2;
                else if (_volatility >= 75 && _volatility < 100)
                    _volatility = _volatility / 3;
                else if (_volatility >= 100)
                    _volatility = _volatility / 5;
            }



        }
        else {

            _volatility = FMathCls.get_Volatility(ltpValues);

            if (_volatility >= 30 && _volatility < 75)
                _volatility = _volatility / 2;
            else if (_volatility >= 75 && _volatility < 100)
                _volatility = _volatility / 3;
            else if (_volatility >= 100)
                _volatility = _volatility / 5;

            // The intraday path needs at least eleven values in ltpValues, because index 10 is
            // read as the reference price. For FUTCUR this is the last of the eleven LTPs taken
            // from the history.
            _refPrice =  ltpValues[10]; // eleventh LTP of the series

            //use live open as reference if it lies outside the breakeven band

            double _1sdRange = FMathCls.get_1SDPriceRange(totalHoldingDays, _volatility,  _refPrice);
            double buyBE=_refPrice+_1sdRange*GlobalConstant.baseRatioBEorSL,sellBe=_refPrice-_1sdRange*GlobalConstant.baseRatioBEorSL;

            // The open is tested first. The LTP band below is then built from whichever reference
            // and range come out of this step, so the LTP test measures against the open-based
            // band when the open broke out.
            if (downloadedRequiredLiveData.OPEN > buyBE || downloadedRequiredLiveData.OPEN < sellBe) {
                _refPrice = downloadedRequiredLiveData.OPEN;
                // Dropping the oldest value and appending the new reference keeps the window
                // length fixed. The volatility is then recomputed on a series that ends at the
                // breakout price.
                ltpValues = (Double[]) ArrayUtils.remove(ltpValues, 0);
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

            // This band is wider or narrower than the breakeven band only through intraT3ratio. A
            // live LTP outside it replaces the reference a second time.
            if (downloadedRequiredLiveData.LTP > buyBE || downloadedRequiredLiveData.LTP < sellBe) {
                _refPrice = downloadedRequiredLiveData.LTP;
                ltpValues = (Double[]) ArrayUtils.remove(ltpValues, 0);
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



        if(scripttext.getText().toString().equals("NIFTY")  || scripttext.getText().toString().equals("BANKNIFTY"))
        {
            if (totalHoldingDays > 1) {
                // _databaseVolatility is set only by downloadFile. If that never read a value, the
                // field holds 0.0 or the value from an earlier download.
                _volatility = _databaseVolatility;
            }
        }



        //display result on UI
        displayCycle();
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String systemId = getSystemId();


        String getUserIdUrl = MessageFormat.format(allLinks.getUserIdUrl, systemId);
        try {
            // get() blocks until the task finishes. The user id must be known before the analysis
            // URL is built, so these two calls have to stay in this order.
            appUserName = (String) new SmartFinanceDatabaseDll().execute(getUserIdUrl).get();//get user id

            // Equity rows and rows with no expiry post an empty expiry field.
            String expiryForDB = (selectedExpiry==null || selectedInstrument=="EQ") ? "" : selectedExpiry;

            // This holds the reference price, with commas stripped so it stays one URL parameter.
            String volaForDB = String.valueOf(_refPrice).replaceAll(",", "");
            String ltpForDB = String.valueOf(downloadedRequiredLiveData.LTP).replaceAll(",", "");

            // MessageFormat applies locale number grouping to the raw numeric arguments, so a
            // volatility of 1234.5 is sent as "1,234.5" and 1500 holding days as "1,500". The two
            // prices are passed in as strings so they escape this.
            String postAnalysisToDatabaseUrl = MessageFormat.format(allLinks.postAnalysisToDatabaseUrl, appUserName, selectedInstrument, selectedScript, expiryForDB, _volatility, volaForDB, currentDate, totalHoldingDays, "", "", "",ltpForDB);
            new SmartFinanceDatabaseDll().execute(postAnalysisToDatabaseUrl).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

    }



    /**
     * Reads the page at dUrl and takes the text of the element with id "vola_value". This is
     * network I/O, so it must not run on the Android main thread. If the element is absent, the
     * null result ends in the generic catch and is reported as a connection error.
     */
    void downloadFile(final String dUrl) {
        try {

            //connect
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(dUrl).openConnection();

            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(true);
            InputStream in = urlConnection.getInputStream();
            StringWriter writer = new StringWriter();
            IOUtils.copy(in, writer, "UTF-8");
            String theString = writer.toString();

            Document doc = Jsoup.parse(theString);
            String _temp = doc.getElementById("vola_value").ownText(); //get vola from db

            // Empty text clears the flag but leaves the previous _databaseVolatility in place.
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



    /**
     * Posts to the UI thread so that it can be called from the worker thread in downloadFile.
     */
    void showError(final String err){
        this.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(MainActivity.this, err, Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Must run after the layout is set. Any id missing from the layout leaves its field null.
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

}
