/*
 * Exercises the stock scanner. One test walks the filtered-stocks screen through Intraday, load,
 * Analyse for each of five categories, target display, re-analyse and reload. Another calls
 * targetCalculationForStocks.calculateTargets directly with made-up closes and opens, and checks
 * which static MainActivity list each stock lands in. A third compares target widths between
 * intraday and positional loads. The lists are static and shared, so the direct test clears them
 * first, and the positional test requires a reload to leave only the new load's entries.
 */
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

import com.normeria.smartfinance.a1sdtrial.StockScanner.calculateTargetUsingFormulae;
import com.normeria.smartfinance.a1sdtrial.StockScanner.targetCalculationForStocks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        // Calculate stays disabled until Intraday is chosen.
        assertFalse(a.findViewById(R.id.stockReportBtnCalculate).isEnabled());
        a.btnIntraday(null);
        assertTrue(a.findViewById(R.id.stockReportBtnCalculate).isEnabled());
        a.loadBtnForStocks(null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.stocksAnalyse).getVisibility());

        // Each category index 0 to 4 must list exactly one stock, and noOfStocks must show that
        // count.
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
    }

    /** The five category lists and the three open-price target lists. */
    static List<List<String>> results() {
        // Order matters only to the positional test, which sums all sizes and then subtracts the
        // three name-only lists.
        return Arrays.asList(MainActivity.stockUptrend, MainActivity.stockDowntrend, MainActivity.leftOutStocks,
                MainActivity.leftOutStocksGapdown, MainActivity.adjustedStocksOfGapupAndGapdown, MainActivity.calculatedTargetsUsingOpenprice,
                MainActivity.calculatedTargetsUsingOpenpriceForGapdown, MainActivity.calculatedTargetsBetweenBuyAndSellEntry);
    }

    /**
     * Eleven closes each. CALM stays within 1000 to 1020, while WILD swings from 960 to 1100, so
     * WILD gives a larger volatility and wider targets.
     */
    static final String CALM = "1000,1010,1005,1015,1008,1020,1012,1018,1010,1016,1000";
    static final String WILD = "1000,1080,990,1100,960,1070,980,1090,970,1060,1000";

    /** A one-day target of a stock from the eleven closes, as the scanner computes it. */
    static double target(double price, double ratio, String closes, int side) {
        Double[] prices = Arrays.stream(closes.split(",")).map(Double::valueOf).toArray(Double[]::new);
        return calculateTargetUsingFormulae.CalcTargets(price, ratio, calculateTargetUsingFormulae.get_Volatility(prices), 1, side);
    }

    @Test
    public void theOpenAgainstTheBaseAndFirstTargetsChoosesTheCategory() {
        // The eight lists and the volatility list are static and filled by other tests, so they
        // are cleared before the direct call.
        for (List<String> list : results()) list.clear();
        MainActivity.volatility.clear();
        MainActivity.stockIntraday = true;
        // Every previous close is 1000. A opens at the 0.236 side-1 target and B at the 0.382 one.
        // C opens 1 above WILD's 0.382 side-1 target. D and E open at the side -1 targets, F 0.01
        // below E, and G at 1000.
        double upBase = target(1000, 0.236, CALM, 1), upFirst = target(1000, 0.382, CALM, 1);
        double downBase = target(1000, 0.236, CALM, -1), downFirst = target(1000, 0.382, CALM, -1);
        double gapUp = target(1000, 0.382, WILD, 1) + 1;
        List<String> opens = Arrays.asList(String.valueOf(upBase), String.valueOf(upFirst), String.valueOf(gapUp), String.valueOf(downBase),
                String.valueOf(downFirst), String.valueOf(downFirst - 0.01), "1000");

        // C gets WILD closes, so its gap is measured against its own wider targets.
        targetCalculationForStocks.calculateTargets(new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G")),
                new ArrayList<>(java.util.Collections.nCopies(7, "1000")), new ArrayList<>(opens),
                new String[] {CALM, CALM, WILD, CALM, CALM, CALM, CALM});

        // 34 entries means 17 per stock (the name and 16 values): A at index 0, B at index 17.
        // Likewise D and E are in the downtrend list, while C, F and G each land in a separate
        // list.
        assertEquals(34, MainActivity.stockUptrend.size());
        assertEquals("A B", MainActivity.stockUptrend.get(0) + " " + MainActivity.stockUptrend.get(17));
        assertEquals(String.valueOf(upBase), MainActivity.stockUptrend.get(1));
        assertEquals("D E", MainActivity.stockDowntrend.get(0) + " " + MainActivity.stockDowntrend.get(17));
        assertEquals("[C]", MainActivity.leftOutStocks.toString());
        assertEquals("[F]", MainActivity.leftOutStocksGapdown.toString());
        assertEquals("[G]", MainActivity.adjustedStocksOfGapupAndGapdown.toString());

        // The gap and in-between stocks get targets from their open, with their own volatility.
        List<String> gap = MainActivity.calculatedTargetsUsingOpenprice;
        assertEquals(17, gap.size());
        // C's targets are recomputed from its open gapUp with WILD volatility: index 1 is the
        // 0.236 side-1 target and index 16 the 1.618 side -1 target.
        assertEquals(String.valueOf(target(gapUp, 0.236, WILD, 1)), gap.get(1));
        assertEquals(String.valueOf(target(gapUp, 1.618, WILD, -1)), gap.get(16));
        assertEquals("F", MainActivity.calculatedTargetsUsingOpenpriceForGapdown.get(0));
        List<String> between = MainActivity.calculatedTargetsBetweenBuyAndSellEntry;
        // G's targets come from its open of 1000 with CALM volatility: index 1 is the side-1 0.236
        // target and index 9 the side -1 one.
        assertEquals("G " + target(1000, 0.236, CALM, 1) + " " + target(1000, 0.236, CALM, -1), between.get(0) + " " + between.get(1) + " " + between.get(9));
    }

    @Test
    public void positionalDaysWidenTheTargetsAndAReloadKeepsOnlyItsOwnStocks() {
        MainActivity a = AppRun.start();
        AppRun.open(a, R.id.filtered_stocks, null);
        a.btnIntraday(null);
        a.loadBtnForStocks(null);
        List<String> between = MainActivity.calculatedTargetsBetweenBuyAndSellEntry;
        assertEquals("HDFCBANK", between.get(0));
        // The distance between indexes 1 and 9 of HDFCBANK's entry, which later loads are compared
        // against.
        double oneDay = Double.parseDouble(between.get(1)) - Double.parseDouble(between.get(9));

        a.reloadStocksBtn(null);
        a.btnPositional(null);
        ((TextView) a.findViewById(R.id.holdingDays)).setText("4");
        a.loadBtnForStocks(null);
        int entries = 0;
        for (List<String> list : results()) entries += list.size();
        // After subtracting the three name-only lists, the rest must be 5 stocks × 17 = 85
        // entries. This also shows the reload dropped the intraday load's entries.
        assertEquals(5 * 17, entries - MainActivity.leftOutStocks.size() - MainActivity.leftOutStocksGapdown.size()
                - MainActivity.adjustedStocksOfGapupAndGapdown.size());
        // indexOf finds the stock's name entry; its values follow at +1 and +9.
        int stock = between.indexOf("HDFCBANK");
        // Four holding days must double the width (√4 = 2), to within 0.01.
        assertEquals(2 * oneDay, Double.parseDouble(between.get(stock + 1)) - Double.parseDouble(between.get(stock + 9)), 0.01);

        a.reloadStocksBtn(null);
        ((TextView) a.findViewById(R.id.holdingDays)).setText("");
        // An empty holding-days field must fall back to the one-day width.
        a.loadBtnForStocks(null);
        stock = between.indexOf("HDFCBANK");
        assertEquals(oneDay, Double.parseDouble(between.get(stock + 1)) - Double.parseDouble(between.get(stock + 9)), 0.01);
    }
}
