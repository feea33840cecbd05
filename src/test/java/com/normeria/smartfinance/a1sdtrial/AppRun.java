package com.normeria.smartfinance.a1sdtrial;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: the app started against the stand-in servers, used the way its layout does. */
final class AppRun {
    private AppRun() {
    }

    static MainActivity start() {
        LocalNetwork.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** The message of the latest alert the app showed. */
    static String lastMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** A tap on a drawer item (behind the trial gate), then the layout pass that shows the section. */
    static void open(MainActivity activity, int item, View focus) {
        if (focus != null) {
            shadowOf(activity).setCurrentFocus(focus);
        }
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(item));
        idle();
    }
}
