package com.talvaza.glibrary.amodule.invoiceMgmt.activity;

import android.content.DialogInterface;

/**
 * Runs the delete for whichever button it is attached to; the arguments go as message, then title.
 */
class InvoiceConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final String title;
    final String message;
   final InvoiceManagement invoiceManagement;
    InvoiceConfirmClickListener(InvoiceManagement invoiceManagement, String message, String title) {
        this.invoiceManagement = invoiceManagement;
        this.message = message;
        this.title = title;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        invoiceManagement.deleteInvoice(message, title);
    }
}
