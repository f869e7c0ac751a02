/*
 * On a failed payment request, it only dismisses the progress dialog, leaving the form as it was.
 */
package com.talvaza.glibrary.amodule.member.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PaymentAddErrorListener implements Response.ErrorListener {

    final AddPayment activity;

    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
    }

    PaymentAddErrorListener(AddPayment addPayment) {
        activity = addPayment;
    }
}
