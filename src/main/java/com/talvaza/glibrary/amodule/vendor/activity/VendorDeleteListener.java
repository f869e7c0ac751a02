/*
 * Handles the server reply to a vendor delete request. It closes the progress dialog and parses
 * the reply. On success it confirms the delete and reloads the vendor list with the screen's
 * current filter; otherwise it shows the server's error message in a snackbar.
 */
package com.talvaza.glibrary.amodule.vendor.activity;

import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

class VendorDeleteListener implements Response.Listener<String> {
    final ManageVendor manageVendor;

    VendorDeleteListener(ManageVendor manageVendor) {
        this.manageVendor = manageVendor;
    }

    @Override
    public void onResponse(String response) {
        manageVendor.progressDialog.dismiss();
        JSONObject msg = new JsonParser(response).parse();
        try {
                // The flag arrives as text, so only the exact string "false" counts as success. An
                // unparseable reply becomes an empty object, whose missing key throws
                // JSONException and lands in the catch below.
                if(msg.getString("error").equals("false"))
                {
                    Toast.makeText(manageVendor.getBaseContext(),"Vendor Deleted Successfully",Toast.LENGTH_SHORT).show();
                    manageVendor.loadVendors(manageVendor.filter);

                }else {

                    String msgVal = msg.getString("error_msg");
                    Snackbar.make(manageVendor.rootLayout,msgVal,Snackbar.LENGTH_LONG).show();
                }

        } catch (JSONException e) {
            manageVendor.progressDialog.dismiss();
            e.printStackTrace();
            Snackbar.make(manageVendor.rootLayout, "Could not read the server reply. The vendor may not have been deleted.", Snackbar.LENGTH_LONG).show();
        }
    }
}
