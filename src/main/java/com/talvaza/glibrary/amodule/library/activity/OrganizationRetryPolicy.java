package com.talvaza.glibrary.amodule.library.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

class OrganizationRetryPolicy implements RetryPolicy {
    final OrganizationDetail organization;

    OrganizationRetryPolicy(OrganizationDetail organizationDetail) {
        this.organization = organizationDetail;
    }

    @Override
    public int getCurrentTimeout() {
        // Both methods return a fixed 50000.
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    /**
     * The error is rethrown, so no retry is attempted.
     */
    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
