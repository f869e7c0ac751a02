/*
 * Negative-button listener for the invoice delete dialog. onClick is empty, so declining leaves
 * the invoice untouched and the dialog handles its own closing.
 */
package com.talvaza.glibrary.amodule.invoiceMgmt.activity;

import android.content.DialogInterface;

class DismissInvoiceDialogClickListener  implements DialogInterface.OnClickListener {
    final InvoiceManagement management;

    DismissInvoiceDialogClickListener(InvoiceManagement management) {
        this.management = management;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {

    }
}
