package com.talvaza.glibrary.user.userallbooks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Both the timeout and the retry count report 5000000; as a Volley timeout that is 5000000 ms,
 * about 83 minutes. retry does not retry; it rethrows the error so the request fails.
 */
class BooksRetryPolicy implements RetryPolicy {
    final MemAllBooks activity;

    BooksRetryPolicy(MemAllBooks activity) {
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
