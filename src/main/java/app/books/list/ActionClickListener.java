package app.books.list;

import android.view.View;

/**
 * Opens the filter popup when clicked.
 */
class ActionClickListener implements View.OnClickListener {
    final BooksFragment activity;

    ActionClickListener(BooksFragment fragment) {
        activity = fragment;
    }

    @Override
    public void onClick(View v) {
        activity.showFilterPopup();
    }
}
