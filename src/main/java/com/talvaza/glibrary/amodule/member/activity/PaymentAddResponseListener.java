/*
 * Handles the server's reply to a payment POST by reading the JSON "error" field. When it is
 * "false", the listener confirms with a toast, opens InvoiceManagement and finishes AddPayment.
 * Otherwise it shows error_msg in a snackbar.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.talvaza.glibrary.amodule.invoiceMgmt.activity.InvoiceManagement;
import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentAddResponseListener implements Response.Listener<String> {

    final AddPayment activity;

    PaymentAddResponseListener(AddPayment addPayment) {
        activity = addPayment;
    }

    public void onResponse(String response) {
        JSONObject jsonObject = null;

        // The dialog is dismissed before parsing, so it closes even if the reply cannot be read.
        activity.progressDialog.dismiss();
        JsonParser jsonParser = new JsonParser(response);
        jsonObject = jsonParser.parse();
        String success = null;
        try {
            success = jsonObject.getString("error");

            // The flag is compared as the string "false". Any other value, including "true", takes
            // the error branch.
            if (success.equals("false")) {
                Toast.makeText(activity, "Payment added Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, InvoiceManagement.class);
                activity.startActivity(intent);
                // Finishing removes the payment form from the back stack.
                activity.finish();
            } else {
                String errorMessage = jsonObject.getString("error_msg");
                Snackbar.make(activity.rootLayout, errorMessage, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
