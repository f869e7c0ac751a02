/*
 * Dialog button listener that stores a report key when built and, on click, passes that key to
 * ManagePeriReport.deletePeriodical; the dialog and which-button arguments are ignored.
 */
package com.talvaza.glibrary.amodule.reports.peri;

import android.content.DialogInterface;

class ReportConfirmListener implements DialogInterface.OnClickListener {
    final ManagePeriReport report;
    final String reportKey;

    ReportConfirmListener(ManagePeriReport report, String reportKey) {
        this.report = report;
        this.reportKey = reportKey;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        report.deletePeriodical(reportKey);
    }
}
