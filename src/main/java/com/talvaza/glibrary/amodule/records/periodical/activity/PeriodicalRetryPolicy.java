package com.talvaza.glibrary.amodule.records.periodical.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

// Fixed long timeout; retry() gives up at once and passes the error on.
class PeriodicalRetryPolicy implements RetryPolicy {

    private final PeriodicalRecord activity;

    PeriodicalRetryPolicy(PeriodicalRecord activity) {
        this.activity = activity;
    }

    @Override
    public int getCurrentTimeout() {
        // Volley timeouts are in milliseconds, so each attempt waits up to 50 seconds.
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        // This value is constant, because retry() leaves it unchanged.
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
