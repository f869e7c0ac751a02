package com.talvaza.glibrary.amodule.books.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class BookSearchEditorListener implements TextView.OnEditorActionListener {
    final ManageBook activity;

    BookSearchEditorListener(ManageBook manageBook) {
        this.activity = manageBook;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int i2, KeyEvent keyEvent) {
        // Only action id 6 (IME_ACTION_DONE) is handled; other actions return false and get
        // default handling.
        if (i2 != 6) {
            return false;
        }
        this.activity.searchText = this.activity.searchInput.getText().toString().trim();
        // Blank or whitespace-only input hides both result views without loading anything.
        if (this.activity.searchText.equals("")) {
            this.activity.searchResultView.setVisibility(8);
            this.activity.searchInfoView.setVisibility(8);
        } else {
            this.activity.loadBooks(this.activity.searchText);
            this.activity.searchResultView.setVisibility(0);
        }
        return true;
    }
}
