package com.talvaza.glibrary.amodule.invoiceMgmt.activity;

import android.widget.Toast;


import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class InvoiceResponseListener implements Response.Listener<String> {
   final InvoiceManagement invoiceManagement;
    InvoiceResponseListener(InvoiceManagement invoiceManagement) {
        this.invoiceManagement = invoiceManagement;
    }
    @Override
    public void onResponse(String response) {
        String message;
        // Dismissed before parsing, so the dialog closes even when the reply lacks the expected
        // keys.
        invoiceManagement.progressDialog.dismiss();
        JsonParser jsonParser = new JsonParser(response);
        JSONObject returned = jsonParser.parse();
        try {
            // Only the exact string "false" takes this branch, which shows "msg" and reloads the
            // list; any other value shows "error_msg".
            if (returned.getString("error").equals("false")) {
                message = returned.getString("msg");
                Toast.makeText(invoiceManagement.getBaseContext(), message, Toast.LENGTH_SHORT).show();
                invoiceManagement.loadInvoices();
            } else {
                message = returned.getString("error_msg");
                Toast.makeText(invoiceManagement, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A missing key ends up here, with no toast and no reload.
            e.printStackTrace();
        }
    }
}
