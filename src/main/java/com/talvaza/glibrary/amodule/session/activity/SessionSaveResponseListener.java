/*
 * Reads the JSON reply to an add or update. On success it shows the server's msg, opens
 * ManageSession and finishes AddSession; on failure it shows msg in a snackbar and keeps the form.
 */
package com.talvaza.glibrary.amodule.session.activity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import com.google.android.material.snackbar.Snackbar;

import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class SessionSaveResponseListener implements Response.Listener<String> {
    final AddSession session;

    SessionSaveResponseListener(AddSession session) {
        this.session=session;
    }

    //--- This is callback method for session save ---//
    @Override
    public void onResponse(String response) {
        session.progressDialog.dismiss();
        JsonParser jp = new JsonParser(response);
        //---Object of JsonObject ---//
        JSONObject jo = jp.parse();

        // Success needs error to read exactly "false". Both branches take their text from msg,
        // unlike the delete reply, which uses error_msg.
        try {
            //---- Parsing json object response response will be a json object
            if (jo.getString("error").equals("false")) {
                String added_session = jo.getString("msg");
                Toast.makeText(session.getBaseContext(), added_session, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(session.getBaseContext(), ManageSession.class);
                session.startActivity(intent);
                // Finishing removes the form from the back stack once the save has succeeded.
                session.finish();
            } else {
                String error_msg = jo.getString("msg");
                Snackbar.make(session.mainLayout, error_msg, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // A reply without the error or msg key ends here, and the form stays filled for
            // another try.
            session.progressDialog.dismiss();
            e.printStackTrace();
            Snackbar.make(session.mainLayout, "Unable to read the server response", Snackbar.LENGTH_LONG).show();
        }
    }
}
