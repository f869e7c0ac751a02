/*
 * Retry policy for the delete request: a 500000 ms timeout, and retry rethrows the error, so
 * Volley makes one attempt and hands any failure to DeleteErrorListener.
 */
package com.talvaza.glibrary.amodule.reports.books;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;


class DeleteRetryPolicy implements RetryPolicy {
    final ManageBookReport report;

    DeleteRetryPolicy(ManageBookReport report){
        this.report = report;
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
