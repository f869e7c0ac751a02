/*
 * Checked-change handler that switches the add-book form between two modes. When checked it sets
 * the activity's bookType to ebook and shows ebookLayout, otherwise it sets book and shows
 * bookLayout, and it always hides the other layout.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;
import android.widget.CompoundButton;

class AddBookEbookToggleListener implements CompoundButton.OnCheckedChangeListener {
    final AddBook activity;

    AddBookEbookToggleListener(AddBook addBook) {
        this.activity = addBook;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.activity.bookType = "ebook";
            this.activity.ebookLayout.setVisibility(View.VISIBLE);
            this.activity.bookLayout.setVisibility(View.GONE);
            // The early return keeps the unchecked branch below from undoing the ebook setup.
            return;
        }
        this.activity.bookType = "book";
        this.activity.ebookLayout.setVisibility(View.GONE);
        this.activity.bookLayout.setVisibility(View.VISIBLE);
    }
}
