package com.talvaza.glibrary.amodule.sms.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any request failure is shown as "No SMS Found", and the list is not touched.
 */
class SmsHistoryErrorListener implements Response.ErrorListener {
    private final SmsHistory activity;

    SmsHistoryErrorListener(SmsHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "No SMS Found", Toast.LENGTH_LONG).show();
    }
}
