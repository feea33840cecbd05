/*
 * Checks MainActivity's start-up under Robolectric, with LocalNetwork started before each test.
 * With a connection, only the login form shows: every id in SECTIONS and the navigation view are
 * GONE, and the toolbar has a menu. With no active network the activity toasts and finishes. Two
 * back presses finish it as well.
 */
package com.normeria.smartfinance.a1sdtrial;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Section layouts that must all be GONE right after start. A failure names the id by its
     * resource entry name.
     */
    static final int[] SECTIONS = {R.id.user_register, R.id.access_application, R.id.Select_In_SC_Ex, R.id.Equity,
            R.id.Options, R.id.optionWeekly, R.id.report_analysis, R.id.filtered_stocks_layout_display,
            R.id.Previous_Analysis, R.id.User_Agreement, R.id.Following_T_C, R.id.Help, R.id.commodity_link};

    @Before
    public void servers() {
        LocalNetwork.start();
    }

    @Test
    public void startShowsTheLoginFormWithEverySectionHidden() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        MainActivity activity = controller.get();

        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_to_login).getVisibility());
        for (int id : SECTIONS) {
            assertEquals(activity.getResources().getResourceEntryName(id), View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.nav_view).getVisibility());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().size() > 0);
    }

    @Test
    public void startOfflineSaysSoAndCloses() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectivityManager report no connection. Only create()
        // runs, and the activity must already be finishing after it.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();

        assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPressedTwiceWithinFourSecondsExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The first press only toasts. The second follows at once, well inside four seconds, and
        // must finish the activity.
        activity.onBackPressed();
        assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
