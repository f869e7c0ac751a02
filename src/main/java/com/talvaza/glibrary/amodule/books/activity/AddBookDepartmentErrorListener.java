/*
 * Fills the department spinner with only its placeholder row when the department request fails.
 * The placeholder goes into departmentIds, the list the adapter displays, and an empty entry goes
 * into departmentNames at the same index.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.talvaza.glibrary.R;

class AddBookDepartmentErrorListener implements Response.ErrorListener {
    final AddBook addBook;

    AddBookDepartmentErrorListener(AddBook addBook) {
        this.addBook = addBook;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.addBook.departmentIds.add("Select Department");
        this.addBook.departmentNames.add("");
        this.addBook.areaAdapter = new ArrayAdapter<>(this.addBook.getBaseContext(), R.layout.spinner_item, this.addBook.departmentIds);
        this.addBook.areaAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        this.addBook.departmentSpinner.setAdapter(this.addBook.areaAdapter);
        // The spinner is enabled even after a failure, so the form can still be used with the
        // placeholder as the only choice.
        this.addBook.departmentSpinner.setEnabled(true);
    }
}
