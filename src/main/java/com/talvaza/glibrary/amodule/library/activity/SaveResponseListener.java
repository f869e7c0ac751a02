package com.talvaza.glibrary.amodule.library.activity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

class SaveResponseListener implements Response.Listener<String> {
    final OrganizationDetail organization;

    SaveResponseListener(OrganizationDetail organizationDetail) {
        this.organization = organizationDetail;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed first so the dialog closes on every branch, including a parse failure.
        organization.progressDialog.dismiss();
        JsonParser jsonParser = new JsonParser(response);
        JSONObject jsonObject = jsonParser.parse();
        try {
            String error = jsonObject.getString("error");
            // Performing action based on given status
            if (error.equals("false")) {
                String msg = jsonObject.getString("msg");
                Toast.makeText(organization, msg, Toast.LENGTH_SHORT).show();
                Intent loginIntent = new Intent(organization.getBaseContext(), ManageLib.class);
                // Finishing after starting ManageLib keeps Back from returning to this form.
                organization.startActivity(loginIntent);
                organization.finish();
            } else {
                String msg = jsonObject.getString("error_msg");
                Snackbar.make(organization.mainLayout, msg, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // Logged, and the user is told the reply could not be read.
            e.printStackTrace();
            Snackbar.make(organization.mainLayout, "Unable to read the server response", Snackbar.LENGTH_LONG).show();
        }
    }
}
