/*
 * No-op for the delete dialog's No button. The AlertDialog closes itself on any button press, so
 * no request is sent.
 */
package com.talvaza.glibrary.amodule.vendor.activity;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final ManageVendor owner;

    CancelDeleteListener(ManageVendor owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
