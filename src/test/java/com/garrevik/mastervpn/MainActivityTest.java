/*
 * Robolectric tests of the home screen. They cover how the stored "pos" picks the server shown,
 * the three outcomes of clicking the connect circle, and leaving the activity while a connection
 * is pending. The static helpers text, assertServerShown and storePos are also called from the
 * other test classes.
 */
package com.garrevik.mastervpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads the visible text of the TextView with the given id.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * countries, ipaddresses and port are parallel arrays, so one pos selects the name, IP and
     * port together.
     */
    static void assertServerShown(Activity activity, int pos) {
        Resources res = activity.getResources();
        assertEquals(res.getStringArray(R.array.countries)[pos], text(activity, R.id.country_txt));
        assertEquals(res.getStringArray(R.array.ipaddresses)[pos], text(activity, R.id.ip_txt));
        assertEquals(res.getStringArray(R.array.port)[pos], text(activity, R.id.port_txt));
    }

    /**
     * Uses the application context, so a value can be stored before any activity exists; the next
     * activity built reads it.
     */
    static void storePos(int pos) {
        SharedPreferencesUtilone.init(RuntimeEnvironment.getApplication());
        SharedPreferencesUtilone.setInt("pos", pos);
    }

    @Test
    public void startShowsTheStoredServer() {
        // Nothing is stored yet, so getInt gives 0 and index 0 is shown; the literal "Canada" pins
        // that index.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Canada", text(activity, R.id.country_txt));
        assertServerShown(activity, 0);

        // After 2 is stored, a new activity shows countries[2], "USA".
        storePos(2);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("USA", text(activity, R.id.country_txt));
        assertServerShown(activity, 2);
    }

    @Test
    public void connectGivesEachResultAndConnectedLook() {
        // The controller is kept so the test can pause and resume this same activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View circle = activity.findViewById(R.id.connected_layout);
        View progress = activity.findViewById(R.id.progressbar);
        // getDrawable returns a new object on each call, but drawables from one resource share a
        // constant state, so comparing constant states identifies the resource.
        Object idle = activity.getDrawable(R.drawable.circle).getConstantState();
        Object connected = activity.getDrawable(R.drawable.circle_blue).getConstantState();
        assertEquals(View.GONE, progress.getVisibility());
        // Stored after the screen already shows index 0. The later check that index 4 is shown
        // therefore proves that connecting reads "pos" again.
        storePos(4);

        Set<String> seen = new HashSet<>();
        // The outcome varies between clicks, so the test keeps clicking until it has seen all
        // three toasts, capped at 200 tries.
        for (int i = 0; i < 200 && seen.size() < 3; i++) {
            circle.performClick();
            assertEquals(View.VISIBLE, progress.getVisibility());
            // Advancing the clock 3 seconds runs the delayed result; the progress bar is visible
            // before this and gone after.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(View.GONE, progress.getVisibility());
            String message = ShadowToast.getTextOfLatestToast();
            seen.add(message);
            if (message.equals("VPN Connected")) {
                TextView label = activity.findViewById(R.id.connect_txt);
                assertSame(connected, circle.getBackground().getConstantState());
                assertEquals("Connected", label.getText().toString());
                assertEquals(Color.WHITE, label.getCurrentTextColor());
                assertFalse(circle.isEnabled());
                assertServerShown(activity, 4);

                // Pausing and then resuming puts the circle back to the idle background and
                // enables it, so the next pass starts from idle.
                controller.pause().resume();
                assertSame(idle, circle.getBackground().getConstantState());
                assertTrue(circle.isEnabled());
            }
        }
        // Exactly these three messages are allowed, so any other toast text fails the test.
        assertEquals(new HashSet<>(Arrays.asList("Internet Error", "VPN Connected", "Check Proxy Setting")), seen);
    }

    @Test
    public void leavingWithinThreeSecondsOfConnectDoesNotCrash() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.connected_layout).performClick();
        // The activity is destroyed before the 3-second result is due; running the delay
        // afterwards must neither crash nor show a toast.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
