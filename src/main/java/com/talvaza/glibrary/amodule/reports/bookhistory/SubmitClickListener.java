/*
 * On a submit click, reads the accession number from the activity's input. An empty field only
 * shows a toast; any other text, even spaces alone, is passed to loadBookHistory.
 */
package com.talvaza.glibrary.amodule.reports.bookhistory;

import android.view.View;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {
    final BookHistoryReports activity;

    SubmitClickListener(BookHistoryReports bookHistoryReports)
    {
        activity = bookHistoryReports;
    }

    @Override
    public void onClick(View view)
    {
        String accNo = activity.accNoInput.getText().toString();
        if(accNo.isEmpty())
            Toast.makeText(activity, "Acc number is empty", Toast.LENGTH_SHORT).show();
        else
            activity.loadBookHistory(accNo);
    }
}
