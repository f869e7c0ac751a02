package com.talvaza.glibrary.amodule.issue;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

/**
 * Form body for issuing an item; which keys are sent depends on issueType.
 */
class IssueSubmitRequest extends StringRequest {
   final BookIssue bookIssue;
    IssueSubmitRequest(BookIssue bookIssue, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.bookIssue = bookIssue;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", bookIssue.memIdEdit.getText().toString());
        params.put("member_name", bookIssue.memNameEdit.getText().toString());
        if (bookIssue.itemType.equals("book")) {
            // Books send book_title, while periodicals send title plus exp_date; only one of these
            // sets is ever present.
            params.put("acc_no", bookIssue.accNo);
            params.put("book_title", bookIssue.titleEdit.getText().toString().trim());
        } else if (bookIssue.itemType.equals("peri")) {
            params.put("periodical_id", bookIssue.periodicalId);
            params.put("exp_date", bookIssue.pexpiryDateText.getText().toString());
            params.put("title", bookIssue.titleEdit.getText().toString().trim());
        }
        // Dates are sent untrimmed, exactly as the fields show them, and no format check is made
        // here.
        params.put("issue_date", bookIssue.issueDateText.getText().toString());
        params.put("due_date", bookIssue.dueDateText.getText().toString());
        params.put("org_id", bookIssue.orgId);
        params.put("libid", bookIssue.libId);
        params.put("log_by", bookIssue.logUserId);
        return params;
    }
}
