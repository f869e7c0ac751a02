/*
 * Handles the server's reply to a block request. It closes the progress dialog and parses the
 * body. On success it confirms and reloads the all-members dashboard; otherwise it shows the
 * server's message in a snackbar.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;

class BlockMemberResponseListener implements Response.Listener<String> {
    final MemberManagment activity;

    BlockMemberResponseListener(MemberManagment activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing so the dialog closes whatever the reply contains.
        activity.pDialog.dismiss();
        JSONObject object = new JsonParser(response).parse();
        try {
            // Success only when "error" is exactly the string "false"; any other value takes the
            // else branch.
            if (object.getString("error").equals("false")) {
                Toast.makeText(activity.getBaseContext(), "Member Blocked Successfully", Toast.LENGTH_SHORT).show();
                activity.loadDashboard("all");
            } else {
                // If error_msg is absent, the JSONException is caught below and the user sees no
                // message, only the closed dialog.
                String errorMessage = object.getString("error_msg");
                Snackbar.make(activity.mainll, errorMessage, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            activity.pDialog.dismiss();
            e.printStackTrace();
        }
    }
}
