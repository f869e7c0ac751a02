package com.talvaza.glibrary.user.userallbooks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Both the timeout and the retry count report 5000000; as a Volley timeout that is 5000000 ms.
 * retry rethrows the error, so no further attempt is made.
 */
class MoreBooksRetryPolicy implements RetryPolicy {
    final MemAllBooks activity;

    MoreBooksRetryPolicy(MemAllBooks activity) {
        this.activity = activity;
    }

    @Override
    public int getCurrentTimeout() {
        return 5000000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 5000000;
    }

    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        throw volleyError;
    }
}
