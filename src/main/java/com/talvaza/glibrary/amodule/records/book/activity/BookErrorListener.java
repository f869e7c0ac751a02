/*
 * Volley error callback for the book-record search: it closes the progress dialog and hides both
 * the report list and the status text, so results from an earlier search are not left on screen
 * after a failure.
 */
package com.talvaza.glibrary.amodule.records.book.activity;

import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class BookErrorListener implements Response.ErrorListener {
    final BookRecord bookRecord;

    BookErrorListener(BookRecord record) {
        this.bookRecord = record;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.bookRecord.progressDialog.dismiss();
        this.bookRecord.reportLayout.setVisibility(View.GONE);
        this.bookRecord.statusView.setVisibility(View.GONE);
    }
}
