package com.normeria.smartfinance.a1sdtrial;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
import com.normeria.smartfinance.a1sdtrial.StockScanner.dataDownloadFromDatabase;
import com.normeria.smartfinance.a1sdtrial.StockScanner.displayTargetsOfSelectedStock;
import com.normeria.smartfinance.a1sdtrial.StockScanner.stockAnalyse;
import com.normeria.smartfinance.a1sdtrial.StockScanner.targetCalculationForStocks;
import com.normeria.smartfinance.a1sdtrial.URL.allLinks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, AdapterView.OnItemSelectedListener {



    LinearLayout load_Layout;
    LinearLayout analyse_Layout;
    LinearLayout display_Layout;




    TextView noOfStocks;


    Button analyse_stock_btn;
    static Spinner stockOptionSpinner;
    Spinner stocksExpiry;


    ProgressDialog pd;





    static String responseString;
    public static String getOPEN;
    public static String getPreviousClose;
    public static String getLTP;
    public static String getHIGH;
    public static String getLOW;
    public static String getMarketLot;
    public static String getUnderlyingValue;


    public static ArrayList<String> stockUptrend = new ArrayList<>();
    public static ArrayList<String> stockDowntrend =  new ArrayList<>();
    public static ArrayList<String> leftOutStocks = new ArrayList<>();
    public static ArrayList<String> leftOutStocksGapdown = new ArrayList<>();
    public static ArrayList<Double> volatility = new ArrayList<>();
    public static ArrayList<String> adjustedStocksOfGapupAndGapdown = new ArrayList<>();
    public static ArrayList<String> calculatedTargetsUsingOpenprice = new ArrayList<>();
    public static ArrayList<String> calculatedTargetsUsingOpenpriceForGapdown = new ArrayList<>();
    public static ArrayList<String> calculatedTargetsBetweenBuyAndSellEntry = new ArrayList<>();


    public static Boolean StocksLeftOutGapUp;
    public static Boolean StocksLeftOutGapDown;
    public static Boolean StocksBetweenBuyAndSellEntry;
    public static Boolean uptrendStocks;
    public static Boolean downtrendStocks;

    public static Spinner feedFilteredStocks;

    public static TextView stockBuyEntry;
    public static TextView stockUpT1;
    public static TextView stockUpT2;
    public static TextView stockUpT3;
    public static TextView stockUpT4;
    public static TextView stockUpT5;
    public static TextView stockUpT6;
    public static TextView stockUpT7;
    public static TextView stockSellEntry;
    public static TextView stockDownT1;
    public static TextView stockDownT2;
    public static TextView stockDownT3;
    public static TextView stockDownT4;
    public static TextView stockDownT5;
    public static TextView stockDownT6;
    public static TextView stockDownT7;

    /**
     * Clears every static result list first; they are static and outlive the activity instance, so
     * without this a second load would append to the previous load's results.
     */
    public void loadBtnForStocks(View view)
    {



        stockUptrend.clear();
        stockDowntrend.clear();
        leftOutStocks.clear();
        leftOutStocksGapdown.clear();
        adjustedStocksOfGapupAndGapdown.clear();
        volatility.clear();
        calculatedTargetsUsingOpenprice.clear();
        calculatedTargetsUsingOpenpriceForGapdown.clear();
        calculatedTargetsBetweenBuyAndSellEntry.clear();


        // All whitespace is removed from the chosen expiry before it is sent with each download
        // request.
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
        // The three layouts act as screens; each handler leaves exactly one of them visible.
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

        // Replaces any listener set by an earlier load, so a click always uses the symbol list
        // from the latest load.
        analyse_stock_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Blanks the target fields so values from a previously viewed stock do not remain
                // if the new analysis fills fewer of them.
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

                stockAnalyse.analyseStocks(stockOptionSpinner.getSelectedItem().toString());
                 // Each matching call replaces the spinner's adapter, so when several flags are
                 // true the spinner shows only the list from the last true flag in this order.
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



               // Runs after the spinner is filled, so it sees the filtered list chosen above.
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



    /**
     * Keeps the entries of the second list that also appear in the symbol list, in the second
     * list's order; a symbol listed twice in either list appears more than once. The count shown
     * is the size of this filtered list.
     */
    public void stockToBeFilledInSpinner(ArrayList<String> stocksSymbolFromApi, ArrayList<String> listOfLeftOutStocks)
    {



        ArrayList<String> output = new ArrayList<>();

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
        noOfStocks.setText(j);
    }




    /**
     * The 11-day LTP response is split on "!" and every other response on ",". Per String.split,
     * trailing empty pieces are dropped, and an empty response gives one empty element.
     */
    public ArrayList spliData(String data, String url)
    {

        ArrayList<String> sample = new ArrayList<>();
        String [] splited;

        if (url.equals(allLinks._11daysLtpUrl))
        {
            splited = data.split("!");
        }
        else
        {
            splited = data.split(",");
        }


        for(String s : splited)
        {
            sample.add(s);
        }

        return sample;
    }




    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        return;
    }





    /**
     * Not cancelable, so only the Close button dismisses it.
     */
    public void alertBox(String message)
    {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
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
                // Reset so that a failed request returns null instead of the previous response.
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
                    // readLine strips line breaks, so each line gets "\n" back.
                    buf.append(line + "\n");
                    Log.d("Response: ", "> " + line);
                }

                responseString = buf.toString();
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

            return responseString;
        }


        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            // Only dismisses if the dialog is still up, since it may already have been closed.
            if (pd.isShowing()){
                pd.dismiss();
            }
        }

    }







    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connect = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which is checked
        // before asking whether it is connected.
        return connect.getActiveNetworkInfo() != null && connect.getActiveNetworkInfo().isConnected();

    }


    /**
     * Returns the text from "[{" up to, but not including, "}]". For "x[{a:1}]y" the result is
     * "[{a:1". If either marker is absent, indexOf gives -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    public static  String stripHtml(String html)
    {
        return html.substring(html.indexOf("[{"), html.indexOf("}]"));
    }


    public void get_splitted_value(String[] data)
    {
        // Reset first so a key missing from the data leaves its field as "" instead of a value
        // from an earlier stock.
        getOPEN = "";
        getPreviousClose = "";
        getLTP = "";
        getHIGH = "";
        getLOW = "";

        for(String sample : data)
        {
            // Commas are removed before digit extraction so thousands separators do not split
            // numbers, e.g. "lastPrice":"1,234.50" becomes 1234.50.
            String sampleone = sample.replace(",","");

            // The checks are an else-if chain, so a token containing several keys is assigned only
            // to the first key checked; a later token with the same key overwrites an earlier one.
            if (sampleone.contains("open"))
            {

                // Keeps only digits and dots, dropping the key name, quotes and colon.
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





    /**
     * Same parsing as get_splitted_value but with the futures keys, and also collects market lot
     * and underlying value.
     */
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



    /**
     * Moves the spot price by range times ratio in the direction of buysell: spot 100, range 20,
     * ratio 0.5 gives 110 for buysell 1 and 90 for buysell -1.
     */
    public double buyorsell(double spotPrice, double pricerange,double ratio, int buysell)
    {
        double origin = spotPrice + (pricerange*ratio*buysell);
        return origin;
    }



}
