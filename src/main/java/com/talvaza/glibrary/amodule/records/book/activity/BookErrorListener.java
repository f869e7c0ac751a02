package com.talvaza.glibrary.amodule.records.book.activity;

import android.view.View;

import c.b.a.s;
import c.b.a.x;

class BookErrorListener implements s.a_2 {
    final BookRecord bookRecord;

    BookErrorListener(BookRecord record) {
        this.bookRecord = record;
    }

    /**
     * Hides report and status so results from an earlier search do not stay on screen after a
     * failure.
     */
    @Override
    public void a(x error) {
        this.bookRecord.progressDialog.dismiss();
        this.bookRecord.reportLayout.setVisibility(View.GONE);
        this.bookRecord.statusView.setVisibility(View.GONE);
    }
}
