/*
 * Handler for the "Ok" button of the registration success dialog; it reaches the Login activity
 * through the parent response listener and finishes it.
 */
package com.talvaza.glibrary.window;

import android.content.DialogInterface;

class FinishClickListener implements android.content.DialogInterface.OnClickListener {
    final RegistrationResponseListener parent;

    FinishClickListener(RegistrationResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.login.finish();
    }
}
