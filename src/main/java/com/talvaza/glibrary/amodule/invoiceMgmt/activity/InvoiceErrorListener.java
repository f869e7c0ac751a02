package com.talvaza.glibrary.amodule.invoiceMgmt.activity;

import c.b.a.s;
import c.b.a.x;

class InvoiceErrorListener implements s.a_2 {
   final InvoiceManagement invoiceManagement;
    InvoiceErrorListener(InvoiceManagement invoiceManagement) {
        this.invoiceManagement = invoiceManagement;
    }
    @Override
    public void a(x error) {
        // Only closes the progress dialog; the failure is not shown to the user.
        invoiceManagement.progressDialog.dismiss();
    }
}
