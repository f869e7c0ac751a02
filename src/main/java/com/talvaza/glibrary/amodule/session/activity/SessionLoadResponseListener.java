package com.talvaza.glibrary.amodule.session.activity;

import app.session.manage.Session;
import app.session.manage.SessionAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one Session per array element and sets a new adapter each time, replacing whatever the
 * list showed before.
 */
class SessionLoadResponseListener implements Response.Listener<JSONArray> {
    final ManageSession session;

    SessionLoadResponseListener(ManageSession session){
        this.session=session;
    }

    @Override
    public void onResponse(JSONArray arr) {
        // An empty array produces an empty list and adapter.
        for (int i = 0; i < arr.length(); i++) {
            //---Object of session class---//
            Session s = new Session();
            // If an element fails to parse, it is still added with only the fields set before the
            // failure.
            try {
                //--- JSON Array in JSON Object ---//
                JSONObject jo = arr.getJSONObject(i);
                //---get id, from, to, lib_id, lib_names from JsonObject and set value in session object
                s.setSessionId(jo.getString("id"));
                s.setStartYear(jo.getString("from"));
                s.setEndYear(jo.getString("to"));
                s.setLibraryId(jo.getString("lib_id"));
                s.setLibraryName(jo.getString("lib_names"));

                session.progressDialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
                session.progressDialog.dismiss();
            }

            //---Add session to array list---//
            session.sessions.add(s);
        }

        session.progressDialog.dismiss();

        //---Initialize object of session adapter---//
        session.adapter = new SessionAdapter(session, session.sessions, session);

        //---setting adapter to recycler view---//
        session.sessionList.setAdapter(session.adapter);

    }
}
