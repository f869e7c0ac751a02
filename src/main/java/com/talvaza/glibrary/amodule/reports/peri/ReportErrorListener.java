package com.talvaza.glibrary.amodule.reports.peri;

import c.b.a.s;
import c.b.a.x;

class ReportErrorListener implements s.a_2 {
    final ManagePeriReport report;

    ReportErrorListener(ManagePeriReport report) {
        this.report = report;
    }

    /**
     * A network failure only closes the progress dialog; no message is shown.
     */
    @Override
    public void a(x error) {
        report.progressDialog.dismiss();
    }
}
