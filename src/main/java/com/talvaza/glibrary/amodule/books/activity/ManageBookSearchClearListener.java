/*
 * A click handler that empties ManageBook's search field and hides the result list, without
 * starting a new search.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;

class ManageBookSearchClearListener implements View.OnClickListener {
    final ManageBook manageBook;

    ManageBookSearchClearListener(ManageBook manageBook) {
        this.manageBook = manageBook;
    }

    @Override
    public void onClick(View view) {
        this.manageBook.searchField.setText("");
        this.manageBook.listLayout.setVisibility(View.GONE);
    }
}
