/*
 * On a failed delete, only closes the progress dialog; no message is shown and the list is left as
 * it was.
 */
package com.talvaza.glibrary.amodule.reports.books;

import com.android.volley.Response;
import com.android.volley.VolleyError;


class DeleteErrorListener implements Response.ErrorListener{
    final ManageBookReport report;

    DeleteErrorListener(ManageBookReport report){
        this.report = report;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.report.progressDialog.dismiss();
    }
}
