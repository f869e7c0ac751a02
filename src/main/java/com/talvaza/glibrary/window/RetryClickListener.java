/*
 * Retry button of the Splash network dialog: it finishes the splash and starts it again with its
 * own intent, so onCreate repeats the network check.
 */
package com.talvaza.glibrary.window;

import android.content.DialogInterface;

class RetryClickListener implements android.content.DialogInterface.OnClickListener {
    final Splash splash;

    RetryClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        splash.finish();
        splash.startActivity(splash.getIntent());
    }
}
