/*
 * Downloads about a month of historical prices for one instrument and stores the resulting price
 * list in historicalSingleton. downloadHistorical runs JsonTask and waits for its result. It then
 * checks the page, and jsoup reads one price column from the rows of the first HTML table. Equity
 * lists are reversed, future lists keep row order. Finally it makes the activity's btnCalculate
 * clickable again, so the activity passed in must contain that button.
 */
package com.normeria.smartfinance.a1sdtrial.EquityAndFuture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Button;

import com.normeria.smartfinance.a1sdtrial.R;
import com.normeria.smartfinance.a1sdtrial.URL.allLinks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class historical10Days {
    private String instrument;
    private String script;
    private String expiry;
    /**
     * Static, so every instance shares it. Each download resets it to null first.
     */
    static String responseString;

    /**
     * Stays null until a page passes checkDownloadedData. A later failed check leaves the previous
     * list in place.
     */
    private List<Double> _10Ltps;

    Context mContext;
    Boolean isLoading = true;
    Activity activity;


    public historical10Days(Activity activity, Context _mContext, String _instrument,
                            String  _script, String _expiry) {
        this.activity = activity;
        mContext = _mContext;
        instrument = _instrument;
        script = _script;
        expiry = _expiry;

    }


    public void downloadHistorical() {
        // The format receives script as {0}, expiry as {1} and "1month" as {2}. An unknown
        // instrument gives an empty URL, which fails inside the task and yields null.
        String url = MessageFormat.format(getHistoricalUrl(instrument), script, expiry, "1month");
        JsonTask cls = new JsonTask();
        String _completeSite = "";
        try {
            // get() blocks the calling thread until doInBackground returns, and the result is used
            // here instead of in onPostExecute.
            _completeSite = cls.execute(url).get();
            methodToCallBack(_completeSite);
            // Reached only when nothing above threw. A null equity parse makes Collections.reverse
            // throw, so the button and the singleton both stay untouched.
            Button btn = activity.findViewById(R.id.btnCalculate);
            btn.setClickable(true);
            btn.setText("calculate");
            historicalSingleton.getInstance().setAllLtps(_10Ltps);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

/**
 * A non-static inner class, so each task holds a reference to its historical10Days instance. The
 * annotation silences the lint warning about that.
 */
@SuppressLint("StaticFieldLeak")
public class JsonTask extends AsyncTask<String, String, String> {
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {


        // params comes from the execute() call: params[0] is the url.

        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;
        try {
            // Resetting here makes a failed download return null instead of the previous page.
            responseString = null;
            URL url = new URL(params[0]);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer buffer = new StringBuffer();
            String line = "";

            while ((line = reader.readLine()) != null) {
                // Lines are joined with "\n" and each one is also written to the debug log.
                buffer.append(line + "\n");
                Log.d("Response: ", "> " + line);

            }
            responseString = buffer.toString();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, so the connection and reader are always released.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (final IOException e) {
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


    void methodToCallBack(String _completeSite) {
        boolean isDownloadedDataCorrect = false;
        List<Double> _historical10Days = null;
        isDownloadedDataCorrect = checkDownloadedData(_completeSite);
        if (isDownloadedDataCorrect) {
            // The three future codes use the future column layout. Every other instrument is
            // parsed as equity.
            if ((instrument == "FUTIDX") || (instrument == "FUTSTK") || (instrument == "FUTCUR")) {
                _historical10Days = startParseingFuture(_completeSite);
            } else {
                _historical10Days = startParsingEquity(_completeSite);
                Collections.reverse(_historical10Days);
            }
            _10Ltps = _historical10Days;

        }
    }


    List<Double> startParsingEquity(String _completeSite) {
        List<Double> list = new ArrayList<>();
        String title5;
        try {
            Document doc = Jsoup.parse(_completeSite);
            Elements myTableElements = doc.select("table"); // select all <table> elements
            Elements tableRowElements = myTableElements.first().select("tr"); // select all <tr>

            for (Element row : tableRowElements) {
                Element first = row;
                // next() gives the sibling after each td, so a row with cells c0..cN yields
                // c1..cN. Index 5 is therefore the seventh cell, c6. Header rows without td cells
                // are skipped.
                Elements next = first.select("td").next();
                if (next.size() > 0) {
                    // A row with fewer than seven cells throws here, and the catch makes the whole
                    // parse return null.
                    title5 = next.get(5).text();   //because index starts from 0
                    Double TradeDate = helperCls.stringToDouble(title5);
                    list.add(TradeDate);
                }
            }

            return list;
        } catch (Exception ex) {
            ex.getMessage();
            return null;
        }
    }

    List<Double> startParseingFuture(String _completeSite) {
        Document doc = null;
        doc = Jsoup.parse(_completeSite);
        List<Double> list = new ArrayList<>();
        String title1;
        // On the shifted cell list, non-currency futures read index 6, the eighth cell, and
        // currency futures read index 4, the sixth cell.
        int interval = (instrument != "FUTCUR") ? 6 : 4;
        try {

            Elements myTableElements = doc.select("table"); // select all <table> elements
            // A page with no table makes first() return null, which throws and returns null from
            // the catch.
            Elements tableRowElements = myTableElements.first().select("tr"); // select all <tr>

            for (Element row : tableRowElements) {
                Element first = row;
                Elements next = first.select("td").next();
                if (next.size() > 0) {
                    title1 = next.get(interval).text();   //because index starts from 0
                    Double ltp = helperCls.stringToDouble(title1);
                    list.add(ltp);
                }
            }

            return list;
        } catch (Exception ex) {
            ex.getMessage();
            return null;
        }
    }

    boolean checkDownloadedData(String _downLoadData) {
        boolean checkData = false;
        // Null, whitespace-only or no-record pages are rejected before any parsing.
        checkData = _downLoadData != null && !_downLoadData.trim().isEmpty() &&
                !_downLoadData.contains("No Records") &&               // FOR FUTURE
                !_downLoadData.contains("No Record Found");          // FOR EQUITY
        return checkData;
    }


    String getHistoricalUrl(String instrument) {
        String formatURL = "";

        // Only the four codes shown map to a path, and commodity is not among them. Anything else
        // returns "".
        switch (instrument) {
            case "FUTIDX":

                formatURL = allLinks.INDEXPATH;
                break;

            case "FUTSTK":

                formatURL = allLinks.STOCKFUTUREPATH;
                break;


            case "FUTCUR":

                formatURL = allLinks.CURRENCYPATH;
                break;

            case "EQ":

                formatURL = allLinks.EQUITYPATHPATH0;
                break;
        }

        return formatURL;

    }

}
