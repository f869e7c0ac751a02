/*
 * Positive-button listener that keeps the id and orgId given at construction and passes both to
 * InvoiceManagement.deletePartPayment on click. In onPaymentSelected, the memo value is what
 * arrives here as orgId.
 */
package com.talvaza.glibrary.amodule.invoiceMgmt.activity;

import android.content.DialogInterface;

class ConfirmPartPaymentDeleteListener implements DialogInterface.OnClickListener {
    final InvoiceManagement management;
    final String id, orgId;

    ConfirmPartPaymentDeleteListener(InvoiceManagement management, String id, String orgId) {
        this.management = management;
        this.id = id;
        this.orgId = orgId;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        this.management.deletePartPayment(id, orgId);
    }
}
