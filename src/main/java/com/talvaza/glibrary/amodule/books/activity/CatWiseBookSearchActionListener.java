/*
 * Runs a category book search when the keyboard's Done action is pressed, using the trimmed text
 * of the search field. The code stores the query on ManageCatWiseBook before searching, and it
 * also sets the clear icon's visibility.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CatWiseBookSearchActionListener implements TextView.OnEditorActionListener {
    final ManageCatWiseBook manageCatWiseBook;

    CatWiseBookSearchActionListener(ManageCatWiseBook manageCatWiseBook) {
        this.manageCatWiseBook = manageCatWiseBook;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Other editor actions return false, so the default handling still happens for them.
        if (i != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // The text is trimmed first. Example: "  atlas " searches "atlas", and input of only
        // spaces becomes empty.
        this.manageCatWiseBook.searchQuery = this.manageCatWiseBook.searchText.getText().toString().trim();
        if (!this.manageCatWiseBook.searchQuery.equals("")) {
            this.manageCatWiseBook.searchCatWiseBooks(this.manageCatWiseBook.searchQuery);
            this.manageCatWiseBook.clearSearchIcon.setVisibility(View.VISIBLE);
            return true;
        }
        // An empty query hides both the clear icon and the result list instead of searching.
        // Returning true consumes the action.
        this.manageCatWiseBook.clearSearchIcon.setVisibility(View.GONE);
        this.manageCatWiseBook.bookListLayout.setVisibility(View.GONE);
        return true;
    }
}
