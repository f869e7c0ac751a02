/*
 * Handles the save reply to AddVendor's request, parsing the reply text with JsonParser. An
 * "error" value of "false" shows the server's msg, opens ManageVendor and finishes AddVendor. Any
 * other value shows msg in a Snackbar and keeps the form on screen.
 */
package com.talvaza.glibrary.amodule.vendor.activity;

import android.content.Intent;
import android.widget.Toast;

import com.talvaza.glibrary.helper.JsonParser;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

class AddVendorSuccessListener implements Response.Listener<String> {
    final AddVendor owner;

    AddVendorSuccessListener(AddVendor owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {

        owner.progressDialog.dismiss();
        JsonParser j = new JsonParser(response);
        JSONObject jsonObject = j.parse();
        try {
            // The value is compared as text, so only exactly "false" counts as success; a missing
            // "error" key throws and goes to the catch block.
            if (jsonObject.getString("error").equals("false")){
                Toast.makeText(owner.getBaseContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(owner.getBaseContext(), ManageVendor.class);
                owner.startActivity(intent);
                owner.finish();
            } else {
                String msg = jsonObject.getString("msg");
                Snackbar.make(owner.rootLayout, msg, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException jsonError) {
            owner.progressDialog.dismiss();
            jsonError.printStackTrace();
            // The form stays filled in, so the user can send it again.
            Snackbar.make(owner.rootLayout, "Could not read the server reply. The vendor may not have been saved.", Snackbar.LENGTH_LONG).show();
        }
    }
}
