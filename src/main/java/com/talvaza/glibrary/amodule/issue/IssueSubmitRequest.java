package com.talvaza.glibrary.amodule.issue;

import java.util.HashMap;
import java.util.Map;

import app.volley.o;
import c.b.a.s;

/**
 * Form body for issuing an item; which keys are sent depends on issueType.
 */
class IssueSubmitRequest extends o {
   final BookIssue bookIssue;
    IssueSubmitRequest(BookIssue bookIssue, int method, String url, s.b_2<String> listener, s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.bookIssue = bookIssue;
    }
    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", bookIssue.memberIdField.getText().toString());
        params.put("member_name", bookIssue.memberNameField.getText().toString());
        if (bookIssue.issueType.equals("book")) {
            // Books send book_title, while periodicals send title plus exp_date; only one of these
            // sets is ever present.
            params.put("acc_no", bookIssue.accNo);
            params.put("book_title", bookIssue.titleField.getText().toString().trim());
        } else if (bookIssue.issueType.equals("peri")) {
            params.put("periodical_id", bookIssue.periodicalId);
            params.put("exp_date", bookIssue.expDateField.getText().toString());
            params.put("title", bookIssue.titleField.getText().toString().trim());
        }
        // Dates are sent untrimmed, exactly as the fields show them, and no format check is made
        // here.
        params.put("issue_date", bookIssue.issueDateField.getText().toString());
        params.put("due_date", bookIssue.dueDateField.getText().toString());
        params.put("org_id", bookIssue.orgId);
        params.put("libid", bookIssue.libId);
        params.put("log_by", bookIssue.logBy);
        return params;
    }
}
