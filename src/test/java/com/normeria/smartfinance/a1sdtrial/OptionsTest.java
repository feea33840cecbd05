/*
 * Tests the monthly and weekly option calculators of MainActivity against the local MarketServer.
 * A load fills the strike spinners and the static chain lists on MainActivity; pickNear chooses a
 * strike as a user would; btnCalOpt or btnCalOptWeek then fills the implied volatility, targets
 * and greeks. The expected implied volatility is recomputed with calculation.ImpliedVolatility
 * from the values on screen, and the analysis log shows one record per calculation. Further tests
 * call the solver, noOfDays and the chain parser Fnohelpercls.get_RequiredTable directly, and
 * check that an empty premium leaves every cell blank.
 */
package com.normeria.smartfinance.a1sdtrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.normeria.smartfinance.a1sdtrial.Option.Fnohelpercls;
import com.normeria.smartfinance.a1sdtrial.Option.calculation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.MarketServer;

/** Monthly and weekly option calculators, behind the trial gate, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Selects the strike nearest the price in a strike spinner, as a user picks it. */
    static void pickNear(Spinner spinner, double price) {
        // A linear scan keeps the first strike with the smallest distance to the price, so on a
        // tie the lower index wins; for strikes 2400, 2500, 2600 and price 2480, index 1 is
        // chosen.
        int best = 0;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            double strike = Double.parseDouble(spinner.getAdapter().getItem(i).toString());
            double bestStrike = Double.parseDouble(spinner.getAdapter().getItem(best).toString());
            if (Math.abs(strike - price) < Math.abs(bestStrike - price)) best = i;
        }
        spinner.setSelection(best);
        // The main looper must run after the selection so the spinner's listener fills the strike
        // and premium fields before they are read.
        AppRun.idle();
    }

    @Test
    public void monthlyLoadPickCalculateAndSwitch() {
        MarketServer server = LocalNetwork.start();
        MainActivity a = AppRun.start();
        AppRun.open(a, R.id.options, null);
        AutoCompleteTextView script = a.findViewById(R.id.scriptCodeOptions);
        script.setText("RELIANCE");
        shadowOf(a).setCurrentFocus(script);
        a.btnLoadPos(null);
        AppRun.idle();

        double spot = Double.parseDouble(a.underLyingPrice);
        assertEquals(MainActivity.getLTP, text(a, R.id.displayRefPrice));
        assertTrue(a._volatility > 0);
        Spinner calls = a.findViewById(R.id.calstrike);
        assertTrue(calls.getAdapter().getCount() > 5);
        pickNear(calls, spot);
        String strike = text(a, R.id.displaystrike);
        // calltp runs parallel to the call strike spinner, so the selected position gives the
        // premium that is shown.
        assertEquals(MainActivity.calltp.get(calls.getSelectedItemPosition()), text(a, R.id.strikePremium));

        int logged = server.analysisLog.size();
        a.btnCalOpt(null);

        // The same inputs as on screen: the premium, days to the chosen expiry, spot, strike, a
        // rate of 0.10 and true for a call; the result is a fraction, shown ×100 with two
        // decimals.
        double iv = calculation.ImpliedVolatility(Double.parseDouble(text(a, R.id.strikePremium)), a.noOfDays(a.selectposexp),
                spot, Double.parseDouble(strike), 0.10, true);
        assertEquals(String.format("%.2f", iv * 100), text(a, R.id.calculatedIv));
        // The IV must come out within one point of 24.
        assertEquals(24.0, iv * 100, 1.0);
        for (int id : new int[]{R.id.upcycbuy, R.id.upcyctarg7, R.id.downcycsell, R.id.downcyctarg7, R.id.upCycPremiumBuy,
                R.id.downCycPremiumt7, R.id.upCycDeltaBuy, R.id.downCycThetaT7, R.id.upCycVegaT3, R.id.upCycGammaT1, R.id.upCycOmegaT2}) {
            assertFalse(a.getResources().getResourceEntryName(id), text(a, id).isEmpty());
        }
        // The selected strike is shown with "CE" for a call and "PE" for a put.
        assertEquals(strike + "CE", text(a, R.id.slctStrike));
        assertEquals(logged + 1, server.analysisLog.size());
        assertTrue(server.analysisLog.get(logged).contains("script=RELIANCE"));
        assertTrue(server.analysisLog.get(logged).contains("underlyingPrice=" + spot));

        // Each press checks that the button is on screen; Final and Entry swap the trend tables,
        // greek and premium swap the greek and premium tables.
        AppRun.press(a, "btnFinal");
        assertEquals(View.VISIBLE, a.findViewById(R.id.uptrend1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.uptrend).getVisibility());
        AppRun.press(a, "btnEntry");
        assertEquals(View.VISIBLE, a.findViewById(R.id.uptrend).getVisibility());
        AppRun.press(a, "greek");
        assertEquals(View.VISIBLE, a.findViewById(R.id.greek_table).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.premium_table).getVisibility());
        AppRun.press(a, "premium");
        assertEquals(View.VISIBLE, a.findViewById(R.id.premium_table).getVisibility());

        // Switching to puts clears the premium and swaps which strike spinner is visible; the put
        // is picked 3% below spot.
        a.putbtn(null);
        assertEquals("", text(a, R.id.strikePremium));
        Spinner puts = a.findViewById(R.id.putstrike);
        assertEquals(View.VISIBLE, puts.getVisibility());
        assertEquals(View.GONE, calls.getVisibility());
        AppRun.idle();
        pickNear(puts, spot * 0.97);
        assertEquals(MainActivity.putltp.get(puts.getSelectedItemPosition()), text(a, R.id.strikePremium));
        a.btnCalOpt(null);
        assertTrue(text(a, R.id.slctStrike).endsWith("PE"));
    }

    @Test
    public void weeklyLoadPickAndCalculate() {
        MainActivity a = AppRun.start();
        AutoCompleteTextView script = a.findViewById(R.id.scriptCodeOptWeek);
        AppRun.open(a, R.id.weekly, script);
        a.btnLoadweek(null);
        // Loading with no script raises this alert and nothing else.
        assertEquals("Select Script code and then load", AppRun.lastMessage());

        script.setText("NIFTY");
        a.btnLoadweek(null);
        AppRun.idle();
        double spot = Double.parseDouble(a.underLyingPrice);
        assertTrue(text(a, R.id.displayRefPriceWeek).length() > 0);
        pickNear(a.findViewById(R.id.callweekstrike), spot);
        a.btnCalOptWeek(null);

        // The weekly NIFTY IV is expected within 1.5 points of 14.
        assertEquals(14.0, Double.parseDouble(text(a, R.id.calculatedWeeklyIv)), 1.5);
        for (int id : new int[]{R.id.upcycbuyweek, R.id.upcyctarg6week, R.id.downcycsellweek, R.id.upCycPremiumBuyweek,
                R.id.upCycDeltaT7week, R.id.downCycThetaSellweek}) {
            assertFalse(a.getResources().getResourceEntryName(id), text(a, id).isEmpty());
        }
        AppRun.press(a, "btnFinalweek");
        assertEquals(View.VISIBLE, a.findViewById(R.id.downtrend1week).getVisibility());
        AppRun.press(a, "greekweek");
        assertEquals(View.VISIBLE, a.findViewById(R.id.greekweektable).getVisibility());
        // Switching to weekly puts shows both the put strike spinner and the put view.
        a.putweekbtn(null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.putweekstrike).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.putViewWeek).getVisibility());
    }

    @Test
    public void impliedVolatilitySolversRecoverTheVolatilityAndGiveZeroOutOfRange() {
        // Round trip: a premium priced at 25% volatility for 30 days must solve back to 0.25
        // within 0.01, for a call at the money and for a put struck at 980.
        double premium = MarketServer.premium(true, 1000, 1000, 0.25, 30 / 365.0);
        assertEquals(0.25, calculation.ImpliedVolatility(premium, 30.0, 1000.0, 1000.0, 0.10, true), 0.01);
        double put = MarketServer.premium(false, 1000, 980, 0.25, 30 / 365.0);
        assertEquals(0.25, calculation.ImpliedVolatility(put, 30.0, 1000.0, 980.0, 0.10, false), 0.01);
        // A premium of 0 and one of 900 on a spot of 1000 both give 0 rather than a volatility.
        assertEquals(0.0, calculation.ImpliedVolatility(0.0, 30.0, 1000.0, 1000.0, 0.10, true), 0);
        assertEquals(0.0, calculation.ImpliedVolatility(900.0, 30.0, 1000.0, 1000.0, 0.10, true), 0);
    }

    @Test
    public void noOfDaysCountsTodayAndExpiryDay() {
        MainActivity a = AppRun.start();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("ddMMMyyyy");
        // The expiry is written the way noOfDays reads it, day, month abbreviation in capitals and
        // year, using the default locale's month names.
        String inTen = f.format(new java.util.Date(System.currentTimeMillis() + 10L * 86_400_000)).toUpperCase();
        // Ten days ahead counts 11 because today and the expiry day are both counted; the 0.05
        // tolerance allows for the part of today already gone.
        assertEquals(11.0, a.noOfDays(inTen), 0.05);
        // An unparsable date counts as one day.
        assertEquals(1.0, a.noOfDays("bad"), 0);
    }

    @Test
    public void chainParsingDropsRowsWithoutATrade() {
        String row = "<tr>" + "<td>x</td>".repeat(21) + "</tr>";
        // Five empty tables come before the chain, and the sixth table opens with two header rows;
        // the parser reads data rows only from that sixth table.
        StringBuilder page = new StringBuilder("<table></table>".repeat(5)).append("<table><tr><th>h</th></tr><tr><th>h</th></tr>");
        // Each row is call OI, call LTP, strike, put LTP and the last column; row 10 has no put
        // trade, row 11 has no call trade, and row 1,000 carries thousands separators.
        String[][] rows = {{"10", "5.50", "100.00", "-", "7"}, {"11", "-", "110.00", "9.25", "8"}, {"12", "1.10", "120.00", "15.00", "9"},
                {"1,000", "2.00", "1,130.00", "3.00", "1,500"}};
        for (String[] r : rows) {
            String[] td = new String[21];
            java.util.Arrays.fill(td, "0");
            // Columns 1, 3, 10, 17 and 18 carry the values; every other cell is "0".
            td[1] = r[0];
            td[3] = r[1];
            td[10] = r[2];
            td[17] = r[3];
            td[18] = r[4];
            page.append("<tr><td>").append(String.join("</td><td>", td)).append("</td></tr>");
        }
        // The closing Total row must not add an entry to any list.
        Fnohelpercls.get_RequiredTable(page.append("<tr><td>Total</td><td>2,345</td></tr></table>").toString());

        // Rows without a call trade drop out of the call lists and rows without a put trade drop
        // out of the put lists; commas are removed and strikes keep their text as written.
        assertEquals(java.util.Arrays.asList("10", "12", "1000"), MainActivity.calOI);
        assertEquals(java.util.Arrays.asList("100.00", "120.00", "1130.00"), MainActivity.calstrike);
        // Prices pass through a double, so "5.50" comes back as "5.5" and "15.00" as "15.0".
        assertEquals(java.util.Arrays.asList("5.5", "1.1", "2.0"), MainActivity.calltp);
        assertEquals(java.util.Arrays.asList("110.00", "120.00", "1130.00"), MainActivity.putstrike);
        assertEquals(java.util.Arrays.asList("9.25", "15.0", "3.0"), MainActivity.putltp);
    }

    @Test
    public void calculateWithAnEmptyPremiumComputesNothingButStillLogs() {
        MarketServer server = LocalNetwork.start();
        // No load has run, so the premium field is empty while the strike and reference are filled
        // by hand.
        MainActivity a = AppRun.start();
        ((EditText) a.findViewById(R.id.displaystrike)).setText("2500");
        ((EditText) a.findViewById(R.id.displayRefPrice)).setText("2500");
        int logged = server.analysisLog.size();
        a.btnCalOpt(null);
        assertEquals("", text(a, R.id.calculatedIv));
        assertEquals("", text(a, R.id.upcycbuy));
        // No IV or target is computed, yet the analysis record is still posted once.
        assertEquals(logged + 1, server.analysisLog.size());
    }
}
