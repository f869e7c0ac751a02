package com.talvaza.glibrary.amodule.issue;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SubmitErrorListener implements Response.ErrorListener {
    final BookIssue issue;

    SubmitErrorListener(BookIssue issue) {
        this.issue = issue;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is closed and a message is shown. The form keeps its values.
        issue.progressDialog.dismiss();
        Toast.makeText(issue, "Request failed. Please try again.", Toast.LENGTH_LONG).show();
    }
}
