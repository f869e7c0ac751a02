/*
 * Handles the reply to an invoice delete. The progress dialog is closed first, then the error
 * field of the parsed reply chooses between toasting the server's msg and reloading, or toasting
 * error_msg.
 */
package com.talvaza.glibrary.amodule.invoiceMgmt.activity;

import android.widget.Toast;

import com.talvaza.glibrary.helper.JsonParser;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteInvoiceResponseListener  implements Response.Listener<String> {
    final InvoiceManagement management;

    DeleteInvoiceResponseListener(InvoiceManagement management) {
        this.management = management;
    }

    @Override
    public void onResponse(String response) {
        this.management.progressDialog.dismiss();
        JSONObject jsonObject = new JsonParser(response).parse();
        try {
            // Only the exact text false counts as success. The server's msg is then shown and
            // loadInvoices fetches a fresh list.
            if(jsonObject.getString("error").equals("false")) {
               Toast.makeText(this.management.getBaseContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                this.management.loadInvoices();
            } else {
                String errMsg = jsonObject.getString("error_msg");
                Toast.makeText(this.management, errMsg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.management, "Could not read the server reply.", Toast.LENGTH_SHORT).show();
            this.management.loadInvoices();
        }
    }
}
