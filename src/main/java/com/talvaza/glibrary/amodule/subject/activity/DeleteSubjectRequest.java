package com.talvaza.glibrary.amodule.subject.activity;

import app.volley.o;
import c.b.a.s;

import java.util.HashMap;
import java.util.Map;

/**
 * The POST fields name the subject under "delete", along with the session's library and user ids.
 */
class DeleteSubjectRequest extends o {
    private final ManageSubject activity;
    private final String subjectId;

    DeleteSubjectRequest(ManageSubject activity, int method, String url, s.b_2<String> listener, s.a_2 errorListener, String subjectId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.subjectId = subjectId;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        params.put("delete", subjectId);
        params.put("libid", activity.libId);
        params.put("log_by", activity.userId);
        return params;
    }
}
