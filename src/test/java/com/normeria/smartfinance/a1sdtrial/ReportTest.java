/*
 * Drives the report screen of MainActivity under Robolectric. loaded opens the report section,
 * enters a script and loads its chain. Each test then presses Analyse, switches design pages or
 * re-analyses through the spinners, and checks both the tables and the static lists MainActivity
 * exposes. The helpers read a table's first row or first strike, take the strike from each
 * 19-value block, and build HTML chain rows that are fed straight to the scraper. Fields such as
 * strikeToT7 and ref_price are static and shared, so each test reads them right after the action
 * that fills them.
 */
package com.normeria.smartfinance.a1sdtrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.normeria.smartfinance.a1sdtrial.Option.calculation;
import com.normeria.smartfinance.a1sdtrial.OptionScanner.reportImpliedVolatilityCalculation;
import com.normeria.smartfinance.a1sdtrial.OptionScanner.reportOptionTableScrapingAndFilteration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The option scanner, behind the trial gate, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * Returns the activity after the load. For a known script it is ready for Analyse; for an
     * unknown one it shows the load error and stays on the entry layout.
     */
    static MainActivity loaded(String script) {
        MainActivity a = AppRun.start();
        AppRun.open(a, R.id.report, null);
        ((AutoCompleteTextView) a.findViewById(R.id.reportScriptCode)).setText(script);
        a.loadReportData(null);
        AppRun.idle();
        return a;
    }

    @Test
    public void loadThenAnalyseAllThenCallsAndPageThroughTargets() {
        MainActivity a = loaded("RELIANCE");
        // After a load the condition row is visible, but its spinner stays disabled until option
        // type index 2 is chosen further down.
        assertEquals(View.VISIBLE, a.findViewById(R.id.conditionLayout).getVisibility());
        assertFalse(a.findViewById(R.id.conditionTypeSpinner).isEnabled());

        a.findViewById(R.id.reportBtnAnalyse).performClick();
        AppRun.idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.reportLayout).getVisibility());
        assertTrue(((TableLayout) a.findViewById(R.id.main_table)).getChildCount() > 0);
        assertTrue(((TableLayout) a.findViewById(R.id.put_table)).getChildCount() > 0);

        // The six design buttons in click order, paired with the header each must put on
        // varyTarget1. Headers repeat: Target2 at indexes 0 and 4, Target4 at indexes 1 and 3.
        int[] pages = {R.id.design1Btn, R.id.design22Btn, R.id.design32Btn, R.id.design4Btn, R.id.design31Btn, R.id.design21Btn};
        String[] headers = {"Target2", "Target4", "Target6", "Target4", "Target2", "BuyEntry"};
        String[] shown = new String[pages.length];
        for (int p = 0; p < pages.length; p++) {
            a.findViewById(pages[p]).performClick();
            assertEquals(headers[p], ((TextView) a.findViewById(R.id.varyTarget1)).getText().toString());
            assertTrue(((TableLayout) a.findViewById(R.id.put_table)).getChildCount() > 0);
            // The first rows of both tables are joined, so a page is compared by everything it
            // shows.
            shown[p] = firstRow(a, R.id.main_table) + firstRow(a, R.id.put_table);
        }
        // Pages that share a header must show identical first rows in both tables.
        assertEquals(shown[1], shown[3]);
        assertEquals(shown[0], shown[4]);

        // reAnalyse returns to the choice screen; selecting option type 2 must then enable the
        // condition spinner.
        a.reAnalyse(null);
        ((Spinner) a.findViewById(R.id.optionTypeSpinner)).setSelection(2);
        AppRun.idle();
        assertTrue(a.findViewById(R.id.conditionTypeSpinner).isEnabled());
        a.findViewById(R.id.reportBtnAnalyse).performClick();
        AppRun.idle();
        assertTrue(((TableLayout) a.findViewById(R.id.main_table)).getChildCount() > 0);

        // reLoad must bring back the script-entry layout, calculateLayout.
        a.reLoad(null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.calculateLayout).getVisibility());
    }

    /** The texts of the first row of a report table. */
    static String firstRow(MainActivity a, int table) {
        // An empty table makes getChildAt(0) null, and the loop below then throws a
        // NullPointerException.
        android.widget.TableRow row = (android.widget.TableRow) ((TableLayout) a.findViewById(table)).getChildAt(0);
        StringBuilder texts = new StringBuilder();
        // Each cell text is followed by '|', so cells "1","2" give "1|2|" and never collide with a
        // single cell "12".
        for (int i = 0; i < row.getChildCount(); i++) texts.append(((TextView) row.getChildAt(i)).getText()).append('|');
        return texts.toString();
    }

    @Test
    public void anUnknownScriptLoadsNothingAndSaysSo() {
        MainActivity a = loaded("NOSUCH");
        // A script missing from the market data must produce exactly this message, and the entry
        // layout must stay visible.
        assertEquals("Data is not loaded.Please try after some time", AppRun.lastMessage());
        assertEquals(View.VISIBLE, a.findViewById(R.id.calculateLayout).getVisibility());
    }

    @Test
    public void scannerThetaIsTheOptionCalculatorsThetaPerYear() {
        for (boolean call : new boolean[] {true, false}) {
            // The option calculator's theta with time 0.25, times 365, must match the scanner's
            // theta with time 25.0 to within 1e-3, for both calls and puts.
            assertEquals(calculation.theta(0.1, 0.05, 1000.0, 1010.0, 30.0, 0.25, call) * 365,
                    reportImpliedVolatilityCalculation.theta(0.1, 0.05, 1000.0, 1010.0, 30.0, 25.0, call), 1e-3);
        }
    }

    /** The strike in the first row of a report table. */
    static double firstStrike(MainActivity a, int table) {
        android.widget.TableRow row = (android.widget.TableRow) ((TableLayout) a.findViewById(table)).getChildAt(0);
        // The regex removes CE or PE from the cell, so "3100.00CE" parses as 3100.0.
        return Double.parseDouble(((TextView) row.getChildAt(0)).getText().toString().replaceAll("[CP]E", ""));
    }

    @Test
    public void aSecondLoadReadsOnlyItsOwnChain() {
        MainActivity a = loaded("RELIANCE");
        // After reLoad, loading TCS must replace the RELIANCE rows. A first strike above 3000 is
        // taken as proof that the table came from TCS's chain and not from the earlier load.
        a.reLoad(null);
        ((AutoCompleteTextView) a.findViewById(R.id.reportScriptCode)).setText("TCS");
        a.loadReportData(null);
        a.findViewById(R.id.reportBtnAnalyse).performClick();
        AppRun.idle();
        assertTrue(firstStrike(a, R.id.main_table) > 3000);
    }

    @Test
    public void aReportAfterAnOptionCalculationFillsItsTables() {
        // Runs a load and a calculation in the options section first, so the report load follows
        // another section's use of the same activity.
        MainActivity a = AppRun.start();
        AppRun.open(a, R.id.options, null);
        AutoCompleteTextView script = a.findViewById(R.id.scriptCodeOptions);
        script.setText("INFY");
        org.robolectric.Shadows.shadowOf(a).setCurrentFocus(script);
        a.btnLoadPos(null);
        AppRun.idle();
        a.btnCalOpt(null);

        AppRun.open(a, R.id.report, null);
        ((AutoCompleteTextView) a.findViewById(R.id.reportScriptCode)).setText("INFY");
        a.loadReportData(null);
        a.findViewById(R.id.reportBtnAnalyse).performClick();
        AppRun.idle();
        assertTrue(((TableLayout) a.findViewById(R.id.main_table)).getChildCount() > 0);
    }

    /** The strikes that head the 19-value blocks of a target list. */
    static List<Double> strikes(List<Double> blocks) {
        // Each block is 19 values headed by its strike. A size that is not a multiple of 19 fails
        // here; for 38 values, the strikes are at indexes 0 and 19.
        assertEquals(0, blocks.size() % 19);
        List<Double> out = new ArrayList<>();
        for (int i = 0; i < blocks.size(); i += 19) out.add(blocks.get(i));
        return out;
    }

    /** Goes back from the report, chooses option type, condition and parameter, presses Analyse. */
    static void analyse(MainActivity a, int type, int condition, int parameter) {
        // Idling after each selection lets that spinner's listener run before the next spinner is
        // set. This matters because the condition spinner's enabled state depends on the option
        // type.
        a.reAnalyse(null);
        ((Spinner) a.findViewById(R.id.optionTypeSpinner)).setSelection(type);
        AppRun.idle();
        ((Spinner) a.findViewById(R.id.conditionTypeSpinner)).setSelection(condition);
        AppRun.idle();
        ((Spinner) a.findViewById(R.id.parameterTypeSpinner)).setSelection(parameter);
        AppRun.idle();
        a.findViewById(R.id.reportBtnAnalyse).performClick();
        AppRun.idle();
    }

    @Test
    public void conditionsAndParametersKeepOnlyTheMatchingStrikes() {
        MainActivity a = loaded("RELIANCE");
        // Read once after the load; every later condition is checked against this reference price.
        double ref = MainActivity.ref_price1;

        analyse(a, 2, 0, 0); // CALL, >=, Last Traded Price
        List<Double> above = strikes(MainActivity.strikeToT7);
        assertFalse(above.isEmpty());
        for (double strike : above) assertTrue(strike >= ref);
        // main_table must hold one row per kept call strike.
        assertEquals(above.size(), ((TableLayout) a.findViewById(R.id.main_table)).getChildCount());

        analyse(a, 2, 1, 0); // CALL, <=, Last Traded Price
        List<Double> below = strikes(MainActivity.strikeToT7);
        assertFalse(below.isEmpty());
        for (double strike : below) assertTrue(strike <= ref);

        analyse(a, 2, 2, 0); // CALL, <->, Strikes Between Buy Entry Targets: a one-day range
        // Both ranges span displayCallTargets indexes 0 to 7. The weekly range must be √7 ≈ 2.646
        // times the daily one to within 0.01, so targets widen with the square root of the days.
        double daily = MainActivity.displayCallTargets.get(7) - MainActivity.displayCallTargets.get(0);
        analyse(a, 2, 2, 2); // CALL, <->, Best Weekly Call to Buy in Uptrend: a seven-day range
        double weekly = MainActivity.displayCallTargets.get(7) - MainActivity.displayCallTargets.get(0);
        assertEquals(Math.sqrt(7), weekly / daily, 0.01);
        List<Double> between = strikes(MainActivity.strikeToT7);
        assertFalse(between.isEmpty());
        for (double strike : between) {
            assertTrue(strike >= MainActivity.displayCallTargets.get(0) && strike <= MainActivity.displayCallTargets.get(7));
        }

        analyse(a, 1, 1, 0); // PUT, <=, Last Traded Price
        // With PUT chosen, the call list must be empty, put_table must get one row per put strike,
        // and main_table must be GONE.
        assertTrue(MainActivity.strikeToT7.isEmpty());
        List<Double> puts = strikes(MainActivity.strikeToT7Put);
        assertFalse(puts.isEmpty());
        for (double strike : puts) assertTrue(strike <= ref);
        assertEquals(puts.size(), ((TableLayout) a.findViewById(R.id.put_table)).getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.main_table).getVisibility());
    }

    /** A chain row: call LTP in cell 3, strike in cell 10, put LTP in cell 17, of 19 cells. */
    static String row(String callLtp, int strike, String putLtp) {
        // Cells hold "1" as filler except at index 3 (call LTP), index 10 (strike) and index 17
        // (put LTP). For example, row("30", 1000, "30") puts 1000 in cell 10.
        StringBuilder row = new StringBuilder("<tr>");
        for (int c = 0; c < 19; c++) {
            row.append("<td>").append(c == 3 ? callLtp : c == 10 ? String.valueOf(strike) : c == 17 ? putLtp : "1").append("</td>");
        }
        return row.append("</tr>").toString();
    }

    @Test
    public void theVolatilityFilterKeepsPricedOptionsOnTheirSideOfTheReferencePrice() {
        // Reference and underlying values are both 1000, so the row comments below can be checked
        // against 1000.
        MainActivity.ref_price = 1000.0;
        MainActivity.underlyingValue = 1000.0;
        StringBuilder page = new StringBuilder("<html><body>");
        // Five filler tables come first; the chain is the sixth table, the position MarketServer
        // also uses.
        for (int t = 0; t < 5; t++) page.append("<table><tr><td>x</td></tr></table>");
        page.append("<table><tr><th>h</th></tr><tr><th>h</th></tr>")
                .append(row("140", 850, "-"))    // call: 850 + 140 is under the reference price
                .append(row("120", 900, "1.5"))  // put: a price under 2
                .append(row("-", 950, "10"))     // call: no trade
                .append(row("30", 1000, "30"))
                .append(row("1.5", 1050, "60"))  // call: a price under 2
                .append(row("5", 1100, "95"))    // put: 1100 - 95 is above the reference price
                .append("<tr><td>Total</td><td>1</td></tr>") // a totals row holds no strike
                .append("</table></body></html>");
        // An expiry 29 days ahead, in upper-case ddMMMyyyy form.
        String expiry = new SimpleDateFormat("ddMMMyyyy").format(new Date(System.currentTimeMillis() + 29 * 86400000L)).toUpperCase();

        List<List> chain = reportOptionTableScrapingAndFilteration.get_RequiredTable(page.toString());
        // The assertions read six lists: 0 call volatilities, 1 call strikes, 2 call prices, 3 put
        // volatilities, 4 put strikes, 5 put prices.
        List<List> kept = reportOptionTableScrapingAndFilteration.filterMultiArrayList(true, expiry, chain);

        // Calls drop 850 (850 + 140 = 990 is under 1000), 950 (no trade) and 1050 (1.5 is under
        // 2). Puts drop 850 (no trade), 900 (1.5) and 1100 (1100 − 95 = 1005 is above 1000). The
        // Total row gives neither side a strike.
        assertEquals("[900, 1000, 1100]", kept.get(1).toString());
        assertEquals("[120.0, 30.0, 5.0]", kept.get(2).toString());
        assertEquals("[950, 1000, 1050]", kept.get(4).toString());
        assertEquals("[10.0, 30.0, 60.0]", kept.get(5).toString());
        for (int side : new int[] {0, 3}) {
            for (Object iv : kept.get(side)) assertTrue((Double) iv > 0 && (Double) iv < 1);
        }

        // The regex blanks every call LTP, but also the put cells holding 30 and 1.5, so only the
        // empty call list is asserted.
        String noCallTraded = page.toString().replaceAll("<td>(140|120|30|1\\.5|5)</td>", "<td>-</td>");
        kept = reportOptionTableScrapingAndFilteration.filterMultiArrayList(true, expiry,
                reportOptionTableScrapingAndFilteration.get_RequiredTable(noCallTraded));
        assertEquals("[]", kept.get(1).toString());
    }
}
