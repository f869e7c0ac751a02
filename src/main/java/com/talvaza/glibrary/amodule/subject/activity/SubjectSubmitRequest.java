package com.talvaza.glibrary.amodule.subject.activity;

import app.volley.o;
import c.b.a.s;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the POST fields from the activity's current values.
 */
class SubjectSubmitRequest extends o {
    private final AddSubject activity;

    SubjectSubmitRequest(AddSubject activity, int method, String url, s.b_2<String> listener, s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> q() {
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
