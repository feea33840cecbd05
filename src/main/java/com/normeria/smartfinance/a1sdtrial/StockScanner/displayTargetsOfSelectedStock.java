/*
 * Shows the buy and sell entries and the seven up and seven down targets of the stock picked in
 * the filtered spinner. viewTargets installs a click handler. For each MainActivity mode flag that
 * is set, the handler finds the selected symbol in that mode's list and passes its position to
 * setTarget. setTarget then copies the sixteen entries that follow into the text fields. The flags
 * and lists are read from MainActivity at click time, not when the handler is installed.
 */
package com.normeria.smartfinance.a1sdtrial.StockScanner;

import android.view.View;

import com.normeria.smartfinance.a1sdtrial.MainActivity;

import java.util.ArrayList;

@SuppressWarnings({"CatchMayIgnoreException", "Duplicates"})
public class displayTargetsOfSelectedStock {
    public static void viewTargets(final ArrayList<String> stockSymbols) {
        MainActivity.displayTargetsOfSelectedStockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedStock = MainActivity.feedFilteredStocks.getSelectedItem().toString();
                Double index;
                // stockAnalyse sets exactly one of these flags for each label it recognises, so
                // normally a single branch runs. If several flags were set, each later branch
                // would overwrite the fields written by the earlier one.
                if (MainActivity.StocksLeftOutGapUp) {
                    index = findIndexOfSlectedStock(selectedStock, MainActivity.calculatedTargetsUsingOpenprice);
                    setTarget(index.intValue(), MainActivity.calculatedTargetsUsingOpenprice);
                }
                if (MainActivity.StocksLeftOutGapDown) {
                    index = findIndexOfSlectedStock(selectedStock, MainActivity.calculatedTargetsUsingOpenpriceForGapdown);
                    setTarget(index.intValue(), MainActivity.calculatedTargetsUsingOpenpriceForGapdown);
                }
                if (MainActivity.StocksBetweenBuyAndSellEntry) {
                    index = findIndexOfSlectedStock(selectedStock, MainActivity.calculatedTargetsBetweenBuyAndSellEntry);
                    setTarget(index.intValue(), MainActivity.calculatedTargetsBetweenBuyAndSellEntry);
                }
                if (MainActivity.uptrendStocks) {
                    index = findIndexOfSlectedStock(selectedStock, MainActivity.stockUptrend);
                    setTarget(index.intValue(), MainActivity.stockUptrend);
                }
                if (MainActivity.downtrendStocks) {
                    index = findIndexOfSlectedStock(selectedStock, MainActivity.stockDowntrend);
                    setTarget(index.intValue(), MainActivity.stockDowntrend);
                }
            }
        });
    }

    // Returns the symbol's position in the list as a Double, or 0 when the symbol is absent. The
    // index == 0 test keeps the first match found at a nonzero position. A match at position 0
    // does not stop the search, though, so a later equal entry is taken instead.
    public static Double findIndexOfSlectedStock(String selectedStockSymbol, ArrayList<String> allStocks) {
        Double index = 0D;
        for (int i = 0; i <= allStocks.size() - 1; i++) {
            for (int iter = 0; iter <= allStocks.size() - 1; iter++) {
                if (selectedStockSymbol.equals(allStocks.get(iter)) && index == 0) {
                    index = Double.valueOf(iter);
                }
            }
        }
        return index;
    }

    // Each stock is expected to occupy seventeen consecutive entries: the symbol at index, then
    // the buy entry, seven up targets, the sell entry and seven down targets. A symbol at 17 shows
    // entries 18 to 33, and an absent symbol gives index 0 and shows entries 1 to 16. Fewer than
    // sixteen entries after index throws IndexOutOfBoundsException.
    public static void setTarget(int index, ArrayList<String> calculatedList) {
        MainActivity.stockBuyEntry.setText(calculatedList.get(index + 1));
        MainActivity.stockUpT1.setText(calculatedList.get(index + 2));
        MainActivity.stockUpT2.setText(calculatedList.get(index + 3));
        MainActivity.stockUpT3.setText(calculatedList.get(index + 4));
        MainActivity.stockUpT4.setText(calculatedList.get(index + 5));
        MainActivity.stockUpT5.setText(calculatedList.get(index + 6));
        MainActivity.stockUpT6.setText(calculatedList.get(index + 7));
        MainActivity.stockUpT7.setText(calculatedList.get(index + 8));
        MainActivity.stockSellEntry.setText(calculatedList.get(index + 9));
        MainActivity.stockDownT1.setText(calculatedList.get(index + 10));
        MainActivity.stockDownT2.setText(calculatedList.get(index + 11));
        MainActivity.stockDownT3.setText(calculatedList.get(index + 12));
        MainActivity.stockDownT4.setText(calculatedList.get(index + 13));
        MainActivity.stockDownT5.setText(calculatedList.get(index + 14));
        MainActivity.stockDownT6.setText(calculatedList.get(index + 15));
        MainActivity.stockDownT7.setText(calculatedList.get(index + 16));
    }
}
