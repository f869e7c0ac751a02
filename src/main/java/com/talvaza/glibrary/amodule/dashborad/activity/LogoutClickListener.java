package com.talvaza.glibrary.amodule.dashborad.activity;

import android.view.View;

import androidx.appcompat.app.n;

class LogoutClickListener implements View.OnClickListener {
    final MainActivity activity;

    LogoutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        n.a_2 alertDialogBuilder = new n.a_2(activity);
        alertDialogBuilder.b("Confirm?");
        alertDialogBuilder.a("Are you sure you want to logout?");
        // Yes goes to LogoutClickListener2; the no button goes to LogoutCancelListener, whose
        // onClick does nothing.
        alertDialogBuilder.b("Yes", new LogoutClickListener2(this));
        alertDialogBuilder.a(android.R.string.no, new LogoutCancelListener(this));
        alertDialogBuilder.a(false);
        alertDialogBuilder.c();
    }
}
