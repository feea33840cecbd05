/*
 * Loads one option chain: a live futures quote first, then the option table, each fetched by
 * blocking on a JsonTask background download. The quote text is stripped, split and handed to
 * MainActivity.get_splitted_value_Futures, and feedLiveDataCls then reads four MainActivity values
 * back as one string. loadDataForOption parses those into MainActivity's price fields before
 * downloading, parsing and filtering the table. Intermediate results sit in static fields
 * (strArray, responseString, json) shared by every call and every JsonTask.
 */
package com.normeria.smartfinance.a1sdtrial.OptionScanner;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normeria.smartfinance.a1sdtrial.MainActivity;
import com.normeria.smartfinance.a1sdtrial.URL.allLinks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class reportLoadData {
    static JsonObject json;
    static String responseString = null;
    static String[] strArray = null;
    //Future got 4 values: 0LTP, 1Open, 2Underlying, 3Close
    public static List loadDataForOption(String _mode, String _symbol, String _expiry){
        String liveData = liveDataDownload(_mode,_symbol,_expiry);      //4 values separated by spaces
        // No quote: an empty list tells the caller that nothing was loaded.
        if (liveData == null) {
            return new ArrayList();
        }
        // Splits on any run of whitespace; tokens are read by position, and any that fails to
        // parse becomes 0.0.
        String [] tmpArray = liveData.split("\\s+");
        MainActivity.ref_price = stringToDouble1(tmpArray[0]);
        MainActivity.open_price = stringToDouble1(tmpArray[1]);
        MainActivity.underlyingValue = stringToDouble1(tmpArray[2]);
        MainActivity.prevDayLtp = stringToDouble1(tmpArray[3]);
        // ref_price1 starts as a copy of the LTP just stored.
        MainActivity.ref_price1 = MainActivity.ref_price;

        List allOptionList = new ArrayList();          //Contain data of Both sides
        List RequiredOptionList = new ArrayList();     //Filtered Data initially for calculation only with Call/Put

        // Reached only after the quote succeeded; a failed table download gives null, which is
        // passed to get_RequiredTable unchanged.
        String jsondata = optionTableDataDownload(_mode,_symbol,_expiry);      //get data from online
        allOptionList = reportOptionTableScrapingAndFilteration.get_RequiredTable(jsondata);
        if (allOptionList.isEmpty()) {
            return allOptionList;
        }
        RequiredOptionList = reportOptionTableScrapingAndFilteration.filterMultiArrayList(MainActivity.isreportcall,_expiry,allOptionList);

        return RequiredOptionList;
    }

    /**
     * Fills allLinks.liveOptionUrl with symbol, instrument type, expiry, in that order (FUTIDX for
     * "IndexFuture", FUTSTK for "StockFuture"; any other mode leaves the URL null). Returns the
     * four space-separated values, or null when the download gives nothing or the wait is
     * interrupted or fails.
     */
    public static String liveDataDownload (String _mode, String _symbol, String _expiry) {
        String targetSymbol = null;
        String targetURL = null;
        String strLiveData= null;

        if (_mode.equals("IndexFuture")) {
            targetSymbol = "FUTIDX";
            targetURL = MessageFormat.format(allLinks.liveOptionUrl, _symbol,targetSymbol, _expiry);
        }
        if (_mode.equals("StockFuture")) {
            targetSymbol = "FUTSTK";
            targetURL = MessageFormat.format(allLinks.liveOptionUrl, _symbol,targetSymbol, _expiry);
        }

        //Download in background and wait for the result
        AsyncTask<String, String, String> result = new JsonTask().execute(targetURL);
        try {
            // get() blocks the calling thread until the download finishes; a failed one gives null.
            String site = result.get();
            if (site == null) {
                return null;
            }
            String strippedData = MainActivity.stripHtml(site);
            strArray = null;
            // Splits on the three characters quote, comma, quote; the pieces are kept in the
            // static strArray.
            strArray = strippedData.split("\",\"");
            MainActivity.get_splitted_value_Futures(strArray);

            strLiveData = feedLiveDataCls();      // return string of the 4 live values
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return strLiveData;


    }
    /**
     * Fills allLinks.IndexFutureUrl or StkFutureUrl with instrument type (OPTIDX or OPTSTK),
     * symbol, expiry, in that order, unlike the quote URL. Interrupted or failed waits are printed
     * and give null.
     */
    public static String optionTableDataDownload (String _mode, String _symbol, String _expiry) {
        String targetSymbol = null;
        String targetURL = null;
        if (_mode.equals("IndexFuture")) {
            targetSymbol = "OPTIDX";
            targetURL = MessageFormat.format(allLinks.IndexFutureUrl, targetSymbol, _symbol,_expiry);
        }
        if (_mode.equals("StockFuture")) {
            //StockFuture
            targetSymbol = "OPTSTK";
            targetURL = MessageFormat.format(allLinks.StkFutureUrl, targetSymbol, _symbol,_expiry);
        }

        String jsondata = null;
        //Download in background and wait for the result
        AsyncTask<String, String, String> result = new JsonTask().execute(targetURL);
        try {
            jsondata = result.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return jsondata;
    }
    /**
     * Gson parses the text; a top level that is not a JSON object makes getAsJsonObject throw.
     */
    public static JsonObject convertToJSON(String JsonString) {
        JsonParser parser = new JsonParser();
        JsonObject jObject = parser.parse(JsonString).getAsJsonObject();

        return jObject;
    }
    /**
     * Replaces whatever was in the static json field.
     */
    static void convertDownloadedSiteToJson(String _JSONDataWebsite){
        json = convertToJSON(_JSONDataWebsite);
    }
    //Joins the live values into one space-separated string
    public static String feedLiveDataCls() {
        String tmpValue = "";
        // The order must match the indices loadDataForOption reads: LTP, open, underlying,
        // previous close.
        tmpValue = MainActivity.getLTP + " " +
                MainActivity.getOPEN + " " +
                MainActivity.getUnderlyingValue + " " +
                MainActivity.getPreviousClose;
        return tmpValue;
    }
    /**
     * US conventions make commas grouping separators, so "1,234.50" gives 1234.5; parse reads only
     * the leading numeric part, so "12.5abc" gives 12.5.
     */
    public static Double stringToDouble1(String str) {
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        Number num = null;
        try {
            num = nf.parse(str);
        } catch (ParseException e) {

        }
        // Unparseable text gives 0.
        return num == null ? 0.0 : num.doubleValue();
    }
    /**
     * Downloads one URL and returns the body as text; doInBackground runs off the calling thread,
     * and callers here block on get() for the result.
     */
    public static class JsonTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection connection = null;
            BufferedReader reader = null;
            try {
                // Reset first so a failed request returns null rather than an earlier body, since
                // this static field is shared by all tasks.
                responseString = null;

                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // HttpURLConnection throws IOException here for error statuses, so those also end
                // with a null result.
                InputStream stream = connection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuffer buffer = new StringBuffer();
                String line = "";

                while ((line = reader.readLine()) != null) {
                    // readLine strips line ends, so each line gets a newline back and the text
                    // ends with one.
                    buffer.append(line+"\n");
                    Log.d("Response: ", "> " + line);   //log each line of the response
                }
                responseString = buffer.toString();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Disconnect and close run whether or not the read succeeded; a close failure is
                // only printed.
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
            return responseString;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }
}
