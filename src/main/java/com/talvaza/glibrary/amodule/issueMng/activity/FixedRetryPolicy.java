package com.talvaza.glibrary.amodule.issueMng.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Both getters return 500000. The error hook rethrows its argument, so no retry is made.
 */
class FixedRetryPolicy implements RetryPolicy {
    private final ManageIssued activity;

    FixedRetryPolicy(ManageIssued activity) {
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
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
