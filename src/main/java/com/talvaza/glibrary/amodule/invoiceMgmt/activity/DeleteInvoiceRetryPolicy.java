package com.talvaza.glibrary.amodule.invoiceMgmt.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Fixed policy: a 50000 ms timeout and a retry count of 50000. retry changes nothing and rethrows
 * the error, so the request is not retried.
 */
class DeleteInvoiceRetryPolicy implements RetryPolicy {
    final InvoiceManagement management;

    DeleteInvoiceRetryPolicy(InvoiceManagement management) {
        this.management = management;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
