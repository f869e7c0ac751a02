package com.talvaza.glibrary.amodule.periodicals.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Retry policy for AddPeriodical's requests. Every value it returns is fixed, and retry() gives up at once by rethrowing the error.
 */
class VendorRetryPolicy implements RetryPolicy {
    final AddPeriodical activity;

    VendorRetryPolicy(AddPeriodical activity) {
        this.activity = activity;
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
    public void retry(VolleyError volleyError) throws VolleyError {
        throw volleyError;
    }
}
