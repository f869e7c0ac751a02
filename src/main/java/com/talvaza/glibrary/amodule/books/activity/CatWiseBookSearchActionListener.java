package com.talvaza.glibrary.amodule.books.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class CatWiseBookSearchActionListener implements TextView.OnEditorActionListener {
    final ManageCatWiseBook manageCatWiseBook;

    CatWiseBookSearchActionListener(ManageCatWiseBook manageCatWiseBook) {
        this.manageCatWiseBook = manageCatWiseBook;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the IME "done" action
        if (i != 6) {
            return false;
        }
        // Input is trimmed, so whitespace alone counts as empty. Empty input hides the clear
        // button and results and sends no search.
        this.manageCatWiseBook.searchQuery = this.manageCatWiseBook.searchText.getText().toString().trim();
        if (!this.manageCatWiseBook.searchQuery.equals("")) {
            this.manageCatWiseBook.searchCatWiseBooks(this.manageCatWiseBook.searchQuery);
            this.manageCatWiseBook.clearSearchIcon.setVisibility(0);
            return true;
        }
        this.manageCatWiseBook.clearSearchIcon.setVisibility(8);
        this.manageCatWiseBook.bookListLayout.setVisibility(8);
        // Returning true consumes the done action; other actions return false so default handling
        // runs.
        return true;
    }
}
