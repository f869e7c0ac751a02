package com.talvaza.glibrary.amodule.issue;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

class MemberNameRetryPolicy implements RetryPolicy {
    final MemberNameClickListener clickListener;
    MemberNameRetryPolicy(MemberNameClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public int getCurrentTimeout() {
        // Both getters return the same fixed 500000. The error hook rethrows the error.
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
