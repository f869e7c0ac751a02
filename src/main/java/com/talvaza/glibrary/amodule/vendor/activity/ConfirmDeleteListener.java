/*
 * Yes handler for ManageVendor's delete dialog: it keeps the vendor id captured when the dialog
 * was built and passes it to deleteVendor on press.
 */
package com.talvaza.glibrary.amodule.vendor.activity;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final ManageVendor owner;
    final String id;

    ConfirmDeleteListener(ManageVendor owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.deleteVendor(id);
    }
}
