package com.talvaza.glibrary.amodule.issue;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SubmitErrorListener implements Response.ErrorListener {
    final BookIssue issue;

    SubmitErrorListener(BookIssue issue) {
        this.issue = issue;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the dialog is closed. No message is shown and the form keeps its values.
        issue.progressDialog.dismiss();
    }
}
