/*
 * Handles a failed periodical-record request. Any Volley error, such as a timeout, a server error
 * or a body that is not a JSON array, dismisses the wait dialog, hides the list and shows a toast.
 */
package com.talvaza.glibrary.amodule.records.periodical.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PeriodicalErrorListener implements Response.ErrorListener {

    private final PeriodicalRecord activity;

    PeriodicalErrorListener(PeriodicalRecord activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();

        activity.reportList.setVisibility(View.GONE);
        Toast.makeText(activity, "No Data Found", Toast.LENGTH_SHORT).show();
    }
}
