package com.talvaza.glibrary.amodule.periodicals.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Retry policy for list requests. Every value it returns is fixed, and retry() gives up by passing the error on.
 */
class ListRetryPolicy implements RetryPolicy{
    final ManagePeriodical periodical;

    ListRetryPolicy(ManagePeriodical periodical) {
        this.periodical = periodical;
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
