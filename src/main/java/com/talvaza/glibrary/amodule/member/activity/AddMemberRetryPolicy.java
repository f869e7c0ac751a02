package com.talvaza.glibrary.amodule.member.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Both getters return 50000, a tenth of the member list value; the error callback rethrows the error.
 */
class AddMemberRetryPolicy implements RetryPolicy {
    final AddMember addMember;

    AddMemberRetryPolicy(AddMember addMember) {
        this.addMember = addMember;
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
