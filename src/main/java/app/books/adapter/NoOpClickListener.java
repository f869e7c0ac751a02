/*
 * Click listener whose onClick does nothing, so taps on a history row lead to no action.
 */
package app.books.adapter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final BookAdapter adapter;

    NoOpClickListener(BookAdapter bookAdapter) {
        adapter = bookAdapter;
    }

    public void onClick(View view) {
    }
}
