package com.talvaza.glibrary;

import android.app.Activity;

import com.talvaza.glibrary.window.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as a user opens it: brings up the API stand-in, opens the launcher, lets it reach
 * its next screen, prints that screen's texts and writes its picture to target/start.png.
 * Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void open() throws Exception {
        AppRun.start();
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        Activity screen = AppRun.next(splash);
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.print(AppRun.texts(screen.getWindow().getDecorView()));
        AppRun.picture(screen, "target/start.png");
    }
}
