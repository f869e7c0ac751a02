/*
 * Reads the reply to an add or update. When "error" is the text "false", it toasts the server's
 * "msg", opens ManageDeaprtment and finishes the form. Otherwise it shows "msg" in a snackbar and
 * keeps the form open so the user can correct it.
 */
package com.talvaza.glibrary.amodule.department.activity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import com.google.android.material.snackbar.Snackbar;

import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class AddDepartmentResponseListener implements Response.Listener<String> {
    final AddDepartment owner;

    AddDepartmentResponseListener(AddDepartment addDepartment) {
        owner = addDepartment;
    }

    @Override
    public void onResponse(String response) {
        owner.progressDialog.dismiss();
        JsonParser jsonParser = new JsonParser(response);
        JSONObject jo = jsonParser.parse();
        try {

            // This is a string comparison, so only the exact text "false" counts as success.
            if (jo.getString("error").equals("false")) {
                Toast.makeText(owner.getBaseContext(), jo.getString("msg"), Toast.LENGTH_SHORT).show();
                Intent aManageDepartment = new Intent(owner.getBaseContext(), ManageDeaprtment.class);
                owner.startActivity(aManageDepartment);
                owner.finish();
            } else {
                String msg = jo.getString("msg");
                Snackbar.make(owner.mainLayout, msg, Snackbar.LENGTH_LONG).show();

            }

        } catch (JSONException e) {
            // A missing "error" or "msg" key ends up here. A generic snackbar stands in for the
            // server's message.
            owner.progressDialog.dismiss();
            e.printStackTrace();
            Snackbar.make(owner.mainLayout, "Unable to read the server response", Snackbar.LENGTH_LONG).show();
        }
    }
}
