package com.normeria.smartfinance.a1sdtrial.Option;

import com.normeria.smartfinance.a1sdtrial.URL.allLinks;

import java.text.MessageFormat;

/**
 * Builds an option-chain URL from a MessageFormat pattern picked by instrument name, filling {0},
 * {1} and {2} with name, symbol and expiry.
 */
public class helptoSelect {



    public static String constructURL(String instrumentName, String symbol, String expiry) {

        String url = getLivePosURL(instrumentName);

        MessageFormat msgFormat = new MessageFormat(url);
        String urlFormattedUrl = msgFormat.format(new Object[]{instrumentName, symbol, expiry});


        return urlFormattedUrl;

    }

    /**
     * OPTIDX, OPTSTK and OPTCUR each select their own pattern; any other name yields "DEFAULT",
     * which formats to itself.
     */
    static String getLivePosURL( String instrumentName) {

        String url = "DEFAULT";
        switch (instrumentName) {
            case "OPTIDX":

                url = allLinks.IndexFutureUrl;
                break;
            case "OPTSTK":

                url = allLinks.StkFutureUrl;
                break;
            case "OPTCUR":

                url = allLinks.CurrencyFutureUrl;

        }

        return url;

    }

}
