package com.talvaza.glibrary.amodule.books.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Fixed policy. retry() rethrows the error without retrying, so both values stay constant. The
 * timeout is 5000000 ms, about 83 minutes.
 */
class LongTimeoutRetryPolicy implements RetryPolicy {

    final ManageBook book;
    LongTimeoutRetryPolicy(ManageBook book) {
        this.book=book;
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
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
