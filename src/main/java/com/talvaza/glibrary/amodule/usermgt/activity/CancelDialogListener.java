package com.talvaza.glibrary.amodule.usermgt.activity;

import android.content.DialogInterface;

/**
 * Takes no action on click; the activity reference is kept but not used.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
    final UserManagment userManagment;

    CancelDialogListener(UserManagment userManagment) {
        this.userManagment = userManagment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
