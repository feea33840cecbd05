/*
 * Drives the Equity section of MainActivity under Robolectric against the local MarketServer and
 * checks the targets it shows. load opens the section from the drawer, picks a segment and a
 * script, calls loadData and waits for the stored-volatility flag; the tests then call calculate
 * and compare each shown cell with FMathCls.CalcTargets worked out here. damped and two repeat the
 * volatility tiers and the two-decimal text the activity is expected to produce, so a change to
 * either in the app must be made here too. Later tests set onlyLtp and the static
 * downloadedRequiredLiveData by hand to reach the reference-price and damping branches without any
 * network. The last ones cover a refused load, lists whose download fails, and locale-independent
 * targets.
 */
package com.normeria.smartfinance.a1sdtrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.FMathCls;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.GlobalConstant;
import com.normeria.smartfinance.a1sdtrial.EquityAndFuture.helperCls;
import com.normeria.smartfinance.a1sdtrial.StockScanner.calculateTargetUsingFormulae;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import stubs.MarketServer;

/** Equity and futures target cycles, behind the trial gate, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class EquityTest {

    /** Opens Equity, picks the segment and the script from the list, and presses Load. */
    static MainActivity load(int segment, String script) throws InterruptedException {
        MainActivity a = AppRun.start();
        AppRun.open(a, R.id.equity, null);
        ((Spinner) a.findViewById(R.id.spinner1)).setSelection(segment);
        AppRun.idle();
        AutoCompleteTextView scriptCode = a.findViewById(R.id.scriptCode);
        scriptCode.setText(script);
        // Fires the dropdown's item listener as if row 0 were chosen; loadData needs that pick,
        // since the refusal test shows that typed text alone loads nothing.
        scriptCode.getOnItemClickListener().onItemClick(null, null, 0, 0);
        shadowOf(a).setCurrentFocus(scriptCode);
        a.loadData(a.findViewById(R.id.btnCalculate));
        AppRun.idle();
        // Polls for at most 100 × 50 ms, about 5 s, because isVolaDatabase is set only once the
        // stored volatility has been read; the loop returns either way, so a slow read fails a
        // later assertion rather than here.
        for (int i = 0; i < 100 && !a.isVolaDatabase; i++) {
            Thread.sleep(50);
        }
        return a;
    }

    /**
     * Tiers: 100 and above is divided by 5, 75 up to 100 by 3, 30 up to 75 by 2, anything lower is
     * kept. Examples: 120 → 24, 80 → 26.67, 40 → 20, 25 → 25. The steps are not smooth: 99 gives
     * 33 but 100 gives 20.
     */
    static double damped(double v) {
        return v >= 100 ? v / 5 : v >= 75 ? v / 3 : v >= 30 ? v / 2 : v;
    }

    static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Formats in the default locale with two decimals, so 2500 becomes "2500.00", the form the
     * result cells are compared in.
     */
    static String two(double v) {
        return String.format("%.2f", v);
    }

    @Test
    public void equityLoadAndIntradayCalculateFillTheCycles() throws Exception {
        MarketServer server = LocalNetwork.start();
        MainActivity a = load(0, "RELIANCE");
        Button calculate = a.findViewById(R.id.btnCalculate);
        assertTrue(calculate.isClickable());
        assertEquals(1.0f, calculate.getAlpha(), 0);
        // Eleven closes are loaded, and the last one, 2500, is the reference that intraday targets
        // start from.
        assertEquals(11, a.onlyLtp.length);
        assertEquals(2500.00, a.onlyLtp[10], 0.001);
        assertEquals(24.0, a._databaseVolatility, 0.001);

        a.findViewById(R.id.intradayRadio).performClick();
        // The log size is taken before the call so the check can show that calculate posted
        // exactly one analysis record.
        int logged = server.analysisLog.size();
        a.calculate(calculate);

        // The expected volatility comes from the closes through the same damping, and the
        // reference is the last close; direction 1 gives the up cycle and -1 the down cycle.
        double vola = damped(FMathCls.get_Volatility(a.onlyLtp));
        double ref = a.onlyLtp[10];
        assertEquals(two(FMathCls.CalcTargets(ref, GlobalConstant.baseRatioBEorSL, vola, 1, 1)), text(a, R.id.uc1BuyEntry));
        assertEquals(two(FMathCls.CalcTargets(ref, GlobalConstant.intraT7ratio, vola, 1, 1)), text(a, R.id.uc1Target7));
        assertEquals(two(FMathCls.CalcTargets(ref, GlobalConstant.baseRatioBEorSL, vola, 1, -1)), text(a, R.id.dc1SellEntry));
        // Cycles two and three are checked only to be filled with positive numbers, not against
        // exact values.
        for (int id : new int[]{R.id.uc2BuyEntry, R.id.uc3Target7, R.id.dc2SellEntry, R.id.dc3Target7, R.id.uc3GrowthC, R.id.dc3GrowthC}) {
            assertTrue(Double.parseDouble(text(a, id)) > 0);
        }
        assertEquals(logged + 1, server.analysisLog.size());
        assertTrue(server.analysisLog.get(logged).contains("script=RELIANCE"));
        // The trailing comma makes the match cover the whole volatility value, not just a prefix
        // of a longer number.
        assertTrue(server.analysisLog.get(logged).contains("vola=" + a._volatility + ","));

        // press also checks that the button is laid out on screen; each cycle button shows its own
        // block and hides the block shown before it.
        AppRun.press(a, "cycle_2");
        assertEquals(View.GONE, a.findViewById(R.id.cycle_one).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cycle_two).getVisibility());
        AppRun.press(a, "cycle_3");
        assertEquals(View.VISIBLE, a.findViewById(R.id.cycle_three).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.cycle_two).getVisibility());
        AppRun.press(a, "cycle_1");
        assertEquals(View.VISIBLE, a.findViewById(R.id.cycle_one).getVisibility());
    }

    @Test
    public void stockFuturePositionalStartsFromTheLiveLtp() throws Exception {
        // Segment 1 is a stock future, which also fills the expiry spinner; the server returns
        // three expiries.
        MainActivity a = load(1, "TCS");
        assertEquals(3, ((Spinner) a.findViewById(R.id.expiryDate)).getAdapter().getCount());
        a.findViewById(R.id.positionalRadio).performClick();
        ((EditText) a.findViewById(R.id.holdingDaysText)).setText("5");
        // In positional mode the targets start from the live LTP rather than the last close, and
        // the 5 from the holding-days field is passed as the day count.
        a.calculate(null);

        double ltp = MainActivity.downloadedRequiredLiveData.LTP;
        double vola = damped(FMathCls.get_Volatility(a.onlyLtp));
        assertEquals(two(FMathCls.CalcTargets(ltp, GlobalConstant.posiT1ratio, vola, 5, 1)), text(a, R.id.uc1Target1));
        // Growth C is expected to be the mean of the T3 and T4 targets, rounded to two decimals
        // only after averaging.
        assertEquals(two((FMathCls.CalcTargets(ltp, GlobalConstant.posiT3ratio, vola, 5, 1)
                + FMathCls.CalcTargets(ltp, GlobalConstant.posiT4ratio, vola, 5, 1)) / 2), text(a, R.id.uc1GrowthC));
    }

    @Test
    public void niftyPositionalUsesTheStoredVolatility() throws Exception {
        MainActivity a = load(2, "NIFTY");
        a.findViewById(R.id.positionalRadio).performClick();
        ((EditText) a.findViewById(R.id.holdingDaysText)).setText("3");
        a.calculate(null);

        // For NIFTY the stored volatility of 14 is used as it is, with no damping and without
        // computing it from the closes.
        assertEquals(14.0, a._volatility, 0.001);
        double ltp = MainActivity.downloadedRequiredLiveData.LTP;
        assertEquals(two(FMathCls.CalcTargets(ltp, GlobalConstant.baseRatioBEorSL, 14.0, 3, 1)), text(a, R.id.uc1BuyEntry));

        a.isVolaDatabase = false; // as when the stored volatility could not be read
        a.calculate(null);
        // With the flag cleared, calculate falls back to the damped volatility of the closes.
        assertEquals(damped(FMathCls.get_Volatility(a.onlyLtp)), a._volatility, 1e-9);
    }

    @Test
    public void currencyFutureReadsItsHistoryThroughHistorical10Days() throws Exception {
        MainActivity a = load(3, "USDINR");
        // USDINR history is read through hobj, which holds 12 prices rather than the 11 of the
        // other segments.
        assertEquals(12, a.hobj.getAllLtps().size());
        a.findViewById(R.id.intradayRadio).performClick();
        a.calculate(null);
        // Expected LTP is about 83.2 × e^(0.07/365) ≈ 83.216; the tolerance of 2 only checks that
        // the price is close to that level.
        assertEquals(MainActivity.downloadedRequiredLiveData.LTP, 83.2 * Math.exp(0.07 * 1 / 365.0), 2);
        assertTrue(Double.parseDouble(text(a, R.id.uc1Target1)) > 80);
    }

    @Test
    public void referencePriceIsTheOpenOutsideTheBreakevenBandThenTheLtpOutsideTheT3Band() {
        MainActivity a = AppRun.start();
        shadowOf(a).setCurrentFocus(a.holdingDaysText);
        a.selectedInstrument = "EQ";
        Double[] closes = {100.0, 101.0, 100.0, 101.0, 100.0, 101.0, 100.0, 101.0, 100.0, 101.0, 100.0};
        a.onlyLtp = closes;
        // Holding days are hidden here, unlike the damping test, which shows the field with 2
        // days.
        a.holdingDaysText.setVisibility(View.GONE);

        // As the live values move further from 100, the reference shifts from the open of 100 to
        // 104 and then to 110.
        MainActivity.downloadedRequiredLiveData = helperCls.initializeLiveData("X", "100.1", "100", "100.1", "101", "99");
        a.calculate(null);
        assertEquals(100.0, a._refPrice, 0);

        MainActivity.downloadedRequiredLiveData = helperCls.initializeLiveData("X", "104", "100", "104", "104", "99");
        a.calculate(null);
        assertEquals(104.0, a._refPrice, 0);

        MainActivity.downloadedRequiredLiveData = helperCls.initializeLiveData("X", "110", "100", "100.1", "110", "99");
        a.calculate(null);
        assertEquals(110.0, a._refPrice, 0);
    }

    @Test
    public void volatilityIsDampedInTiers() {
        MainActivity a = AppRun.start();
        shadowOf(a).setCurrentFocus(a.holdingDaysText);
        a.selectedInstrument = "EQ";
        a.holdingDaysText.setVisibility(View.VISIBLE);
        a.holdingDaysText.setText("2");
        MainActivity.downloadedRequiredLiveData = helperCls.initializeLiveData("X", "100", "100", "100", "101", "99");
        // Closes alternate 100 and 100·e^step, so the log returns alternate ±step and the raw
        // volatility grows with each step; every result is checked against the damped value of the
        // same closes.
        for (double step : new double[]{0.01, 0.03, 0.045, 0.07}) {
            Double[] closes = new Double[11];
            for (int i = 0; i < 11; i++) {
                closes[i] = 100 * Math.exp(i % 2 == 0 ? 0 : step);
            }
            a.onlyLtp = closes;
            a.calculate(null);
            assertEquals(damped(FMathCls.get_Volatility(closes)), a._volatility, 1e-9);
        }
    }

    @Test
    public void loadRefusesWithoutAPickedScriptAndAlertsForAnUnknownOne() throws Exception {
        MainActivity a = AppRun.start();
        AppRun.open(a, R.id.equity, null);
        ((AutoCompleteTextView) a.findViewById(R.id.scriptCode)).setText("RELIANCE");
        // Text typed without an item pick makes loadData do nothing: no closes are stored and no
        // alert is shown.
        a.loadData(null);
        assertNull(a.onlyLtp);
        assertNull(ShadowDialog.getLatestDialog());

        MainActivity b = load(0, "RELIANCE");
        AutoCompleteTextView code = b.findViewById(R.id.scriptCode);
        code.setText("NOSUCH");
        code.getOnItemClickListener().onItemClick(null, null, 0, 0);
        b.loadData(null);
        // An unknown script raises the alert, brings the button back clickable with its
        // "calculate" label, and leaves the previous RELIANCE live data in place.
        assertEquals("Data is not loaded.Please try after some time", AppRun.lastMessage());
        assertTrue(b.findViewById(R.id.btnCalculate).isClickable());
        assertEquals("calculate", text(b, R.id.btnCalculate));
        assertEquals("RELIANCE", MainActivity.downloadedRequiredLiveData.Name);
    }

    @Test
    public void listsThatFailToDownloadStayEmpty() {
        MainActivity a = AppRun.start();
        AppRun.open(a, R.id.equity, null);
        // Only the segment change runs with no server reachable, so both of the lists it downloads
        // stay empty.
        AppRun.offline(() -> {
            ((Spinner) a.findViewById(R.id.spinner1)).setSelection(1);
            AppRun.idle();
        });
        assertEquals(0, ((Spinner) a.findViewById(R.id.expiryDate)).getAdapter().getCount());
        assertEquals(0, ((AutoCompleteTextView) a.findViewById(R.id.scriptCode)).getAdapter().getCount());
    }

    @Test
    public void pricesReadADashAsZeroAndTargetsRoundTheSameInACommaLocale() {
        // A dash, as the price sources show for a missing value, reads as 0.
        assertEquals(0.0, helperCls.stringToDouble("-"), 0);
        double target = FMathCls.CalcTargets(1234.5, GlobalConstant.intraT1ratio, 20, 1, 1);
        double stockTarget = calculateTargetUsingFormulae.CalcTargets(1234.5, 0.5, 20, 1, 1);
        Locale locale = Locale.getDefault();
        // Germany's default locale writes decimals with a comma; both target formulas must give
        // the same double as under the original locale, which is restored in finally even when an
        // assertion fails.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(target, FMathCls.CalcTargets(1234.5, GlobalConstant.intraT1ratio, 20, 1, 1), 0);
            assertEquals(stockTarget, calculateTargetUsingFormulae.CalcTargets(1234.5, 0.5, 20, 1, 1), 0);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
