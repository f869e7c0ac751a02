/*
 * Editor-action handler for ManageBook's search field. On done it stores the trimmed text in
 * pendingQuery, then either hides the list and not-found views or runs searchBooks and shows the
 * list.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class BookSearchEditorListener implements TextView.OnEditorActionListener {
    final ManageBook activity;

    BookSearchEditorListener(ManageBook manageBook) {
        this.activity = manageBook;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the done action is handled; other actions return false and get default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // Because of the trim, input of only spaces counts as empty; for example, three spaces
        // hide both views and start no search.
        this.activity.pendingQuery = this.activity.searchField.getText().toString().trim();
        if (this.activity.pendingQuery.equals("")) {
            this.activity.listLayout.setVisibility(View.GONE);
            this.activity.notFoundView.setVisibility(View.GONE);
        } else {
            this.activity.searchBooks(this.activity.pendingQuery);
            this.activity.listLayout.setVisibility(View.VISIBLE);
        }
        // Returning true marks the action as consumed, so the editor adds no default handling.
        return true;
    }
}
