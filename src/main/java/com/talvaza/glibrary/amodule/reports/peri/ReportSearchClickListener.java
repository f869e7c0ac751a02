/*
 * Checks the start and end ID fields of PeriodicalReports and, if both hold text, opens
 * ManagePeriReport with them as the stid and endid extras; otherwise a toast names the first empty
 * field.
 */
package com.talvaza.glibrary.amodule.reports.peri;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ReportSearchClickListener implements View.OnClickListener {
    final PeriodicalReports reports;

    ReportSearchClickListener(PeriodicalReports reports) {
        this.reports = reports;
    }

    @Override
    public void onClick(View v) {
        String startId, endId;
        startId = reports.startIdInput.getText().toString();
        endId = reports.endIdInput.getText().toString();
        // isEmpty does not trim, so a field holding only spaces counts as filled and is passed on.
        if (startId.isEmpty()) {
            Toast.makeText(reports, "Start ID is empty", Toast.LENGTH_SHORT).show();
        } else if (endId.isEmpty()) {
            Toast.makeText(reports, "End ID is empty", Toast.LENGTH_SHORT).show();
        } else {
            Intent manageIntent = new Intent(reports, ManagePeriReport.class);
            manageIntent.putExtra("stid", startId);
            manageIntent.putExtra("endid", endId);
            reports.startActivity(manageIntent);
        }
    }
}
