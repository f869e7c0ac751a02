/*
 * Handles the server reply to a delete request: it dismisses the progress dialog and parses the
 * text with JsonParser. When the "error" field reads "false", it confirms with a toast and reloads
 * the list under the current filter.
 */
package com.talvaza.glibrary.amodule.jalraFen.activity;

import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteResponseListener implements Response.Listener<String> {
    final JalraFenManagment jalraFenManagment;

    DeleteResponseListener(JalraFenManagment activity) {
        super();
        this.jalraFenManagment = activity;
    }

    @Override
    public void onResponse(String response) {
        this.jalraFenManagment.progressDialog.dismiss();
        JsonParser parser = new JsonParser(response);
        JSONObject json = parser.parse();

        try {
            String error = json.getString("error");
            // org.json's getString turns a boolean false into "false", so both a boolean and a
            // string flag match here.
            if (error.equals("false")) {
                Toast.makeText(this.jalraFenManagment.getBaseContext(), "Deleted Successfully", Toast.LENGTH_SHORT).show();
                // Reloading with filterType keeps the filter the user picked; the reload replaces
                // both racks and the progress dialog.
                this.jalraFenManagment.loadRacks(this.jalraFenManagment.filterType);
            } else {
                // A missing "error_msg" throws JSONException and falls to the catch below.
                String errorMsg = json.getString("error_msg");
                Snackbar snackbar = Snackbar.make(this.jalraFenManagment.mainLayout, errorMsg, Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        } catch (JSONException e) {
            // A reply without the expected keys is told to the user, and the list reloads.
            this.jalraFenManagment.progressDialog.dismiss();
            e.printStackTrace();
            Snackbar.make(this.jalraFenManagment.mainLayout, "Could not read the server reply.", Snackbar.LENGTH_LONG).show();
            this.jalraFenManagment.loadRacks(this.jalraFenManagment.filterType);
        }

    }
}
