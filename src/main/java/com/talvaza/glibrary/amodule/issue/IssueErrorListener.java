package com.talvaza.glibrary.amodule.issue;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IssueErrorListener implements Response.ErrorListener {
    final BookIssue bookIssue;
    IssueErrorListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Closes the progress dialog and tells the user the request failed.
        bookIssue.progressDialog.dismiss();
        Toast.makeText(bookIssue, "Request failed. Please try again.", Toast.LENGTH_LONG).show();
    }
}
