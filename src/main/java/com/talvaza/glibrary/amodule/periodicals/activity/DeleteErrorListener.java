/*
 * Closes the ManagePeriodical progress dialog when a delete request fails; the error itself is
 * neither shown nor logged.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteErrorListener implements Response.ErrorListener{
    final ManagePeriodical periodical;

    DeleteErrorListener(ManagePeriodical periodical) {
        this.periodical = periodical;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        periodical.progressDialog.dismiss();
    }
}
