/*
 * Asks the user to confirm logout in an AlertDialog before anything is cleared. The dialog's
 * buttons are wired to LogoutConfirmListener and LogoutCancelListener, and each is handed this
 * listener.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class LogoutClickListener implements View.OnClickListener {
    final MainActivity activity;

    LogoutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("Confirm?");
        alertDialogBuilder.setMessage("Are you sure you want to logout?");
        // Yes goes to LogoutConfirmListener; the no button goes to LogoutCancelListener, whose
        // onClick does nothing.
        alertDialogBuilder.setPositiveButton("Yes", new LogoutConfirmListener(this));
        alertDialogBuilder.setNegativeButton(android.R.string.no, new LogoutCancelListener(this));
        // A non-cancelable dialog cannot be closed by back or an outside touch, so one of the two
        // buttons must be chosen.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }
}
