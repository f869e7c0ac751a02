/*
 * The dialog button opens the store listing for this app's own package and then closes the Splash
 * screen.
 */
package com.talvaza.glibrary.window;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UpdateNowClickListener implements android.content.DialogInterface.OnClickListener {
    final Splash splash;

    UpdateNowClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Opens the app's store page, in the store app if there is one, else in the browser
        String packageName = splash.getPackageName();
        try {
            // A market: link throws ActivityNotFoundException when no app handles it, and that
            // case falls through to the web link.
            splash.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            splash.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        // Runs after the store page is started in either branch.
        splash.finish();
    }
}
