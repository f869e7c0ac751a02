/*
 * Dialog button listener bound to a ManagePeriReport; its click takes no action of its own, so
 * only the dialog's own click handling applies.
 */
package com.talvaza.glibrary.amodule.reports.peri;

import android.content.DialogInterface;

class DismissReportListener implements DialogInterface.OnClickListener {
    final ManagePeriReport report;

    DismissReportListener(ManagePeriReport report) {
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
