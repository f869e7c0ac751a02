/*
 * POST request that carries a delete for ManageSession as form fields; the response and error
 * listeners go straight to StringRequest.
 */
package com.talvaza.glibrary.amodule.session.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SessionDeleteRequest extends StringRequest {

    final ManageSession session;
    final String base;

    SessionDeleteRequest(ManageSession session, int method, String add_session, Response.Listener<String> stringListener, Response.ErrorListener errorListener, String base){
        super(method, add_session, stringListener, errorListener);
        this.session=session;
        this.base=base;
    }

    //---Send request through the post method for server --//
    @Override
    protected Map<String, String> getParams() {
        // Volley calls getParams when it builds the form-encoded body, so libId and userId are
        // read from the activity at send time.
        Map<String, String> params = new HashMap<>();
        params.put("delete", base);
        params.put("libid", session.libId);
        params.put("log_by", session.userId);
        return params;
    }
}
