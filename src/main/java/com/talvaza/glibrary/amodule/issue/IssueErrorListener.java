package com.talvaza.glibrary.amodule.issue;

import c.b.a.s;
import c.b.a.x;

class IssueErrorListener implements s.a_2 {
    final BookIssue bookIssue;
    IssueErrorListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void a(x error) {
        // Only closes the progress dialog; no message is shown for the failure.
        bookIssue.progressDialog.dismiss();
    }
}
