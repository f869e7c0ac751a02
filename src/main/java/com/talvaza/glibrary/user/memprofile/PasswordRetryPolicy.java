/*
 * Retry policy for PasswordRequest: each attempt gets 50000 ms, and retry rethrows the error, so
 * no attempt is repeated and Volley hands the failure to PasswordErrorListener.
 */
package com.talvaza.glibrary.user.memprofile;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

class PasswordRetryPolicy implements RetryPolicy {

    final MemProfileActivity activity;

    PasswordRetryPolicy(MemProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCurrentTimeout(){
        return 50000;
    }

    @Override
    public int getCurrentRetryCount(){
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
