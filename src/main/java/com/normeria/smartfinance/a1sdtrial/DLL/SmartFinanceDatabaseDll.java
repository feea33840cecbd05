/*
 * Downloads the body of the URL passed to execute() with a GET request on a background thread and
 * returns it as text. If any step fails, the stack trace is printed and the task returns null.
 * After the result is delivered on the UI thread, onPostExecute sends empty message 0 to
 * myHandler, which ignores every message.
 */
package com.normeria.smartfinance.a1sdtrial.DLL;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public class SmartFinanceDatabaseDll extends AsyncTask<String, Integer, String> {

    /**
     * Holds the downloaded text. It stays null unless the whole read completes, and that null is
     * what doInBackground returns after a failure.
     */
    String theString = null;

    /**
     * Nothing happens on receipt.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    protected String doInBackground(String... urlPara) {
        try {
            URL url = new URL(urlPara[0]);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setRequestProperty("Accept","*/*");
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            Writer writer = new StringWriter();
            // The bytes are always decoded as UTF-8, whatever charset the server declares.
            IOUtils.copy(in, writer, "UTF-8");
            in.close();
            urlConnection.disconnect();
            theString = writer.toString();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return theString;

    }

    @Override
    protected void onProgressUpdate(Integer... values) {

    }

    @Override
    protected void onPostExecute(String result) {
        myHandler.sendEmptyMessage(0);

    }
}
