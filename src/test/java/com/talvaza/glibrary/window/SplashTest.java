/*
 * Tests where Splash leads. openFromSplash builds and sets up a new Splash and returns, through
 * AppRun.started, the name of the activity it started. Sessions are written straight into shared
 * preferences, a published version row drives the update check, and the main looper is advanced by
 * hand to show that leaving before the delayed start prevents it.
 */
package com.talvaza.glibrary.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.talvaza.glibrary.user.memberdash.UserHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
    }

    private String openFromSplash() {
        return AppRun.started(Robolectric.buildActivity(Splash.class).setup().get());
    }

    @Test
    public void opensTheScreenOfTheSavedSession() {
        // With no session saved, Splash goes to Login. Preferences persist between the calls in
        // this test, so the later checks build on the earlier ones.
        assertEquals(Login.class.getName(), openFromSplash());

        RuntimeEnvironment.getApplication().getSharedPreferences("userappSession", 0).edit()
                .putString("userId", "7").commit();
        assertEquals(UserHome.class.getName(), openFromSplash());

        RuntimeEnvironment.getApplication().getSharedPreferences("appSession", 0).edit()
                .putString("userId", "5").commit();
        // The admin session is added while the member one is still saved, and the admin session
        // wins.
        assertEquals(MainActivity.class.getName(), openFromSplash());
    }

    @Test
    public void goesOnWhenThePublishedVersionIsNoNumber() {
        // A version row with an empty version string must not stop the start, and Splash still
        // reaches Login.
        server.add("version", "version", "", "name", "", "content", "", "mandatory", "0");
        assertEquals(Login.class.getName(), openFromSplash());
    }

    @Test
    public void opensNothingOnceTheUserHasLeftTheSplash() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        // The version's answer sets the next screen 2.5 s ahead; the user leaves before that
        AppRun.waitFor(() -> shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis()
                > SystemClock.uptimeMillis() + 1000);
        splash.pause();
        // Idling 3 s runs past the delay, so any start it made would now be recorded, and none may
        // be.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void offersTheUpdateWhenTheServerHasANewerVersion() {
        // The published version 2 must bring up an update dialog whose message is the row's
        // content.
        server.add("version", "version", "2", "name", "2.0", "content", "Faster search", "mandatory", "1");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Faster search", shadowOf(dialog).getMessage());
        // A mandatory update declined closes the app
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        AppRun.waitFor(splash::isFinishing);
    }
}
