/*
 * Retry policy for the first page: a 5000000 ms timeout, and retry rethrows the error, so the
 * request is tried once and any failure goes to ReportErrorListener.
 */
package com.talvaza.glibrary.amodule.reports.books;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;


class ReportRetryPolicy implements RetryPolicy {

    final ManageBookReport report;

    ReportRetryPolicy(ManageBookReport report){
        this.report = report;
    }

    @Override
    public int getCurrentTimeout() {
        return 5000000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }

    @Override
    public int getCurrentRetryCount() {
        return 5000000;
    }
}
