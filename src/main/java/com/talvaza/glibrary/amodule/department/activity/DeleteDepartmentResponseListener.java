/*
 * Handles the delete reply. When "error" is the text "false", it toasts success and reloads the
 * list with the current filterType. Otherwise it shows the server's "error_msg" in a snackbar. A
 * reply that cannot be read also triggers a reload.
 */
package com.talvaza.glibrary.amodule.department.activity;

import android.widget.Toast;

import com.android.volley.Response;

import com.google.android.material.snackbar.Snackbar;

import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteDepartmentResponseListener implements Response.Listener<String> {
    final ManageDeaprtment owner;

    DeleteDepartmentResponseListener(ManageDeaprtment manageDeaprtment) {
        owner = manageDeaprtment;
    }

    @Override
    public void onResponse(String response) {
        owner.progressDialog.dismiss();
        JsonParser jsonParser = new JsonParser(response);
        JSONObject jo = jsonParser.parse();
        try {

            if (jo.getString("error").equals("false")) {
                Toast.makeText(owner.getBaseContext(), "Department Deleted Successfully", Toast.LENGTH_SHORT).show();
                owner.loadDepartments(owner.filterType);
            } else {
                // The failure text comes from "error_msg", not "msg" as in the add and update
                // reply.
                String msg = jo.getString("error_msg");
                Snackbar.make(owner.mainLayout, msg, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            owner.progressDialog.dismiss();
            e.printStackTrace();
            Snackbar.make(owner.mainLayout, "Could not read the server reply.", Snackbar.LENGTH_LONG).show();
            // Reloading after an unreadable reply makes the list show whatever the server now
            // holds.
            owner.loadDepartments(owner.filterType);
        }
    }
}
