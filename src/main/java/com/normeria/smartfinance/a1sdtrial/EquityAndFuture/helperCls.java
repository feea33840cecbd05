/*
 * Builds live-quote URLs for each instrument type and turns downloaded JSON into a LiveDataCls
 * snapshot. Callers must first pass the page text to convertDownloadedSiteToJson, which stores it
 * in the static json field. They then call feedEquityLiveDataCls or feedFutureLiveDataCls, which
 * copy the first record of its "data" array into the static _liveData that getLiveData returns. If
 * json is still null, the feed methods return without changing anything. It also reports whether
 * the device has a connected network.
 */
package com.normeria.smartfinance.a1sdtrial.EquityAndFuture;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normeria.smartfinance.a1sdtrial.URL.allLinks;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class helperCls {

    /**
     * Stays null until a feed succeeds, and is replaced with a new object on each
     * initializeLiveData call.
     */
    static LiveDataCls _liveData;
    /**
     * The last document parsed by convertDownloadedSiteToJson. The feed methods read it.
     */
    static JsonObject json;




    public static String constructURL(String instrument, String Script, String Expiry) {

        String format = getLiveURL(instrument);

        // Placeholder {0} receives Script, {1} receives instrument and {2} receives Expiry. An
        // unknown instrument gives "DEFAULT", which has no placeholders and so is returned
        // unchanged.
        return MessageFormat.format(format, Script, instrument, Expiry);

    }


    // ====================LIVE DATA ========================================//

    public static LiveDataCls getLiveData() {
        return _liveData;
    }

    static String getLiveURL(String instrument) {
        String formatURL = "DEFAULT";

        // Only the exact upper-case or lower-case code matches, so "Eq" falls through to
        // "DEFAULT". A null instrument throws NullPointerException from the switch.
        switch (instrument) {
            case "FUTIDX":
            case "futidx":
                formatURL = allLinks.indexFutureLiveURL;
                break;

            case "FUTSTK":
            case "futstk":
                formatURL = allLinks.stockFutureLiveURL;
                break;


            case "FUTCUR":
            case "futcur":
                formatURL = allLinks.currencyLiveURL;
                break;

            case "EQ":
            case "eq":
                formatURL = allLinks.equityLiveURL;
                break;
            case "COMMOLIVE":
            case "commolive":
                formatURL = allLinks.commodityLiveURL;
                break;




        }

        return formatURL;

    }

    public static JsonObject convertToJSON(String jsonString) {
        JsonObject json;


        JsonParser parser = new JsonParser();
        // Throws when the text is not valid JSON or its top level is not an object.
        json = parser.parse(jsonString).getAsJsonObject();
        return json;

    }

    public static void convertDownloadedSiteToJson(String webSite) {
        json = convertToJSON(webSite);

    }

    public static void feedEquityLiveDataCls() {
        if (json == null) {
            return;
        }
        // Only "symbol" is checked. A missing price key or an empty or absent array throws, the
        // empty catch swallows it, and _liveData keeps its previous value.
        try
        {
            JsonArray array = json.getAsJsonArray("data");
            if(array.size() > 0)
            {
                JsonObject ret = array.get(0).getAsJsonObject();
                if(ret.has("symbol"))
                {
                    initializeLiveData(ret.get("symbol").getAsString(),ret.get("lastPrice").getAsString(), ret.get("previousClose").getAsString(), ret.get("open").getAsString()
                            , ret.get("dayHigh").getAsString(),ret.get("dayLow").getAsString());
                }

            }

        }
        catch (Exception ex)
        {

        }
    }


    public static void feedFutureLiveDataCls() {
        if (json == null) {
            return;
        }
        // There is no try block here. A missing "data" array, an empty array or an absent key
        // throws straight to the caller.
        JsonArray array = json.getAsJsonArray("data");
        JsonObject ret = array.get(0).getAsJsonObject();

        initializeLiveData(ret.get("underlying").getAsString(),ret.get("lastPrice").getAsString(),
                ret.get("prevClose").getAsString(), ret.get("openPrice").getAsString(),
                ret.get("highPrice").getAsString(),ret.get("lowPrice").getAsString());

    }

    public static LiveDataCls initializeLiveData(String scriptName, String lastPrice, String preClosePrice,
                                                 String Open, String high, String low) {

        // A fresh object is made on each call, so snapshots returned earlier are not changed.
        _liveData = new LiveDataCls();
        _liveData.Name = scriptName;
        _liveData.LTP = stringToDouble(lastPrice);
        _liveData.PreviousClose = stringToDouble(preClosePrice);
        _liveData.OPEN = stringToDouble(Open);
        _liveData.HIGH = stringToDouble(high);
        _liveData.LOW = stringToDouble(low);
        return _liveData;
    }

    public static Double stringToDouble(String someValue) {
        Number number = null;
        // With Locale.US a comma is read as a grouping separator, so "1,234.50" gives 1234.5.
        // Parsing stops at the first unreadable character, so "12.5x" gives 12.5.
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        try {
            number = format.parse(someValue);

        } catch (ParseException e) {

        }
        // A blank or dash field gives 0.
        return number == null ? 0.0 : number.doubleValue();
    }




    ///// NETWORKING HELPER FUNCTION ////////

    public static boolean CheckInternetConnection(Context context) {

        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // Returns true only when an active network exists and reports itself connected.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }

        return false;
    }
}
