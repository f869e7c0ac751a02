/*
 * Runs after the delay posted from the add menu item: it dismisses the management screen's
 * progress dialog and opens AddJalraFen without a "brData" extra, so the form starts in add mode.
 */
package com.talvaza.glibrary.amodule.jalraFen.activity;

import android.content.Intent;

class AddRackRunnable implements Runnable {
    final JalraFenManagment activity;

    AddRackRunnable(JalraFenManagment activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        this.activity.progressDialog.dismiss();
        Intent intent = new Intent(this.activity.getBaseContext(), AddJalraFen.class);
        this.activity.startActivity(intent);
    }
}
