package com.talvaza.glibrary.amodule.subject.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The POST fields name the subject under "delete", along with the session's library and user ids.
 */
class DeleteSubjectRequest extends StringRequest {
    private final ManageSubject activity;
    private final String subjectId;

    DeleteSubjectRequest(ManageSubject activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String subjectId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.subjectId = subjectId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("delete", subjectId);
        params.put("libid", activity.libId);
        params.put("log_by", activity.userId);
        return params;
    }
}
