/*
 * POST request that sends the AddSession form to the add or update endpoint chosen in
 * submitSession.
 */
package com.talvaza.glibrary.amodule.session.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SessionSaveRequest extends StringRequest{
    final AddSession session;

   SessionSaveRequest(AddSession session, int method, String add_session, Response.Listener<String> stringListener, Response.ErrorListener errorListener){
       super(method, add_session, stringListener, errorListener);
       this.session=session;
   }

    //---Send request through the post method for server --//
    @Override
    protected Map<String, String> getParams() {
        // Volley builds this when it sends the request, so it uses the years SubmitClickListener
        // stored just before. For example, update mode with sessionId "7" and years 2023 and 2024
        // sends edit=7, from=2023, to=2024, libid and log_by, while add mode leaves out edit.
        Map<String, String> params = new HashMap<>();
        if (session.mode.equalsIgnoreCase("update")) {
            params.put("edit", session.sessionId);
        }
        params.put("from", session.startYear);
        params.put("to", session.endYear);
        params.put("libid", session.libSubsId);
        params.put("log_by", session.userId);
        return params;
    }
}
