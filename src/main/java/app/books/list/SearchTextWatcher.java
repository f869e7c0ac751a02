/*
 * Runs the fragment's filterAdapter filter on each text change, so the list narrows or widens with
 * every typed or deleted character.
 */
package app.books.list;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the popup's current filter list by the typed text.
 */
class SearchTextWatcher implements TextWatcher {
    /**
     * filterAdapter is read on every change, so an adapter assigned later is filtered without a
     * new watcher.
     */
    final BooksFragment activity;

    SearchTextWatcher(BooksFragment fragment) {
        activity = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.filterAdapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
