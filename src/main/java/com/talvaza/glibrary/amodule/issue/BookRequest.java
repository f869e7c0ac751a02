/*
 * Supplies the form parameters for a book lookup; Volley calls getParams when it builds the body,
 * so the accession number and member id are read from the edit fields at send time, not when the
 * request is created.
 */
package com.talvaza.glibrary.amodule.issue;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class BookRequest extends StringRequest {
    final BookIssue issue;

    BookRequest(BookIssue issue, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
        super(method, url, stringListener, errorListener);
        this.issue = issue;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("acc_no", issue.accNoEdit.getText().toString());
        params.put("id", issue.memIdEdit.getText().toString());
        return params;
    }
}
