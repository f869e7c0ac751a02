/*
 * Reads the delete reply as JSON through JsonParser and checks its "error" value against the
 * string "false". On success it shows a toast and reloads with the current filterType, so the
 * filter chosen in FilterChangeListener stays in force. Otherwise it shows the server's
 * "error_msg" in a Snackbar on mainLayout.
 */
package com.talvaza.glibrary.amodule.bookCategory.activity;

import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteResponseListener implements Response.Listener<String> {
    private final ManageDradeRia activity;

    DeleteResponseListener(ManageDradeRia activity) {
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
                Toast.makeText(activity.getBaseContext(), "Book Category Deleted Successfully", Toast.LENGTH_SHORT).show();
                activity.loadCategories(activity.filterType);
            } else {
                String msg = root.getString("error_msg");
                Snackbar.make(activity.mainLayout, msg, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            activity.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
