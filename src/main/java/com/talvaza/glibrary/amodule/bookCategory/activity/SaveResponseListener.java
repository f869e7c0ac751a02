/*
 * Handles the save reply, parsed as JSON through JsonParser. An "error" value equal to the string
 * "false" means success: the server's "msg" is shown as a toast, and a new ManageDradeRia is
 * started before this form finishes. Any other value shows "error_msg" in a Snackbar and leaves
 * the form open with its input for another try.
 */
package com.talvaza.glibrary.amodule.bookCategory.activity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

class SaveResponseListener implements Response.Listener<String> {
    private final AddDradeRia activity;

    SaveResponseListener(AddDradeRia activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        JsonParser parser = new JsonParser(response);
        JSONObject root = parser.parse();
        try {
            String error = root.getString("error");
            if (error.equals("false")) {
                String msg = root.getString("msg");
                Toast.makeText(activity.getBaseContext(), msg, Toast.LENGTH_SHORT).show();
                // The list screen is started anew, so its onCreate fetches the categories,
                // including the one just saved.
                Intent i = new Intent(activity.getBaseContext(), ManageDradeRia.class);
                activity.startActivity(i);
                activity.finish();
            } else {
                String msg = root.getString("error_msg");
                Snackbar.make(activity.mainLayout, msg, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // A reply missing an expected key logs the trace. The form stays open and the user is
            // told the reply could not be read.
            activity.progressDialog.dismiss();
            e.printStackTrace();
            Snackbar.make(activity.mainLayout, "Unable to read the server response", Snackbar.LENGTH_LONG).show();
        }
    }
}
