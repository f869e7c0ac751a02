/*
 * Handles the server's reply to saving a periodical. The reply is parsed into a JSON object, and
 * its error field decides the outcome: on "false" the user goes to the periodical list, and
 * otherwise stays on the form with the server's error_msg.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.material.snackbar.Snackbar;
import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * On success opens the periodical list and closes the form; otherwise shows error_msg.
 */
class AddSaveResponseListener implements Response.Listener<String> {
    final AddPeriodical activity;

    AddSaveResponseListener(AddPeriodical activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so the dialog closes on every path, including an unreadable
        // reply.
        activity.progressDialog.dismiss();
        JSONObject resultObject = new JsonParser(response).parse();
        try {
            if (resultObject.getString("error").equals("false")) {
                Toast.makeText(activity.getBaseContext(), resultObject.getString("msg"), Toast.LENGTH_SHORT).show();
                // Finishing after starting the list means Back does not return to the form that
                // was just submitted.
                activity.startActivity(new Intent(activity.getBaseContext(), ManagePeriodical.class));
                activity.finish();
            } else {
                Snackbar.make(activity.rootLayout, resultObject.getString("error_msg"), Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Snackbar.make(activity.rootLayout, "Unable to read the server response", Snackbar.LENGTH_LONG).show();
        }
    }
}
