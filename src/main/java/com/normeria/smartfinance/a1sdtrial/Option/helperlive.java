package com.normeria.smartfinance.a1sdtrial.Option;

import com.google.gson.JsonObject;
import com.normeria.smartfinance.a1sdtrial.URL.allLinks;

import java.text.MessageFormat;

/**
 * Builds a live-data URL from a MessageFormat pattern chosen by instrument type, filling {0}, {1}
 * and {2} with get, type and strike.
 */
public class helperlive {

    static JsonObject json =null;


    public static String constructURL(String get,String type, String strike ) {

        String url = getLivePosURL(type);


        MessageFormat msgFormat = new MessageFormat(url);
        String urlFormattedUrl = msgFormat.format(new Object[]{get, type, strike});
        return urlFormattedUrl;

    }

    /**
     * FUTIDX and FUTSTK share one pattern and FUTCUR uses another; any other type yields
     * "DEFAULT", which has no placeholders, so constructURL returns it unchanged.
     */
    static String getLivePosURL( String instrumentName) {

        String url = "DEFAULT";

        switch (instrumentName) {
            case "FUTIDX":

                url = allLinks.stkindx;
                break;
            case "FUTSTK":

                url = allLinks.stkindx;
                break;
        case"FUTCUR":
                url = allLinks.curlive;

        }

        return url;

    }
}
