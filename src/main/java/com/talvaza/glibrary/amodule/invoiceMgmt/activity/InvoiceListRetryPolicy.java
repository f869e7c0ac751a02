package com.talvaza.glibrary.amodule.invoiceMgmt.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Fixed policy: a 500000 ms timeout and a retry count of 500000. retry passes the error back to the
 * caller, so no further attempt is made.
 */
class InvoiceListRetryPolicy implements RetryPolicy {
    final InvoiceManagement management;

    InvoiceListRetryPolicy(InvoiceManagement management) {
        this.management = management;
    }

    @Override
    public int getCurrentTimeout() {
        return 500000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 500000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
