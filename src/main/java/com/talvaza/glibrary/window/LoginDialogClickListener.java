/*
 * Dialog button handler with an empty onClick; the click does nothing here beyond what the dialog
 * itself does.
 */
package com.talvaza.glibrary.window;

import android.content.DialogInterface;

class LoginDialogClickListener implements DialogInterface.OnClickListener {
    final Login login;

    LoginDialogClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
