/*
 * Negative-button listener for the part-payment delete dialog. Its onClick is empty, so choosing
 * it deletes nothing and the dialog closes by itself.
 */
package com.talvaza.glibrary.amodule.invoiceMgmt.activity;

import android.content.DialogInterface;

class CancelDialogClickListener   implements DialogInterface.OnClickListener {
    final InvoiceManagement management;

    CancelDialogClickListener(InvoiceManagement management) {
        this.management = management;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
