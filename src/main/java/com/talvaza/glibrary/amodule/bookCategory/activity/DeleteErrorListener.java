/*
 * Closes the delete progress dialog when the request fails. No message is shown and the list is
 * not reloaded.
 */
package com.talvaza.glibrary.amodule.bookCategory.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteErrorListener implements Response.ErrorListener {
    private final ManageDradeRia activity;

    DeleteErrorListener(ManageDradeRia activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
    }
}
