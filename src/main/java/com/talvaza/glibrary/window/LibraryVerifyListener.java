/*
 * Handles the library verification response. It closes the progress dialog, parses the reply and,
 * when error is "false" with an active subscription, locks the library id field, unlocks the
 * credential fields, stores the library's URLs and name in appSession and loads the organisation
 * list. An inactive subscription opens an error dialog. An error reply shows its msg in a
 * snackbar, and a missing field shows a retry snackbar.
 */
package com.talvaza.glibrary.window;

import com.android.volley.Response;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

class LibraryVerifyListener implements Response.Listener<String> {
    final Login login;

    LibraryVerifyListener(Login login) {
        this.login = login;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing so no outcome, including the JSON failure path, leaves the
        // progress dialog open.
        login.progressDialog.dismiss();
        //this is the net response
        JsonParser jsonParser = new JsonParser(response);
        JSONObject jsonObject = jsonParser.parse();
        try {
            // The error flag is compared as the text "false", not read as a boolean.
            if (jsonObject.getString("error").equals("false")) {
                if (jsonObject.getString("subs_status").equalsIgnoreCase("active")) {
                    login.libraryIdField.setEnabled(false);
                    login.libraryIdField.setTextColor((login.getResources().getColor(R.color.Black)));
                    login.usernameField.setEnabled(true);
                    login.passwordField.setEnabled(true);
                    login.cancelIcon.setVisibility(View.VISIBLE);
                    login.confirmIcon.setImageResource(R.drawable.ic_verified);
                    login.gymNameLayout.setVisibility(View.VISIBLE);
                    // libraryVerified is the flag that LoginClickListener checks before it allows
                    // a login attempt.
                    login.libraryVerified = true;
                    Toast.makeText(login, "Library Id Verified", Toast.LENGTH_SHORT).show();
                    login.libraryNameView.setText(jsonObject.getString("glib_name"));
                    // These key reads come after the screen is already switched to verified. A
                    // missing key then jumps to the catch with nothing applied, while the fields
                    // stay unlocked.
                    SharedPreferences appSession = login.getSharedPreferences("appSession", Context.MODE_PRIVATE);
                    SharedPreferences.Editor applicationSession = appSession.edit();
                    applicationSession.putString("userBaseUrl", jsonObject.getString("api_url"));
                    applicationSession.putString("libUrl", jsonObject.getString("glib_url"));
                    applicationSession.putString("webBaseUrl", jsonObject.getString("website_url"));
                    applicationSession.putString("libSubsID", jsonObject.getString("subs_id"));
                    applicationSession.putString("libName", jsonObject.getString("glib_name"));
                    // LoginClickListener later reads userBaseUrl, webBaseUrl and libName from this
                    // same appSession file when its own appUrl is empty.
                    applicationSession.apply();
                    // Passes the current orgId as the id to preselect; LibraryListListener
                    // compares it with each object's id, ignoring case.
                    login.loadOrganizations(login.orgId);
                } else {
                    String message = jsonObject.getString("msg");
                    login.showErrorDialog(message);
                }
            } else {
                String message = jsonObject.getString("msg");
                Snackbar.make(login.mainLayout, message, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Snackbar.make(login.mainLayout, "Unable to verify Library Id, please try again", Snackbar.LENGTH_LONG).show();
        }
    }
}
