package app.books.list;

import com.squareup.picasso.Callback;
import com.talvaza.glibrary.R;

/**
 * When onError is called the cover falls back to missingbook, while onSuccess does nothing.
 */
class BookImageCallback implements Callback {
    final BookAdapter owner;
    final BookAdapter.BookViewHolder holder;

    BookImageCallback(BookAdapter owner, BookAdapter.BookViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        holder.bookImage.setImageResource(R.drawable.missingbook);
    }
}
