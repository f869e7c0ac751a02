package com.talvaza.glibrary.amodule.usermgt.activity;

import android.content.DialogInterface;

/**
 * The user id is fixed when the dialog is built, so the confirmed delete targets that user.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final UserManagment userManagment;
    final String userId;

    ConfirmDeleteListener(UserManagment userManagment, String userId) {
        this.userManagment = userManagment;
        this.userId = userId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        userManagment.deleteUser(userId);
    }
}
