/*
 * Volley error callback for a ManagePeriReport request: it only dismisses the screen's shared
 * progress dialog, so no message is shown for the failure.
 */
package com.talvaza.glibrary.amodule.reports.peri;

import com.android.volley.Response;
import com.android.volley.VolleyError;


class ReportErrorListener implements Response.ErrorListener {
    final ManagePeriReport report;

    ReportErrorListener(ManagePeriReport report) {
        this.report = report;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        report.progressDialog.dismiss();
    }
}
