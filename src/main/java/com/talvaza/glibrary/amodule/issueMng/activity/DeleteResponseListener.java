/*
 * Handles the server reply to a delete. It closes the progress dialog, parses the reply as JSON
 * and reads its error flag. On success it toasts the server message and reloads the list for the
 * current issueType; on failure it shows the server's error text in a snackbar.
 */
package com.talvaza.glibrary.amodule.issueMng.activity;

import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteResponseListener implements Response.Listener<String> {
    private final ManageIssued activity;

    DeleteResponseListener(ManageIssued activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        String error;
        String msg;
        JSONObject jo;

        jo = new JsonParser(response).parse();

        try {
            error = jo.getString("error");

            // Only the exact string "false" counts as success; any other value, such as "true", is
            // treated as a failure and its error_msg is shown.
            if (error.equals("false")){
                msg = jo.getString("msg");

                Toast.makeText(activity.getBaseContext(), msg,
                        Toast.LENGTH_SHORT).show();

                activity.loadIssued(activity.issueType);

            } else {
                msg = jo.getString("error_msg");

                Snackbar.make(activity.mainLayout,msg,Snackbar.LENGTH_LONG).show();

            }

        } catch (JSONException e) {
            // A reply without an expected key lands here; the list is reloaded anyway so it shows
            // the server's current state.
            e.printStackTrace();
            Snackbar.make(activity.mainLayout, "Could not read the server reply.",
                    Snackbar.LENGTH_LONG).show();
            activity.loadIssued(activity.issueType);
        }
    }
}
