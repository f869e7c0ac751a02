/*
 * Gives each member-record request one attempt. Volley waits up to 50,000 ms (50 s), and because
 * retry rethrows the error, the first failure goes straight to MemberErrorListener.
 */
package com.talvaza.glibrary.amodule.records.member.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

// Fixed long timeout; retry() gives up at once.
class MemberRetryPolicy implements RetryPolicy {

    private final MemberRecord activity;

    MemberRetryPolicy(MemberRecord activity) {
        this.activity = activity;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
