/*
 * Retry policy for ProfileRequest: each attempt gets 50000 ms, and retry rethrows the error, so no
 * attempt is repeated and Volley passes the failure to ProfileErrorListener.
 */
package com.talvaza.glibrary.user.memprofile;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

class ProfileRetryPolicy implements RetryPolicy {

    final MemProfileActivity activity;

    ProfileRetryPolicy(MemProfileActivity activity) {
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
