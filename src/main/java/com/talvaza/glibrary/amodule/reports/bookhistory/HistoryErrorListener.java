/*
 * Handles a failed book history request: hides the progress bar and the list and shows a short
 * "Not Found" toast. The list stays hidden until a later request succeeds.
 */
package com.talvaza.glibrary.amodule.reports.bookhistory;

import android.view.View;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class HistoryErrorListener implements Response.ErrorListener {
    final BookHistoryReports activity;

    HistoryErrorListener(BookHistoryReports bookHistoryReports)
    {
        activity = bookHistoryReports;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.progressBar.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.GONE);
        Toast.makeText(activity, "Not Found", Toast.LENGTH_SHORT).show();
    }
}
