package com.talvaza.glibrary.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.talvaza.glibrary.user.memberdash.UserHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
        assertEquals(Login.class.getName(), openFromSplash());

        RuntimeEnvironment.getApplication().getSharedPreferences("userappSession", 0).edit()
                .putString("userId", "7").commit();
        assertEquals(UserHome.class.getName(), openFromSplash());

        RuntimeEnvironment.getApplication().getSharedPreferences("appSession", 0).edit()
                .putString("userId", "5").commit();
        assertEquals(MainActivity.class.getName(), openFromSplash());
    }

    @Test
    public void offersTheUpdateWhenTheServerHasANewerVersion() {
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
