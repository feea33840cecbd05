/*
 * Starts MainActivity under Robolectric after LocalNetwork.start, runs the main looper's pending
 * tasks, and prints the visible screen's texts between two marker lines. It asserts nothing.
 */
package com.normeria.smartfinance.a1sdtrial;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts MainActivity under Robolectric against the stand-in servers
 * and prints the texts that its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {

    @Test
    public void start() {
        LocalNetwork.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        System.out.println("---- screen ----");
        print(activity.getWindow().getDecorView());
        System.out.println("----------------");
    }

    /**
     * Walks the view tree depth first and skips any view that is not shown, together with all its
     * children. A TextView prints its text, or its hint in brackets when the text is empty. A view
     * with neither prints nothing, because a null hint gives "[null]". TextView subclasses are
     * matched before ViewGroup, so they are printed, not descended.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            if (!shown.equals("[null]")) {
                System.out.println(shown);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
