/*
 * On a failed later-page request, hides the progress bar and the whole list, not just the loading
 * row, and shows a long toast with the text below.
 */
package com.talvaza.glibrary.amodule.reports.books;

import android.view.View;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class PageErrorListener implements Response.ErrorListener{
    final ManageBookReport report;

    PageErrorListener(ManageBookReport report){
        this.report = report;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.report.progressBar.setVisibility(View.GONE);
        this.report.bookList.setVisibility(View.GONE);
        Toast.makeText(this.report.getApplicationContext(), "Loading data completed", Toast.LENGTH_LONG).show();
    }
}
