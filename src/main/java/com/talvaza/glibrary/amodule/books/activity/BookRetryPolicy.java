package com.talvaza.glibrary.amodule.books.activity;

import com.android.volley.VolleyError;
import com.android.volley.RetryPolicy;

/**
 * Same fixed values as CatWiseBookRetryPolicy: getCurrentTimeout() and getCurrentRetryCount()
 * return 5000000, and retry(error)
 * throws it on.
 */
class BookRetryPolicy implements RetryPolicy {
    final ManageCatWiseBook activity;

    BookRetryPolicy(ManageCatWiseBook manageCatWiseBook) {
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
