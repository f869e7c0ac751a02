package com.talvaza.glibrary.amodule.invoiceMgmt.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;


class InvoiceErrorListener implements Response.ErrorListener {
   final InvoiceManagement invoiceManagement;
    InvoiceErrorListener(InvoiceManagement invoiceManagement) {
        this.invoiceManagement = invoiceManagement;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Only closes the progress dialog; the failure is not shown to the user.
        invoiceManagement.progressDialog.dismiss();
    }
}
