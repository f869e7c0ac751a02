/*
 * Runs on the splash handler after the delay and picks the next screen from the stored user ids.
 * With both ids empty it opens Login with a fade; a library user id takes precedence and opens
 * MainActivity; otherwise UserHome opens. The splash is finished in every case.
 */
package com.talvaza.glibrary.window;

import android.content.Intent;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.talvaza.glibrary.user.memberdash.UserHome;

class SplashNavigator implements Runnable {
    final Splash splash;

    SplashNavigator(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        Intent intent;
        if (splash.libraryUserId.equals("") && splash.memberUserId.equals("")) {
            intent = new Intent(splash, Login.class);
            splash.startActivity(intent);
            splash.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            // With ids "5" and "7" MainActivity opens; with "" and "7" UserHome opens.
            if (!splash.libraryUserId.equals("")) {
                intent = new Intent(splash.getBaseContext(), MainActivity.class);
                intent.putExtra("act", "splesh");
            } else {
                intent = new Intent(splash.getBaseContext(), UserHome.class);
            }
            splash.startActivity(intent);
        }
        splash.finish();
    }
}
