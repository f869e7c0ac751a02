/*
 * Closes the save progress dialog when the request fails. The form keeps the typed values and
 * shows no message.
 */
package com.talvaza.glibrary.amodule.bookCategory.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SaveErrorListener implements Response.ErrorListener {
    private final AddDradeRia activity;

    SaveErrorListener(AddDradeRia activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
    }
}
