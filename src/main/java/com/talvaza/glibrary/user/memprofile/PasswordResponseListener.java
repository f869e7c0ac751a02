/*
 * Handles the server reply to a password change: closes the progress dialog, clears both password
 * entries, then reads error and msg from the JSON built by JsonParser. When error is the string
 * "false" it shows msg and hides the password card; otherwise it shows msg and leaves the card
 * open so the user can try again.
 */
package com.talvaza.glibrary.user.memprofile;

import com.android.volley.Response;

import android.view.View;
import android.widget.Toast;


import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordResponseListener implements Response.Listener<String> {

    final MemProfileActivity activity;

    PasswordResponseListener(MemProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response){
        activity.progressDialog.dismiss();
        // Fields are cleared before parsing, so they end up empty whatever the reply says.
        activity.newPasswordField.setText("");
        activity.confirmPasswordField.setText("");

        JsonParser jsonParser = new JsonParser(response);
        JSONObject jsonObject = jsonParser.parse();

        try {
            String error = jsonObject.getString("error");

            if (error.equals("false")) {
                String msg;
                msg = jsonObject.getString("msg");
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                activity.passwordCard.setVisibility(View.GONE);

            } else {
                String msg;
                msg = jsonObject.getString("msg");
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Reached when error or msg is missing from the reply; a generic toast replaces the
            // server message.
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Unable to update password. Please try again.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
