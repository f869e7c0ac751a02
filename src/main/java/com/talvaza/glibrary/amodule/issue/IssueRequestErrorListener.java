package com.talvaza.glibrary.amodule.issue;

import c.b.a.s;
import c.b.a.x;

class IssueRequestErrorListener implements s.a_2 {
    final BookIssue bookIssue;
    IssueRequestErrorListener(BookIssue bookIssue) {
        this.bookIssue = bookIssue;
    }
    @Override
    public void a(x error) {
        bookIssue.progressDialog.dismiss();
    }
}
