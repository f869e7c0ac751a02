/*
 * On a failed first-page request, hides both the progress bar and the list, leaving the screen
 * empty with no message.
 */
package com.talvaza.glibrary.amodule.reports.books;

import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class ReportErrorListener implements Response.ErrorListener{
    final ManageBookReport report;

    ReportErrorListener(ManageBookReport report){
        this.report = report;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.report.progressBar.setVisibility(View.GONE);
        this.report.bookList.setVisibility(View.GONE);

    }
}
