package com.talvaza.glibrary.amodule.reports.bookhistory;

import android.view.View;
import android.widget.Toast;

import c.b.a.s;
import c.b.a.x;

/**
 * Any request error hides the list and shows "Not Found", whatever the error's cause.
 */
class HistoryErrorListener implements s.a_2 {
    final BookHistoryReports activity;

    HistoryErrorListener(BookHistoryReports bookhistoryreports)
    {
        activity = bookhistoryreports;
    }

    @Override
    public void a(x volleyerror)
    {
        activity.progressBar.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.GONE);
        Toast.makeText(activity, "Not Found", 0).show();
    }
}
