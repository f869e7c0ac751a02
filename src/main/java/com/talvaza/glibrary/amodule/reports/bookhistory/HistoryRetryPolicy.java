/*
 * Volley takes getCurrentTimeout as the time limit, in milliseconds, for an attempt of the book
 * history request. Because retry passes the error back out, the first failure ends the request and
 * goes to HistoryErrorListener.
 */
package com.talvaza.glibrary.amodule.reports.bookhistory;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;


/**
 * Attached to every history request. retry(x) rethrows the error it is given.
 */
class HistoryRetryPolicy implements RetryPolicy {
 final BookHistoryReports activity;

    HistoryRetryPolicy(BookHistoryReports bookHistoryReports)
    {
        activity = bookHistoryReports;
    }

    @Override
    public int getCurrentTimeout()
    {
return 500000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }

    @Override
    public int getCurrentRetryCount()
    {
     return 500000;
    }
}
