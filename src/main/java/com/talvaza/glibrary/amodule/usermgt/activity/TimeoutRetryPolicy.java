package com.talvaza.glibrary.amodule.usermgt.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * retry rethrows the error, so Volley reports failure after a timeout instead of retrying.
 */
class TimeoutRetryPolicy implements RetryPolicy{
    final AddUser addUser;

    TimeoutRetryPolicy(AddUser addUser) {
        this.addUser = addUser;
    }

    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        throw volleyError;
    }

    @Override
    public int getCurrentTimeout() {
        // 500000 ms, about 8.3 minutes, per attempt.
        return 500000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 500000;
    }
}
