package com.talvaza.glibrary.amodule.sms.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Returns 500000 for both the timeout and the retry count, and rethrows the error passed to retry.
 */
class SmsHistoryRetryPolicy implements RetryPolicy {
    private final SmsHistory activity;

    SmsHistoryRetryPolicy(SmsHistory activity) {
        this.activity = activity;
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
