/*
 * Volley retry policy for vendor deletes, the same as AddVendorRetryPolicy: each attempt may wait
 * 500000 ms, and retry rethrows at once, so a failed delete is not repeated.
 */
package com.talvaza.glibrary.amodule.vendor.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

class ManageVendorRetryPolicy implements RetryPolicy {
    final ManageVendor owner;

    ManageVendorRetryPolicy(ManageVendor owner) {
        this.owner = owner;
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
