package app.books.list;

import android.view.View;

/**
 * Click handler that reloads the list through reloadBooks.
 */
class ReloadClickListener implements View.OnClickListener {
    final BooksFragment activity;

    ReloadClickListener(BooksFragment fragment) {
        activity = fragment;
    }

    @Override
    public void onClick(View v) {
        activity.reloadBooks();
    }
}
