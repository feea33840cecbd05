/*
 * Tests the registration and login gate of MainActivity against the local server. fill writes the
 * four registration fields, then btnregister or btnlogin runs and the alert from
 * AppRun.lastMessage and the visibility of the gate panels are checked. Registration succeeds once
 * and then reports the user as existing; the login server refuses every id, so the app stays at
 * the login panel with the drawer hidden.
 */
package com.normeria.smartfinance.a1sdtrial;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registration and login against the stand-in servers; the licence stand-in always refuses. */
@RunWith(RobolectricTestRunner.class)
public class GateTest {

    private static void fill(MainActivity a, String email, String name, String city, String phone) {
        ((EditText) a.findViewById(R.id.input_email)).setText(email);
        ((EditText) a.findViewById(R.id.input_name)).setText(name);
        ((EditText) a.findViewById(R.id.input_city)).setText(city);
        ((EditText) a.findViewById(R.id.input_phone)).setText(phone);
    }

    @Test
    public void registerNewUserThenTheSameUserAgain() {
        MainActivity a = AppRun.start();
        a.findViewById(R.id.newUser).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_register).getVisibility());

        fill(a, "asha.rao@example.com", "Asha", "Pune", "9876543210");
        a.btnregister(null);

        assertEquals("Please check the inbox in your registered email to know your login username", AppRun.lastMessage());
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_to_login).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.user_register).getVisibility());
        // After a successful registration, the login field is prefilled with the part of the email
        // before the "@".
        assertEquals("asha.rao", ((EditText) a.findViewById(R.id.input_username)).getText().toString());

        a.btnregister(null);
        assertEquals("User already exists. Multiple registrations not allowed", AppRun.lastMessage());

        fill(a, "ravi@example.com", "Ravi", "Delhi", "9876543210");
        // With no server reachable, a new user's registration shows the same already-exists alert.
        AppRun.offline(() -> a.btnregister(null));
        assertEquals("User already exists. Multiple registrations not allowed", AppRun.lastMessage());
    }

    @Test
    public void registerRefusesMissingFieldsBadEmailAndBadMobile() {
        MainActivity a = AppRun.start();
        // Validation is checked in order: an empty field first, then an email without "@", then a
        // mobile number starting with 5, while the same number starting with 9 passes elsewhere.
        fill(a, "", "Ravi", "Delhi", "9876543210");
        a.btnregister(null);
        assertEquals("Fill in required fields", AppRun.lastMessage());

        fill(a, "ravi-at-example.com", "Ravi", "Delhi", "9876543210");
        a.btnregister(null);
        assertEquals("enter valid email id", AppRun.lastMessage());

        fill(a, "ravi@example.com", "Ravi", "Delhi", "5876543210");
        a.btnregister(null);
        assertEquals("enter valid mobile number", AppRun.lastMessage());
    }

    @Test
    public void loginNeedsAnIdAndTheLicenceServerRefusesIt() {
        MainActivity a = AppRun.start();
        // An empty username is refused before any request is made.
        a.btnlogin(null);
        assertEquals("Fill in required fields", AppRun.lastMessage());

        ((EditText) a.findViewById(R.id.input_username)).setText("asha.rao");
        a.btnlogin(null);

        // On refusal, the login panel stays shown while the application panel and the drawer stay
        // hidden.
        assertEquals("Username is incorrect or Check your spellings", AppRun.lastMessage());
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_to_login).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.access_application).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.nav_view).getVisibility());
    }
}
