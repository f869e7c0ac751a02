/*
 * A failed save only dismisses the progress dialog, leaving the form as typed so Submit can be
 * pressed again.
 */
package com.talvaza.glibrary.amodule.jalraFen.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SaveErrorListener implements Response.ErrorListener {
    final AddJalraFen activity;

    SaveErrorListener(AddJalraFen activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.progressDialog.dismiss();
    }
}
