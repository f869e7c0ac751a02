package com.talvaza.glibrary.amodule.issue;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IssueRequestErrorListener implements Response.ErrorListener {
    final BookIssue bookIssue;
    IssueRequestErrorListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        bookIssue.progressDialog.dismiss();
        Toast.makeText(bookIssue, "Request failed. Please try again.", Toast.LENGTH_LONG).show();
    }
}
