/*
 * Handles the server reply to a rack save. On an "error" value of "false" it toasts the server's
 * "msg", opens the management screen and finishes the form; otherwise it shows "error_msg" in a
 * snackbar and the form stays open.
 */
package com.talvaza.glibrary.amodule.jalraFen.activity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

class SaveResponseListener implements Response.Listener<String> {
    final AddJalraFen activity;

    SaveResponseListener(AddJalraFen activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        this.activity.progressDialog.dismiss();
        JsonParser parser = new JsonParser(response);
        JSONObject json = parser.parse();

        try {
            String error = json.getString("error");
            if (error.equals("false")) {
                Toast.makeText(this.activity.getBaseContext(), json.getString("msg"), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this.activity.getBaseContext(), JalraFenManagment.class);
                // Starting a fresh management screen makes it load the list again in its onCreate.
                this.activity.startActivity(intent);
                this.activity.finish();
            } else {
                String errorMsg = json.getString("error_msg");
                Snackbar snackbar = Snackbar.make(this.activity.mainLayout, errorMsg, Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        } catch (JSONException e) {
            this.activity.progressDialog.dismiss();
            e.printStackTrace();
            Snackbar.make(this.activity.mainLayout, "Unable to read the server response", Snackbar.LENGTH_LONG).show();
        }

    }
}
