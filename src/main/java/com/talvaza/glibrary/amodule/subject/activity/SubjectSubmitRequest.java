package com.talvaza.glibrary.amodule.subject.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the POST fields from the activity's current values.
 */
class SubjectSubmitRequest extends StringRequest {
    private final AddSubject activity;

    SubjectSubmitRequest(AddSubject activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // "edit" carries subjectId only in update mode. An add sends the same fields without it.
        if (activity.mode.equalsIgnoreCase("update"))
            params.put("edit", activity.subjectId);
        params.put("libsubject", activity.subjectName);
        params.put("libid", activity.libId);
        params.put("log_by", activity.userId);
        return params;
    }
}
