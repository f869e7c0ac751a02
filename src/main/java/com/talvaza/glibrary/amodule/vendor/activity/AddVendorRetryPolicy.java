/*
 * Volley retry policy for vendor saves. Each attempt may wait 500000 ms, and retry rethrows the
 * error at once, so whatever count it reports, a failed attempt is not repeated.
 */
package com.talvaza.glibrary.amodule.vendor.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

class AddVendorRetryPolicy implements RetryPolicy {
    final AddVendor owner;

    AddVendorRetryPolicy(AddVendor owner) {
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
