package com.normeria.smartfinance.a1sdtrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stock scanner, behind the trial gate, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class StocksTest {

    static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Chooses a category, presses Analyse and returns the stocks it lists. */
    static String analyse(MainActivity a, int category) {
        ((Spinner) a.findViewById(R.id.stocksOptionSpinner)).setSelection(category);
        AppRun.idle();
        a.findViewById(R.id.analyse_stock_btn).performClick();
        AppRun.idle();
        Spinner stocks = a.findViewById(R.id.feedFilteredStocks);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < stocks.getAdapter().getCount(); i++) out.append(i == 0 ? "" : " ").append(stocks.getAdapter().getItem(i));
        return out.toString();
    }

    @Test
    public void loadAnalyseEachCategoryAndShowAStocksTargets() {
        MainActivity a = AppRun.start();
        AppRun.open(a, R.id.filtered_stocks, null);
        assertFalse(a.findViewById(R.id.stockReportBtnCalculate).isEnabled());
        a.btnIntraday(null);
        assertTrue(a.findViewById(R.id.stockReportBtnCalculate).isEnabled());
        a.loadBtnForStocks(null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.stocksAnalyse).getVisibility());

        assertEquals("RELIANCE", analyse(a, 0));
        assertEquals("1", text(a, R.id.noOfStocks));
        a.findViewById(R.id.displayTargetsOfSelectedStockBtn).performClick();
        AppRun.idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.stocksDisplay).getVisibility());
        double buy = Double.parseDouble(text(a, R.id.stockBuyEntry));
        assertTrue(buy > 2500 && Double.parseDouble(text(a, R.id.stockUpT7)) > buy);
        assertTrue(Double.parseDouble(text(a, R.id.stockDownT7)) < Double.parseDouble(text(a, R.id.stockSellEntry)));

        a.reAnalyseStocksBtn(null);
        assertEquals("TCS", analyse(a, 1));
        assertEquals("INFY", analyse(a, 2));
        assertEquals("SBIN", analyse(a, 3));
        assertEquals("HDFCBANK", analyse(a, 4));

        a.reloadStocksBtn(null);
        a.btnPositional(null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.holdingDays).getVisibility());
        ((TextView) a.findViewById(R.id.holdingDays)).setText("4");
        a.loadBtnForStocks(null);
        assertEquals(5, MainActivity.volatility.size());
    }
}
