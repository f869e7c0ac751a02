package com.talvaza.glibrary.amodule.periodicals.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Returns 500000 from both int getters and ignores every error passed to a(x).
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
    public void retry(VolleyError error) {
    }

    @Override
    public int getCurrentRetryCount() {
        return 500000;
    }
}
