package com.talvaza.glibrary.amodule.records.book.activity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;


/**
 * Returns 50000 from both int getters, a tenth of the periodical policies' value, and does
 * not retry after errors.
 */
class BookRetryPolicy implements RetryPolicy {
    final BookRecord bookRecord;

    BookRetryPolicy(BookRecord record) {
        this.bookRecord = record;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }
}
