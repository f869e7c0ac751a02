package com.talvaza.glibrary.amodule.records.book.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Clearing the accession number clears the shown records and hides the report and status.
 */
class AccNumberTextWatcher implements TextWatcher {
    final BookRecord bookRecord;

    AccNumberTextWatcher(BookRecord record) {
        this.bookRecord = record;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().isEmpty()) {
            // The list is null until the first search.
            if (bookRecord.bookRecords != null) {
                bookRecord.bookRecords.clear();
            }
            bookRecord.reportLayout.setVisibility(View.GONE);
            bookRecord.statusView.setVisibility(View.GONE);
        }
    }
}
