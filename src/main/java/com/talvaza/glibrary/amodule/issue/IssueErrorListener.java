package com.talvaza.glibrary.amodule.issue;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IssueErrorListener implements Response.ErrorListener {
    final BookIssue bookIssue;
    IssueErrorListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Only closes the progress dialog; no message is shown for the failure.
        bookIssue.progressDialog.dismiss();
    }
}
