/*
 * Volley error callback for the periodical screen. On a failed request it only dismisses the
 * activity's progress dialog, and the current list and views stay as they were.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PeriodicalErrorListener implements Response.ErrorListener {
    final ManagePeriodical periodicalActivity;

    PeriodicalErrorListener(ManagePeriodical activity) {
        this.periodicalActivity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.periodicalActivity.progressDialog.dismiss();
    }
}
