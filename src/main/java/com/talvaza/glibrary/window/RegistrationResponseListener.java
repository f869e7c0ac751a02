/*
 * Handles the reply to the contact request: both dialogs close first, then the parsed reply
 * decides between a thank-you alert and a toast.
 */
package com.talvaza.glibrary.window;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.talvaza.glibrary.helper.JsonParser;

class RegistrationResponseListener
        implements Response.Listener<String> {
    final Login login;

    final Dialog dialog;

    RegistrationResponseListener(Login login, Dialog dialog) {
        this.login = login;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        // The request dialog closes even when the server reports an error, so the user has to
        // reopen it to try again.
        this.dialog.dismiss();
        this.login.progressDialog.dismiss();
        JsonParser jsonParser = new JsonParser(response);
        JSONObject obj = jsonParser.parse();
        try {
            String error = obj.getString("error");
            // The server flag is a string: "false" means success and shows msg in a non-cancelable
            // alert whose Ok finishes Login; any other value shows error_msg as a toast.
            if (error.equals("false")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.login);
                builder.setCancelable(false);
                builder.setTitle("Thank You!");
                builder.setMessage(obj.getString("msg"));

                builder.setPositiveButton("Ok", new FinishClickListener(this));

                AlertDialog alert11 = builder.create();
                alert11.show();
            } else {
                String msg = obj.getString("error_msg");
                Toast.makeText(this.login, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A missing key, such as error_msg, ends here with a generic failure toast.
            e.printStackTrace();
            Toast.makeText(this.login, "Registration failed, please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
