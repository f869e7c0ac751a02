/*
 * Handles the delete reply. It closes the progress dialog, parses the string into JSON, and then
 * either confirms the delete and reloads the "all" list or shows the server's error message.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import android.widget.Toast;

import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteResponseListener implements Response.Listener<String>{
    final ManagePeriodical periodical;

    DeleteResponseListener(ManagePeriodical periodical) {
        this.periodical = periodical;
    }

    @Override
    public void onResponse(String response) {
        periodical.progressDialog.dismiss();
        JsonParser parser = new JsonParser(response);
        JSONObject resultObject = parser.parse();
        try {
            // The server reports success as the string "false" under "error"; any other value is
            // treated as a failure and is expected to come with "error_msg".
            String error = resultObject.getString("error");
            if(error.equals("false")){
                Toast.makeText(periodical.getBaseContext(), "Periodical Deleted Successfully", Toast.LENGTH_SHORT).show();
                periodical.loadPeriodicals("all");
            } else {
                String errorMessage = resultObject.getString("error_msg");
                Snackbar.make(periodical.rootLayout, errorMessage, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // A missing key lands here; the list is still reloaded so the screen reflects the
            // server's current state.
            e.printStackTrace();
            Snackbar.make(periodical.rootLayout, "Could not read the server reply.", Snackbar.LENGTH_LONG).show();
            periodical.loadPeriodicals("all");
        }
    }
}
