package com.talvaza.glibrary.amodule.subject.activity;

import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reloads with the current filter when "error" is exactly "false". Failure text comes from
 * "error_msg", not from "msg" as in the add reply.
 */
class DeleteSubjectResponseListener implements Response.Listener<String> {
    private final ManageSubject activity;

    DeleteSubjectResponseListener(ManageSubject activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        activity.progressDialog.dismiss();
        JsonParser parser = new JsonParser(response);
        JSONObject job = parser.parse();
        String result = null;

        try {
            result = job.getString("error");

            if (result.equals("false")) {
                Toast.makeText(activity.getBaseContext(), "Subject Deleted Successfully", Toast.LENGTH_SHORT).show();
                activity.loadSubjects(activity.filterType);
            } else {
                String error = job.getString("error_msg");

                Snackbar.make(activity.mainLayout, error, Snackbar.LENGTH_LONG).show();

            }
        } catch (JSONException e) {
            activity.progressDialog.dismiss();
            e.printStackTrace();
            Snackbar.make(activity.mainLayout, "Could not read the server reply.", Snackbar.LENGTH_LONG).show();
            activity.loadSubjects(activity.filterType);
        }
    }
}
