package app.book.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fires onReload once per load. loading is set here and must be cleared elsewhere before paging
 * resumes.
 */
class PaginationScrollListener extends RecyclerView.OnScrollListener {
    final BookAdapter bookAdapter;
    final LinearLayoutManager layoutManager;

    PaginationScrollListener(BookAdapter bookAdapter, LinearLayoutManager layoutManager) {
        this.bookAdapter = bookAdapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        bookAdapter.totalCount = layoutManager.getItemCount();
        bookAdapter.lastPosition = layoutManager.findLastVisibleItemPosition();
        // Ask for more items once the end of the list comes near
        if (!bookAdapter.loading && bookAdapter.totalCount <= bookAdapter.lastPosition + bookAdapter.mode) {
            if (bookAdapter.reloadListener != null) {
                bookAdapter.reloadListener.onReload();
            }
            bookAdapter.loading = true;
        }
    }
}
