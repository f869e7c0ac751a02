package com.talvaza.glibrary.amodule.member.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * getCurrentTimeout is milliseconds per attempt, so 500000 is 500 seconds. Volley stops retrying
 * only when retry throws, and this retry rethrows the error at once.
 */
class MemberRetryPolicy implements RetryPolicy {

    final MemberManagment managment;

    public int getCurrentRetryCount() {
        return 500000;
    }

    public int getCurrentTimeout() {
        return 500000;
    }

    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }

    MemberRetryPolicy(MemberManagment memberManagment) {
        managment = memberManagment;
    }
}
