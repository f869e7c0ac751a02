/*
 * Handler for the "Later" button of the Splash no-network dialog; it finishes the splash activity
 * instead of retrying.
 */
package com.talvaza.glibrary.window;

import android.content.DialogInterface;

class ExitClickListener implements android.content.DialogInterface.OnClickListener {
    final Splash splash;

    ExitClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        splash.finish();
    }
}
