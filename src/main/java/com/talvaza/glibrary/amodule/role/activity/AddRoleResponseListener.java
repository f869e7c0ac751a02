/*
 * Reads the JSON reply to a role add or edit: on success it toasts the server message, opens
 * ManageRole and finishes AddRole so that back does not return to the form; otherwise it shows the
 * server text in a snackbar.
 */
package com.talvaza.glibrary.amodule.role.activity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

class AddRoleResponseListener implements Response.Listener<String> {
    final AddRole role;

    AddRoleResponseListener(AddRole role) {
        this.role = role;
    }

    @Override
    public void onResponse(String response) {
        role.progressDialog.dismiss();

        String error, errorMsg, msg;
        JsonParser jsonParser = new JsonParser(response);
        JSONObject obj = jsonParser.parse();
        try {
            error = obj.getString("error");
            // Only the string "false" counts as success; failures take their text from msg, not
            // error_msg.
            if (error.equals("false")) {
                msg = obj.getString("msg");
                Toast.makeText(role, msg, Toast.LENGTH_SHORT).show();

                Intent manageIntent = new Intent(role.getBaseContext(), ManageRole.class);
                role.startActivity(manageIntent);
                role.finish();
            } else {
                errorMsg = obj.getString("msg");
                Snackbar.make(role.mainLayout, errorMsg, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // A reply missing error or msg ends up here and gets a fixed snackbar message.
            role.progressDialog.dismiss();
            e.printStackTrace();
            Snackbar.make(role.mainLayout, "Unable to read the server response", Snackbar.LENGTH_LONG).show();
        }
    }
}
