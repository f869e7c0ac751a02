package com.talvaza.glibrary.amodule.invoiceMgmt.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Fixed policy: a 50000 ms timeout and a retry count of 50000. retry changes nothing and gives up
 * at once by rethrowing the error unchecked.
 */
class DeletePartPaymentRetryPolicy implements RetryPolicy {
    final InvoiceManagement management;

    DeletePartPaymentRetryPolicy(InvoiceManagement management) {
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
