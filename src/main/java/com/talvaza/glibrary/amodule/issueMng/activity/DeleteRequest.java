/*
 * Volley POST request that deletes one circulation record, sending the record id plus the library
 * and user ids as form fields.
 */
package com.talvaza.glibrary.amodule.issueMng.activity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class DeleteRequest extends StringRequest {
    private final ManageIssued activity;
    private final String deleteId;

    DeleteRequest(ManageIssued activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String deleteId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.deleteId = deleteId;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls getParams when it builds the POST body, so libSubsId and userId are read
        // from the activity when the request is sent, not when it is constructed.
        Map<String, String> params = new HashMap<String, String>();
        params.put("delete", deleteId);
        params.put("libid",activity.libSubsId);
        params.put("log_by", activity.userId);
        return params;
    }
}
