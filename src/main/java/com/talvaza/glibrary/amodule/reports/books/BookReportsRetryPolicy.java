package com.talvaza.glibrary.amodule.reports.books;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;


/**
 * Both int accessors return 500000 and the error callback throws the error on.
 */
class BookReportsRetryPolicy implements RetryPolicy {

    final BookReports reports;

    BookReportsRetryPolicy(BookReports reports){
        this.reports = reports;
    }

    @Override
    public int getCurrentTimeout() {
        return 500000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }

    @Override
    public int getCurrentRetryCount() {
        return 500000;
    }
}
