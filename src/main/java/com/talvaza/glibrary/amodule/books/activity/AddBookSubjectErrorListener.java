/*
 * Fills the subject spinner with only its placeholder row when the subject request fails. The
 * placeholder goes into subjectIds, the list the adapter shows, and an empty entry goes into
 * subjectNames at the same index.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.talvaza.glibrary.R;

class AddBookSubjectErrorListener implements Response.ErrorListener {
    final AddBook addBook;

    AddBookSubjectErrorListener(AddBook addBook) {
        this.addBook = addBook;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.addBook.subjectIds.add("Select Subject");
        this.addBook.subjectNames.add("");
        this.addBook.subjectAdapter = new ArrayAdapter<>(this.addBook.getBaseContext(), R.layout.spinner_item, this.addBook.subjectIds);
        this.addBook.subjectAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        this.addBook.subjectSpinner.setAdapter(this.addBook.subjectAdapter);
        // The spinner is enabled even on failure, so the user can still move through the form with
        // only the placeholder.
        this.addBook.subjectSpinner.setEnabled(true);
    }
}
