package com.talvaza.glibrary.amodule.dashborad.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

// Returns the same fixed value for both policy settings and ignores retries
class FixedRetryPolicy implements RetryPolicy {
    final MainActivity activity;

    FixedRetryPolicy(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    /**
     * Rethrows the given error so the request is not retried; both getters keep returning 50000.
     */
    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }
}
