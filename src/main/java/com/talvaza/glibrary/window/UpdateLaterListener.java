/*
 * Handles declining an update in the Splash update dialog, using the mandatory value that
 * showUpdateDialog passed in.
 */
package com.talvaza.glibrary.window;

import android.content.DialogInterface;

class UpdateLaterListener implements android.content.DialogInterface.OnClickListener {
    final Splash splash;

    /**
     * Any value other than "1", including "0" or an empty string, continues to the next screen
     * after the usual delay.
     */
    final String action;

    UpdateLaterListener(Splash splash, String action) {
        this.splash = splash;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // "1" marks a mandatory update: declining it closes the app
        if (this.action.equals("1"))
            splash.finish();
        else
            splash.goToNextScreen();
    }
}
