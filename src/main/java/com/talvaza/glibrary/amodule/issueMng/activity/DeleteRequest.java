package com.talvaza.glibrary.amodule.issueMng.activity;

import app.volley.o;
import c.b.a.s;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the delete id with the library id and the user id as form parameters.
 */
class DeleteRequest extends o {
    private final ManageIssued activity;
    private final String deleteId;

    DeleteRequest(ManageIssued activity, int method, String url, s.b_2 listener, s.a_2 errorListener, String deleteId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.deleteId = deleteId;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("delete", deleteId);
        params.put("libid",activity.libSubsId);
        params.put("log_by", activity.userId);
        return params;
    }
}
