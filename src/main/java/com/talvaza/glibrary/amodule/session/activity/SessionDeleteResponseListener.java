/*
 * Reads the JSON reply to a delete. On success it shows a toast and reloads the list with the
 * current filter; otherwise it shows the server's error_msg in a snackbar.
 */
package com.talvaza.glibrary.amodule.session.activity;

import android.widget.Toast;

import com.android.volley.Response;

import com.google.android.material.snackbar.Snackbar;

import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class SessionDeleteResponseListener implements Response.Listener<String> {

    final ManageSession session;

    SessionDeleteResponseListener(ManageSession session){
        this.session=session;
    }

    //--- This is callback method for session delete ---//
    @Override
    public void onResponse(String response) {
        session.progressDialog.dismiss();

        //---Parse Json ---//
        JsonParser jp = new JsonParser(response);
        //---Object of JsonObject ---//
        JSONObject jo = jp.parse();
        try {
            //---- Parsing json object response response will be a json object----//
            String errorVal = jo.getString("error");
            // The comparison is on text, so only an error value reading exactly false counts as
            // success, and any other value is treated as failure.
            if (errorVal.equals("false")) {
                Toast.makeText(session.getBaseContext(), "Session Deleted Successfully", Toast.LENGTH_SHORT).show();
                session.loadSessions(session.filter);
            } else {
                // On a reported failure the list is left as it is and not reloaded.
                String err_msg = jo.getString("error_msg");
                Snackbar.make(session.mainLayout, err_msg, Snackbar.LENGTH_LONG).show();
            }

        } catch (JSONException e) {
            // A reply without the error key, or without error_msg on failure, lands here, and
            // unlike the failure branch the list is reloaded.
            session.progressDialog.dismiss();
            e.printStackTrace();
            Snackbar.make(session.mainLayout, "Could not read the server reply.", Snackbar.LENGTH_LONG).show();
            session.loadSessions(session.filter);
        }
    }
}
