package com.talvaza.glibrary.amodule.periodicals.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

/**
 * Closes the progress dialog and tells the user the periodical was not saved.
 */
class AddSaveErrorListener implements Response.ErrorListener {
    final AddPeriodical activity;

    AddSaveErrorListener(AddPeriodical activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Snackbar.make(activity.rootLayout, "Periodical not saved, try again", Snackbar.LENGTH_LONG).show();
    }
}
