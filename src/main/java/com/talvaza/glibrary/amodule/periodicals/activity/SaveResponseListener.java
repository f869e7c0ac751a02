/*
 * Handles the save reply. It closes the progress dialog and reads the JSON "error" flag. On
 * "false" it toasts the server's "msg" and reloads the "all" list; otherwise it shows "error_msg"
 * in a Snackbar.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import android.widget.Toast;

import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SaveResponseListener implements Response.Listener<String>{
    final ManagePeriodical periodical;

    SaveResponseListener(ManagePeriodical periodical) {
        this.periodical = periodical;
    }

    @Override
    public void onResponse(String response) {
        periodical.progressDialog.dismiss();
        JsonParser parser = new JsonParser(response);
        JSONObject resultObject = parser.parse();
        try {
            String error = resultObject.getString("error");
            // Only the exact string "false" counts as success; any other value takes the error
            // branch.
            if(error.equals("false")){
                String message = resultObject.getString("msg");
                Toast.makeText(periodical.getBaseContext(),message,Toast.LENGTH_SHORT).show();
                periodical.loadPeriodicals("all");
            } else {
                String errorMessage = resultObject.getString("error_msg");
                Snackbar.make(periodical.rootLayout, errorMessage, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // A missing key ends here and the user is told the reply could not be read.
            e.printStackTrace();
            Snackbar.make(periodical.rootLayout, "Unable to read the server response", Snackbar.LENGTH_LONG).show();
        }
    }
}
