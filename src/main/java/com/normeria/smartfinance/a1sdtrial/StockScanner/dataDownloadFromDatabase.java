/*
 * Fetches text from a URL built from a pattern and an expiry date, in two separate ways.
 * dataDownload fills in the pattern and hands the URL to downloadAndReturn, which runs
 * SmartFinanceDatabaseDll and blocks until it returns a result. JsonTask is an independent
 * AsyncTask that reads an HTTP response line by line into the class-wide responseString and
 * returns it.
 */
package com.normeria.smartfinance.a1sdtrial.StockScanner;

import android.os.AsyncTask;
import android.util.Log;

import com.normeria.smartfinance.a1sdtrial.DLL.SmartFinanceDatabaseDll;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.concurrent.ExecutionException;

public class dataDownloadFromDatabase {
    /**
     * Every JsonTask run writes this field, so tasks running at the same time overwrite one
     * another. Each run first resets it to null, so a failed read returns null rather than an
     * earlier response.
     */
    static String responseString;

    public static String dataDownload(String stockExpiry, String fileName){
        // fileName is treated as a MessageFormat pattern with stockExpiry as argument {0}. For
        // example, the pattern base/{0}/list with expiry E gives base/E/list. Other braces or
        // single quotes in fileName are read as pattern syntax.
        String url = MessageFormat.format(fileName,stockExpiry);
        return downloadAndReturn(url, fileName);
    }


    public static String downloadAndReturn(String myURL, String destructedURL){
        String returnValue = null;
        try {
            // get() makes the caller wait until the task finishes. If the wait is interrupted or
            // the task throws, the exception is printed and null is returned.
            returnValue = new SmartFinanceDatabaseDll().execute(myURL).get();
        }catch (InterruptedException e){
            e.printStackTrace(); } catch (ExecutionException e){
                e.printStackTrace();
        }
        return returnValue;
    }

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
                    responseString = null;

                    URL url = new URL(params[0]);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();

                    InputStream stream = connection.getInputStream();

                    reader = new BufferedReader(new InputStreamReader(stream));

                    StringBuffer buffer = new StringBuffer();
                    String line = "";

                    // readLine strips line endings, so each line gets a newline added back, and a
                    // non-empty response always ends with one.
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line + "\n");
                        Log.d("Response: ", "> " + line);   // logs each line of the response

                    }

                    responseString = buffer.toString();

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // This runs on success and on failure alike, so the connection is released and
                    // the reader closed even when connecting or reading throws.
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
