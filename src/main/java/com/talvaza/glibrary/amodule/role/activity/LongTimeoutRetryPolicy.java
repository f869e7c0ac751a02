package com.talvaza.glibrary.amodule.role.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

class LongTimeoutRetryPolicy implements RetryPolicy {
    final AddRole role;

    LongTimeoutRetryPolicy(AddRole role) {
        this.role = role;
    }

    /**
     * Both methods return 500000. The error hook passes the error on, so a failed attempt is not repeated.
     */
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
