/*
 * Handles a failed book lookup by closing the screen's progress dialog and showing a short
 * "Nothing Found!!!" toast; the error itself is not inspected.
 */
package com.talvaza.glibrary.amodule.issue;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BookErrorListener implements Response.ErrorListener {
    final BookIssue issue;

    BookErrorListener(BookIssue issue) {
        this.issue = issue;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        issue.progressDialog.dismiss();

        Toast.makeText(issue, "Nothing Found!!!",
                Toast.LENGTH_SHORT).show();

    }
}
