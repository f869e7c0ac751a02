/*
 * Handles a failed periodical lookup: it reaches the screen through the click listener's issue
 * field, closes its progress dialog and toasts "Nothing Found!!!".
 */
package com.talvaza.glibrary.amodule.issue;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PeriodicalErrorListener implements Response.ErrorListener {
    final FetchPeriodicalClickListener issue;

    PeriodicalErrorListener(FetchPeriodicalClickListener issue) {
        this.issue = issue;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        issue.issue.progressDialog.dismiss();
        Toast.makeText(issue.issue, "Nothing Found!!!",
                Toast.LENGTH_SHORT).show();
    }
}
