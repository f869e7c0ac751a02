/*
 * Negative button listener for ManageRole's delete prompt; it does nothing itself, and the
 * AlertDialog closes on the click.
 */
package com.talvaza.glibrary.amodule.role.activity;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final ManageRole manageRole;

    CancelDialogClickListener(ManageRole manageRole) {
        this.manageRole = manageRole;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
