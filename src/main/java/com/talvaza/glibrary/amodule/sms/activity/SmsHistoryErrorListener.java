package com.talvaza.glibrary.amodule.sms.activity;

import android.widget.Toast;

import c.b.a.s;
import c.b.a.x;

/**
 * Any request failure is shown as "No SMS Found", and the list is not touched.
 */
class SmsHistoryErrorListener implements s.a_2 {
    private final SmsHistory activity;

    SmsHistoryErrorListener(SmsHistory activity) {
        this.activity = activity;
    }

    @Override
    public void a(x err) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "No SMS Found", Toast.LENGTH_LONG).show();
    }
}
