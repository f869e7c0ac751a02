/*
 * Logs out once the user confirms the dialog. It clears the session and dashboard preference
 * files, opens Login with the extra act=main, and finishes the activity held by the owning
 * LogoutClickListener.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.talvaza.glibrary.window.Login;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final LogoutClickListener owner;

    LogoutConfirmListener( LogoutClickListener activity) {
            owner = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both files are cleared before Login starts, so the login screen finds no saved session
        // values.
        owner.activity.getSharedPreferences("appSession", Context.MODE_PRIVATE).edit().clear().apply();
        owner.activity.getSharedPreferences("appDash", Context.MODE_PRIVATE).edit().clear().apply();

        Intent mainLoginPage = new Intent(owner.activity, Login.class);
        mainLoginPage.putExtra("act", "main");
        owner.activity.startActivity(mainLoginPage);
        owner.activity.finish();

    }
}
