package com.talvaza.glibrary.amodule.usermgt.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Both getters return the same 500000 figure that AddUser uses for saves. Errors passed in are
 * thrown on, so nothing is retried.
 */
class UserRequestRetryPolicy implements RetryPolicy {
    final UserManagment userManagment;

    UserRequestRetryPolicy(UserManagment userManagment) {
        this.userManagment = userManagment;
    }

    @Override
    public int getCurrentRetryCount() {
        return 500000;
    }

    @Override
    public int getCurrentTimeout() {
        return 500000;
    }

    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        throw volleyError;
    }
}
