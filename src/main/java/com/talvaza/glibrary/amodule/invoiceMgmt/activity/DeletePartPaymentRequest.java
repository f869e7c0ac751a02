/*
 * POST request for deleting one part payment. getParams sends the id and org id given at
 * construction together with libid and log_by, which are read from InvoiceManagement at send time.
 */
package com.talvaza.glibrary.amodule.invoiceMgmt.activity;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class DeletePartPaymentRequest  extends StringRequest{
    final InvoiceManagement management;
    final String id, orgId;

    DeletePartPaymentRequest(InvoiceManagement management, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String id, String orgId) {
        super(method, url, listener, errorListener);
        this.management = management;
        this.id = id;
        this.orgId = orgId;
    }

    @Override
    protected Map<String, String> getParams() {
        // In the dialog flow, orgId here holds the memo that onPaymentSelected passed through
        // ConfirmPartPaymentDeleteListener.
        Map<String, String> data = new HashMap<>();
        data.put("id", this.id);
        data.put("org_id", this.orgId);
        data.put("libid", this.management.libId);
        data.put("log_by", this.management.userId);
        return data;
    }
}
