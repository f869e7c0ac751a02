/*
 * Copies the name, id and code at the chosen position from three parallel category lists when a
 * category is picked on the book form. In add mode it also asks AddBook for the next book id for
 * that code.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;
import android.widget.AdapterView;

class AddBookSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final AddBook addBook;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    AddBookSpinnerItemSelectedListener(AddBook addBook) {
        this.addBook = addBook;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.addBook.categoryName = this.addBook.categoryNames.get(i);
        this.addBook.categoryId = this.addBook.categoryIds.get(i);
        this.addBook.categoryCode = this.addBook.categoryValues.get(i);
        // An empty id skips the lookup, and update mode never fetches, so an existing book keeps
        // its number.
        if (!this.addBook.categoryId.equals("") && this.addBook.mode.equalsIgnoreCase("add")) {
            this.addBook.fetchNextBookId(this.addBook.categoryCode);
        }
    }
}
