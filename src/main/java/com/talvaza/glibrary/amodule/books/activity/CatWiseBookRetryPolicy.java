package com.talvaza.glibrary.amodule.books.activity;

import com.android.volley.VolleyError;
import com.android.volley.RetryPolicy;

/**
 * Fixed-value implementation: getCurrentTimeout() and getCurrentRetryCount() both return 5000000, and retry(error) rethrows the error so the request is not retried.
 */
class CatWiseBookRetryPolicy implements RetryPolicy {
    final ManageCatWiseBook activity;

    CatWiseBookRetryPolicy(ManageCatWiseBook manageCatWiseBook) {
        this.activity = manageCatWiseBook;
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
