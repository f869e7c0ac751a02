/*
 * A Volley retry policy that never retries: retry rethrows the error at once, so a failed request
 * goes straight to its error listener after one attempt.
 */
package com.talvaza.glibrary.amodule.books.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

class AddBookRetryPolicy implements RetryPolicy {
    final AddBook addBook;

    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        throw volleyError;
    }

    AddBookRetryPolicy(AddBook addBook) {
        this.addBook = addBook;
    }

    @Override
    public int getCurrentTimeout() {
        // Volley reads this value in milliseconds.
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }
}
