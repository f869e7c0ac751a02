package com.talvaza.glibrary.amodule.periodicals.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Returns 500000 from both int getters and throws every error passed to retry(error) on.
 */
class RestoreRetryPolicy implements RetryPolicy {
    final ManagePeriodical periodicalActivity;

    RestoreRetryPolicy(ManagePeriodical activity) {
        periodicalActivity = activity;
    }

    @Override
    public int getCurrentTimeout() {
        return 500000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }

    @Override
    public int getCurrentRetryCount() {
        return 500000;
    }
}
