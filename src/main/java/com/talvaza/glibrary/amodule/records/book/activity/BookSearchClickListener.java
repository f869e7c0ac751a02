/*
 * Click handler for the search button: it copies the typed accession number into BookRecord and
 * starts loadBookRecords unless the field is empty.
 */
package com.talvaza.glibrary.amodule.records.book.activity;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class BookSearchClickListener implements View.OnClickListener {
    final BookRecord bookRecord;

    BookSearchClickListener(BookRecord record) {
        this.bookRecord = record;
    }

    @Override
    public void onClick(View view) {
        this.bookRecord.accNumber = this.bookRecord.accNumberInput.getText().toString();
        // Only a zero-length input is rejected; input of spaces alone passes and is sent to the
        // server encoded.
        if (this.bookRecord.accNumber.isEmpty()) {
            Snackbar.make(this.bookRecord.rootLayout, "Please Enter Book Acc Number", Snackbar.LENGTH_LONG).show();
            return;
        }
        this.bookRecord.loadBookRecords();
    }
}
