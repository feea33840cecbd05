/*
 * Checks the navigation drawer of MainActivity as a user taps each item. The first test maps each
 * menu item to the one section it should show and, after every tap, checks all sections in
 * SECTIONS: only the mapped one is visible, the segment picker shows only for Equity, the login
 * panel is hidden and the drawer has closed. The second test opens the sections in turn and checks
 * the lists and links each fills from the local server, including the previous-analysis link built
 * from the user id the server returns for this device.
 */
package com.normeria.smartfinance.a1sdtrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.normeria.smartfinance.a1sdtrial.URL.allLinks;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer, tried behind the trial gate as a tap on each item does. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Every section that a drawer item can show; each tap must leave exactly one of them visible.
     */
    static final int[] SECTIONS = {R.id.Equity, R.id.Options, R.id.optionWeekly, R.id.report_analysis,
            R.id.filtered_stocks_layout_display, R.id.Previous_Analysis, R.id.Help, R.id.commodity_link};

    @Test
    public void eachItemShowsItsOneSection() {
        Map<Integer, Integer> sectionOf = new HashMap<>();
        sectionOf.put(R.id.equity, R.id.Equity);
        sectionOf.put(R.id.options, R.id.Options);
        sectionOf.put(R.id.weekly, R.id.optionWeekly);
        sectionOf.put(R.id.report, R.id.report_analysis);
        sectionOf.put(R.id.filtered_stocks, R.id.filtered_stocks_layout_display);
        sectionOf.put(R.id.analysis, R.id.Previous_Analysis);
        sectionOf.put(R.id.helpto, R.id.Help);
        sectionOf.put(R.id.commodity, R.id.commodity_link);
        MainActivity a = AppRun.start();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);

        // HashMap order is not fixed, so each item is checked after whatever section the previous
        // tap left shown.
        for (Map.Entry<Integer, Integer> e : sectionOf.entrySet()) {
            drawer.openDrawer(GravityCompat.START);
            // A focused view is given for each tap, so the item handler always runs with focus on
            // some view.
            AppRun.open(a, e.getKey(), a.findViewById(R.id.scriptCodeOptWeek));
            for (int section : SECTIONS) {
                assertEquals(a.getResources().getResourceEntryName(e.getKey()) + " / " + a.getResources().getResourceEntryName(section),
                        section == e.getValue() ? View.VISIBLE : View.GONE, a.findViewById(section).getVisibility());
            }
            assertEquals(e.getKey() == R.id.equity ? View.VISIBLE : View.GONE, a.findViewById(R.id.Select_In_SC_Ex).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.user_to_login).getVisibility());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void sectionsFillTheirListsAndLinks() {
        MainActivity a = AppRun.start();

        AppRun.open(a, R.id.equity, null);
        // The local server's equity list has five scripts, and the expiry spinner stays disabled
        // for the cash segment.
        assertEquals(5, ((AutoCompleteTextView) a.findViewById(R.id.scriptCode)).getAdapter().getCount());
        assertFalse(a.findViewById(R.id.expiryDate).isEnabled());

        AppRun.open(a, R.id.options, null);
        assertEquals("RELIANCE", ((AutoCompleteTextView) a.findViewById(R.id.scriptCodeOptions)).getAdapter().getItem(0));
        assertEquals(3, ((Spinner) a.findViewById(R.id.expirypos)).getAdapter().getCount());

        AppRun.open(a, R.id.weekly, a.findViewById(R.id.scriptCodeOptWeek));
        assertEquals("NIFTY", ((AutoCompleteTextView) a.findViewById(R.id.scriptCodeOptWeek)).getAdapter().getItem(0));
        assertEquals(4, ((Spinner) a.findViewById(R.id.expiryweek)).getAdapter().getCount());

        AppRun.open(a, R.id.filtered_stocks, null);
        assertEquals(3, ((Spinner) a.findViewById(R.id.stockReportExpiryDate)).getAdapter().getCount());

        AppRun.open(a, R.id.analysis, null);
        // The expected user id comes straight from the server's answer for this device's system
        // id, the same request the section makes.
        String user = LocalNetwork.start().answer("downloadOneSDtrialAppUserID.php", "", Map.of("ssid", String.valueOf(a.getSystemId())));
        assertEquals("Click to view previous analysis", ((TextView) a.findViewById(R.id.analysisLink)).getText().toString());
        String link = ((android.text.Spanned) ((TextView) a.findViewById(R.id.analysisLink)).getText())
                .getSpans(0, 1, android.text.style.URLSpan.class)[0].getURL();
        // The link is the previousAnalyse pattern with the user id filled into both of its places.
        assertEquals(java.text.MessageFormat.format(allLinks.previousAnalyse, user, user), link);
        assertTrue(link.startsWith("https://"));

        AppRun.open(a, R.id.helpto, null);
        assertEquals("Open 1SD app user manual", ((TextView) a.findViewById(R.id.userManualLink)).getText().toString().trim());

        AppRun.open(a, R.id.commodity, null);
        // The commodity section loads the commodity link into its WebView rather than showing a
        // native layout.
        assertEquals(allLinks.commodity, shadowOf((WebView) a.findViewById(R.id.commodity_web)).getLastLoadedUrl());
    }
}
