package com.talvaza.glibrary.amodule.reports.bookhistory;

import android.view.View;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {
    final BookHistoryReports activity;

    SubmitClickListener(BookHistoryReports bookhistoryreports)
    {
        activity = bookhistoryreports;
    }

    @Override
    public void onClick(View view)
    {
        String s = activity.accNoInput.getText().toString();
        // An empty field shows a toast and sends no request. Whitespace-only input is sent as
        // typed.
        if(s.isEmpty())
            Toast.makeText(activity, "Acc number is empty", Toast.LENGTH_SHORT).show();
        else
            activity.loadBookHistory(s);
    }
}
