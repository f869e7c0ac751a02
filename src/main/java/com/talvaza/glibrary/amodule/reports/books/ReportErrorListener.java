package com.talvaza.glibrary.amodule.reports.books;

import android.view.View;

import c.b.a.x;

/**
 * Hides both the progress bar and the list, leaving the screen blank with no message.
 */
class ReportErrorListener implements c.b.a.s.a_2{
    final ManageBookReport report;

    ReportErrorListener(ManageBookReport report){
        this.report = report;
    }

    @Override
    public void a(x error) {
        this.report.progressBar.setVisibility(View.GONE);
        this.report.bookList.setVisibility(View.GONE);

    }
}
