/*
 * Volley error callback for the invoice delete request. It only dismisses the progress dialog, so
 * a failed delete shows no message and the list is not reloaded.
 */
package com.talvaza.glibrary.amodule.invoiceMgmt.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteInvoiceErrorListener  implements Response.ErrorListener {
    final InvoiceManagement management;

    DeleteInvoiceErrorListener(InvoiceManagement management) {
        this.management = management;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.management.progressDialog.dismiss();
    }
}
