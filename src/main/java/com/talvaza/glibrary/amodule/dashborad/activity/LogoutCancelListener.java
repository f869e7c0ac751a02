/*
 * The negative-button handler for the logout confirmation, with an empty click handler, so
 * pressing it just closes the dialog and stays logged in.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
    final LogoutClickListener owner;

    LogoutCancelListener(LogoutClickListener logoutClickListener) {
        this.owner = logoutClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
