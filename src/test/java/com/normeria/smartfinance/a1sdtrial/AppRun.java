package com.normeria.smartfinance.a1sdtrial;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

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

    /** Runs the steps with no server answering, so every request of the app fails. */
    static void offline(Runnable steps) {
        String port = System.getProperty("stub.port");
        System.setProperty("stub.port", "1");
        try {
            steps.run();
        } finally {
            System.setProperty("stub.port", port);
        }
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

    /** A tap on the laid-out button whose android:onClick is the handler, once it is seen to lie on the screen with a width of its own. */
    static void press(MainActivity activity, String handler) {
        idle();
        View root = activity.getWindow().getDecorView();
        View button = withOnClick(root, handler);
        assertNotNull(handler, button);
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        assertTrue(handler + " has no width", button.getWidth() > 0);
        assertTrue(handler + " lies off the screen", at[0] >= 0 && at[0] + button.getWidth() <= root.getWidth());
        button.performClick();
    }

    private static View withOnClick(View view, String handler) {
        View.OnClickListener listener = shadowOf(view).getOnClickListener();
        if (listener != null && listener.getClass().getName().endsWith("DeclaredOnClickListener")
                && handler.equals(ReflectionHelpers.getField(listener, "mMethodName"))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withOnClick(group.getChildAt(i), handler);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
