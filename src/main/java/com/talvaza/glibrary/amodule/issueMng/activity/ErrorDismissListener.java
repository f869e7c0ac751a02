/*
 * Error handler for the delete request that only closes the progress dialog; it shows no message
 * and does not reload the list.
 */
package com.talvaza.glibrary.amodule.issueMng.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorDismissListener implements Response.ErrorListener {
    private final ManageIssued activity;

    ErrorDismissListener(ManageIssued activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
    }
}
