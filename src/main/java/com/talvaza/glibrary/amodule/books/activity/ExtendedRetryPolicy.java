/*
 * Volley retry policy for the book page requests made in loadBooks.
 */
package com.talvaza.glibrary.amodule.books.activity;

import com.android.volley.VolleyError;
import com.android.volley.RetryPolicy;

/**
 * Both getCurrentTimeout() and getCurrentRetryCount() return 5000000. retry(error) throws the error it is given.
 */
class ExtendedRetryPolicy implements RetryPolicy {
    final ManageBook activity;

    ExtendedRetryPolicy(ManageBook activity) {
        this.activity = activity;
    }


    @Override
    public int getCurrentTimeout() {
        return 5000000;
    }

    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        // Rethrowing ends the request on its first failure, so the error goes straight to the
        // error listener. The timeout is in milliseconds, about 83 minutes.
        throw volleyError;
    }

    @Override
    public int getCurrentRetryCount() {
        return 5000000;
    }
}
