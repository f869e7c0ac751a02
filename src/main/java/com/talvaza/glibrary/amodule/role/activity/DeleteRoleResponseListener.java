/*
 * Handles the JSON reply to a role delete: after the progress dialog is dismissed, success shows a
 * fixed confirmation toast and calls loadRoles to refetch the whole list, while failure shows the
 * server's msg in a snackbar.
 */
package com.talvaza.glibrary.amodule.role.activity;

import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteRoleResponseListener implements Response.Listener<String> {
    final ManageRole manageRole;

    DeleteRoleResponseListener(ManageRole manageRole) {
        this.manageRole = manageRole;
    }

    @Override
    public void onResponse(String response) {
        manageRole.progressDialog.dismiss();

        String error, errorMsg, msg;
        JsonParser jsonParser = new JsonParser(response);
        JSONObject obj = jsonParser.parse();
        try {
            error = obj.getString("error");
            // Success ignores any server msg and uses the fixed text; any value other than "false"
            // is a failure.
            if (error.equals("false")) {
                msg = "Role Deleted Successfully";
                Toast.makeText(manageRole, msg, Toast.LENGTH_SHORT).show();
                manageRole.loadRoles();
            } else {
                errorMsg = obj.getString("msg");
                Snackbar.make(manageRole.mainLayout, errorMsg, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // Reached when the error or msg field is missing or cannot be read as a string.
            manageRole.progressDialog.dismiss();
            e.printStackTrace();
            Snackbar.make(manageRole.mainLayout, "Unable to read the server response", Snackbar.LENGTH_LONG).show();
        }
    }
}
