/*
 * Fixed Volley retry policy for MemberReceipt's company request. It keeps no state, so every call
 * returns the same values.
 */
package com.talvaza.glibrary.amodule.member.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Both getters return 500000; the error callback rethrows the error.
 */
class MemberReceiptRetryPolicy implements RetryPolicy {
    final MemberReceipt memberReceipt;

    MemberReceiptRetryPolicy(MemberReceipt memberReceipt) {
        this.memberReceipt = memberReceipt;
    }

    @Override
    public int getCurrentTimeout() {
        // Volley reads this value as milliseconds, so each attempt may wait 500 seconds.
        return 500000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 500000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
