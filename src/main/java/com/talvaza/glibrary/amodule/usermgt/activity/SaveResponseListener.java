/*
 * Handles the server reply to a user save: the dialog is closed, the body is parsed into a
 * JSONObject and its msg is shown in a toast on both outcomes.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class SaveResponseListener implements Response.Listener<String>{
    final AddUser addUser;

    SaveResponseListener(AddUser addUser) {
        this.addUser = addUser;
    }

    @Override
    public void onResponse(String response) {
        // Dismissing first closes the dialog on every path, including the catch below.
        this.addUser.progressDialog.dismiss();
        JSONObject jsonObject = new JsonParser(response).parse();
        try {

            // Only the string "false" counts as success, which returns to UserManagment and
            // finishes this screen. A missing key throws, is logged and is reported to the user.
            if (jsonObject.getString("error").equals("false")) {
                Toast.makeText(this.addUser, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                final Intent intent = new Intent(this.addUser.getBaseContext(), UserManagment.class);
                this.addUser.startActivity(intent);
                // finish closes AddUser so it is not left underneath the new UserManagment screen.
                this.addUser.finish();

            } else {
                // Any other error value, such as "true", keeps the form open so the user can
                // correct it and submit again.
                Toast.makeText(this.addUser, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            this.addUser.progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(this.addUser, "Unable to read the server response", Toast.LENGTH_LONG).show();
        }
    }
}
