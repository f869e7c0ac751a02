/*
 * Reads the JSON reply to a delete. On success it confirms the delete and reloads the list with
 * the current filter; otherwise it shows the server's error text in a snackbar.
 */
package com.talvaza.glibrary.amodule.bookshelf.activity;

import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteResponseListener implements Response.Listener<String> {
    final BShelfManagment managementActivity;

    DeleteResponseListener(BShelfManagment managementActivity) {
        this.managementActivity = managementActivity;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed first, because loadShelves below opens a new dialog in the same field.
        managementActivity.progressDialog.dismiss();

        JsonParser jsonParser = new JsonParser(response);
        JSONObject respObject = jsonParser.parse();

        try {
            // The success text is fixed. A failure reads "error_msg" rather than "msg", and a
            // missing key throws JSONException, which tells the user and reloads.
            if (respObject.getString("error").equals("false")) {
                Toast.makeText(managementActivity.getBaseContext(),
                        "Deleted Successfully",
                        Toast.LENGTH_SHORT)
                        .show();
                // Reloading rebuilds the list and the adapter, so the deleted shelf disappears.
                managementActivity.loadShelves(managementActivity.filterType);
            } else {
                // When the server reports a failure, the list is left as it was.
                String errorMsg = respObject.getString("error_msg");
                Snackbar snackbar = Snackbar.make(managementActivity.mainLayout, errorMsg, Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        } catch (JSONException e) {
            managementActivity.progressDialog.dismiss();
            e.printStackTrace();
            Snackbar.make(managementActivity.mainLayout, "Could not read the server reply.", Snackbar.LENGTH_LONG).show();
            // Reloading after an unreadable reply shows whether the shelf is still there.
            managementActivity.loadShelves(managementActivity.filterType);
        }
    }
}
