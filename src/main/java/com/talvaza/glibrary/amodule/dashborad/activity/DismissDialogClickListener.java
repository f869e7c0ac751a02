/*
 * A click listener bound to one dialog given at construction, which dismisses that dialog on any
 * click of its view.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
