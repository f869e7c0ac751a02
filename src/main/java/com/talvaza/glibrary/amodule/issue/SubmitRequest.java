/*
 * Builds the submission body from the shared screen state at send time. The item key depends on
 * itemType; the dates, org id, library id and logUserId are added in every case.
 */
package com.talvaza.glibrary.amodule.issue;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SubmitRequest extends StringRequest {
    final BookIssue issue;

    SubmitRequest(BookIssue issue, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
        super(method, url, stringListener, errorListener);
        this.issue = issue;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // "book" sends acc_no and "peri" sends periodical_id; any other itemType sends neither
        // item key.
        if (issue.itemType.equals("book")) {
            params.put("acc_no", issue.accNo);
        } else if (issue.itemType.equals("peri")) {
            params.put("periodical_id", issue.periodicalId);
        }
        // Both dates are sent as the views show them, so a date picked through DueDateSetListener
        // goes out in its yyyy-MM-dd form.
        params.put("reissue_date", issue.reissueDateText.getText().toString());
        params.put("due_date", issue.dueDateText.getText().toString());
        params.put("org_id", issue.orgId);
        params.put("libid", issue.libId);
        params.put("log_by", issue.logUserId);
        return params;
    }
}
