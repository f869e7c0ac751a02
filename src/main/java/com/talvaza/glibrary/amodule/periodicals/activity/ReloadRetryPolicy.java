package com.talvaza.glibrary.amodule.periodicals.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Retry policy for reload requests. Every value it returns is fixed, and retry() passes the error on without retrying.
 */
class ReloadRetryPolicy implements RetryPolicy{
    final ManagePeriodical periodical;

    ReloadRetryPolicy(ManagePeriodical periodical) {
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
