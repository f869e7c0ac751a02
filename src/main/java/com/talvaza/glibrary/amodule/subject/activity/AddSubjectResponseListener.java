package com.talvaza.glibrary.amodule.subject.activity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to an add or update by reading its "error" field.
 */
class AddSubjectResponseListener implements Response.Listener<String> {
    private final AddSubject activity;

    AddSubjectResponseListener(AddSubject activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        JsonParser parser = new JsonParser(response);
        JSONObject job = parser.parse();
        String result;
        try {
            result = job.getString("error");
            // Only the exact string "false" is success. On success the server's msg is shown,
            // ManageSubject opens and this screen closes. Otherwise msg appears in a snackbar.
            if (result.equals("false")) {
                String res = job.getString("msg");
                Toast.makeText(activity.getBaseContext(), res, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity.getBaseContext(), ManageSubject.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                String error = job.getString("msg");
                Snackbar.make(activity.mainLayout, error, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Snackbar.make(activity.mainLayout, "Unable to read the server response", Snackbar.LENGTH_LONG).show();
        }
    }
}
