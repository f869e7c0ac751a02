/*
 * Handles the server reply to a profile update. It dismisses the progress dialog and parses the
 * reply; when error is the string "false" it toasts msg, writes the new name, email and mobile
 * into the userappSession preferences that MemProfileActivity.onCreate reads, then opens UserHome
 * and finishes the profile screen. Any other error value shows error_msg in a dialog that cannot
 * be dismissed by tapping outside, keeping the user on the form. A reply missing these keys ends
 * in a toast instead.
 */
package com.talvaza.glibrary.user.memprofile;

import com.android.volley.Response;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;


import com.talvaza.glibrary.helper.JsonParser;
import com.talvaza.glibrary.user.memberdash.UserHome;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileResponseListener implements Response.Listener<String> {

    final MemProfileActivity activity;

    ProfileResponseListener(MemProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response){
        activity.progressDialog.dismiss();

        JsonParser jsonParser = new JsonParser(response);
        JSONObject jsonObject = jsonParser.parse();

        try {
            String error = jsonObject.getString("error");

            if (error.equals("false")) {
                String msg;
                msg = jsonObject.getString("msg");

                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

                //storing the updated profile values
                SharedPreferences appSession =
                        activity.getSharedPreferences("userappSession", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = appSession.edit();
                // These are the values SaveProfileClickListener validated and sent, so the stored
                // session matches what the server accepted.
                editor.putString("name", activity.applicantName);
                editor.putString("email", activity.email);
                editor.putString("mobile", activity.mobile);

                editor.apply();
                editor.commit();

                Intent i;
                // Finishing after starting UserHome removes the profile screen from the back
                // stack.
                i = new Intent(activity, UserHome.class);
                activity.startActivity(i);
                activity.finish();

            } else {
                String msg;
                // Failure replies are read from error_msg, unlike the password flow, which uses
                // msg for both outcomes.
                msg = jsonObject.getString("error_msg");

                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(activity);

                // Not cancelable, so the dialog closes only through its Ok button.
                builder.setCancelable(false);
                builder.setMessage(msg);
                builder.setPositiveButton("Ok", new DialogOkListener(this));

                AlertDialog ad = builder.create();
                ad.show();
            }

        } catch (JSONException e) {
            activity.progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(activity, "Unexpected server reply; profile may not be saved", Toast.LENGTH_LONG).show();
        }

    }
}
