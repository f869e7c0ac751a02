/*
 * Handles the server's reply to an unblock request. It closes the progress dialog and parses the
 * text into JSON, then either shows the success message and reloads the list, or shows the
 * server's error message in a snackbar on the root layout.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;

class UnblockResponseListener implements Response.Listener<String> {
    final ManagePeriodical periodicalActivity;

    UnblockResponseListener(ManagePeriodical activity) {
        this.periodicalActivity = activity;
    }

    @Override
    public void onResponse(String response) {
        this.periodicalActivity.progressDialog.dismiss();
        JSONObject jsonObject = new JsonParser(response).parse();
        try {
            // Only the exact string "false" under "error" counts as success; any other value, such
            // as "true", takes the error path and reads "error_msg".
            if (jsonObject.getString("error").equals("false")) {
                String message = jsonObject.getString("msg");
                Toast.makeText(this.periodicalActivity.getBaseContext(), message, Toast.LENGTH_SHORT).show();
                // After a successful unblock the list is reloaded with "all", as after the other actions.
                this.periodicalActivity.loadPeriodicals("all");
                return;
            }
            String message = jsonObject.getString("error_msg");
            Snackbar.make(this.periodicalActivity.rootLayout, message, Snackbar.LENGTH_LONG).show();
            return;
        } catch (JSONException exception) {
            this.periodicalActivity.progressDialog.dismiss();
            exception.printStackTrace();
        }
    }
}
