/*
 * Click handler bound to a BookAdapter whose onClick does nothing, so taps on its view have no
 * effect.
 */
package app.books.list;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final BookAdapter owner;

    NoOpClickListener(BookAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
