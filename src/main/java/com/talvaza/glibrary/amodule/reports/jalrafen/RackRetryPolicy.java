/*
 * Volley takes getCurrentTimeout as the time limit, in milliseconds, for an attempt of each rack
 * report request. retry throws the error back, so the first failure goes straight to
 * RackErrorListener.
 */
package com.talvaza.glibrary.amodule.reports.jalrafen;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;


class RackRetryPolicy implements RetryPolicy {
    final JalraFenReport activity;

    RackRetryPolicy(JalraFenReport jalraFenReport)
    {
        activity = jalraFenReport;
    }

    @Override
    public int getCurrentTimeout()
    {
        return 5000000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError
    {
        throw error;
    }

    @Override
    public int getCurrentRetryCount()
    {
        return 5000000;
    }
}
