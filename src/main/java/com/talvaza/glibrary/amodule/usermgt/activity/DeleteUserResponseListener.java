package com.talvaza.glibrary.amodule.usermgt.activity;

import android.widget.Toast;

import com.android.volley.Response;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import com.talvaza.glibrary.helper.JsonParser;

/**
 * Success is only the string "false" in "error". On success the list reloads with the current
 * assFilter; otherwise "error_msg" is shown on mainLayout.
 */
class DeleteUserResponseListener implements Response.Listener<String> {
    final UserManagment userManagment;

    DeleteUserResponseListener(UserManagment userManagment) {
        this.userManagment = userManagment;
    }

    @Override
    public void onResponse(String response) {
        userManagment.progressDialog.dismiss();
        JsonParser parser = new JsonParser(response);
        JSONObject json = parser.parse();
        try {
            if (json.getString("error").equals("false")) {
                Toast.makeText(userManagment.getBaseContext(), "User Deleted Successfully", Toast.LENGTH_SHORT).show();
                userManagment.loadUsers(userManagment.assFilter);
            } else {
                String show = json.getString("error_msg");
                Snackbar.make(userManagment.mainLayout, show, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // A second dismiss here is harmless, because the dialog was already dismissed above.
            userManagment.progressDialog.dismiss();
            e.printStackTrace();
            Snackbar.make(userManagment.mainLayout, "Could not read the server reply.", Snackbar.LENGTH_LONG).show();
            userManagment.loadUsers(userManagment.assFilter);
        }
    }
}
