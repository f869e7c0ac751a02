/*
 * Closes the ManagePeriodical progress dialog when a save request fails; nothing is shown to the
 * user.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SaveErrorListener implements Response.ErrorListener{
    final ManagePeriodical periodical;

    SaveErrorListener(ManagePeriodical periodical) {
        this.periodical = periodical;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        periodical.progressDialog.dismiss();
    }
}
