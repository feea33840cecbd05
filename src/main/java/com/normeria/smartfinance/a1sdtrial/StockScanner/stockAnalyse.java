/*
 * Turns the label picked in the first spinner into the five MainActivity mode flags that
 * displayTargetsOfSelectedStock reads. Each recognised label sets its own flag and clears the
 * other four, leaving exactly one mode active.
 */
package com.normeria.smartfinance.a1sdtrial.StockScanner;

import com.normeria.smartfinance.a1sdtrial.MainActivity;

public class stockAnalyse {
    public static void analyseStocks(String spin1Item) {

        // Labels are compared with equals, so case and wording must match the spinner entries
        // exactly. A label that matches none of the five leaves every flag as it was, including
        // the flags set by the previous selection.
        if (spin1Item.equals("Stocks in Uptrend")) {
            MainActivity.uptrendStocks = true;
            MainActivity.downtrendStocks = false;
            MainActivity.StocksLeftOutGapUp = false;
            MainActivity.StocksLeftOutGapDown = false;
            MainActivity.StocksBetweenBuyAndSellEntry = false;
        }

        if (spin1Item.equals("Stocks in Downtrend")) {
            MainActivity.uptrendStocks = false;
            MainActivity.downtrendStocks = true;
            MainActivity.StocksLeftOutGapUp = false;
            MainActivity.StocksLeftOutGapDown = false;
            MainActivity.StocksBetweenBuyAndSellEntry = false;
        }

        if (spin1Item.equals("Stocks in gap up")) {
            MainActivity.uptrendStocks = false;
            MainActivity.downtrendStocks = false;
            MainActivity.StocksLeftOutGapUp = true;
            MainActivity.StocksLeftOutGapDown = false;
            MainActivity.StocksBetweenBuyAndSellEntry = false;
        }

        if (spin1Item.equals("Stocks in gap down")) {
            MainActivity.uptrendStocks = false;
            MainActivity.downtrendStocks = false;
            MainActivity.StocksLeftOutGapUp = false;
            MainActivity.StocksLeftOutGapDown = true;
            MainActivity.StocksBetweenBuyAndSellEntry = false;
        }

        if (spin1Item.equals("Stocks between Buy & Sell Entry")) {
            MainActivity.uptrendStocks = false;
            MainActivity.downtrendStocks = false;
            MainActivity.StocksLeftOutGapUp = false;
            MainActivity.StocksLeftOutGapDown = false;
            MainActivity.StocksBetweenBuyAndSellEntry = true;
        }

    }
}
