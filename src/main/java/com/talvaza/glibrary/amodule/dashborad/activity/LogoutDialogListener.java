/*
 * Logs the user out from a dialog button. It wipes both the appSession and appDash preference
 * files, opens Login with show set to "login", and finishes this activity.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.talvaza.glibrary.window.Login;

class LogoutDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    LogoutDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        SharedPreferences.Editor editor = activity
                .getSharedPreferences("appSession", Context.MODE_PRIVATE)
                .edit();
        editor.clear();
        // apply writes to disk in the background, but the in-memory preferences are already empty
        // when Login starts.
        editor.apply();
        SharedPreferences.Editor editor2 = activity
                .getSharedPreferences("appDash", Context.MODE_PRIVATE)
                .edit();
        editor2.clear();
        editor2.apply();
        Intent intent = new Intent(activity, Login.class);
        intent.putExtra("show", "login");
        activity.startActivity(intent);
        // Finishing removes the dashboard, so going back from Login does not return to it.
        activity.finish();
    }
}
