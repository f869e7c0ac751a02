/*
 * Scroll listener that, on each scroll, copies the layout manager's item count and last visible
 * position into the BookAdapter and asks for more items when the list nears its end.
 */
package app.books.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class BooksScrollListener extends RecyclerView.OnScrollListener {
    final BookAdapter loader;
    final LinearLayoutManager layoutManager;

    BooksScrollListener(BookAdapter loader, LinearLayoutManager layoutManager) {
        this.loader = loader;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        loader.totalItemCount = layoutManager.getItemCount();
        loader.lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Ask for more once the list is scrolled near its end.
        if (!loader.loading && loader.totalItemCount <= loader.lastVisibleItem + loader.visibleThreshold) {
            if (loader.loadMoreListener != null) {
                loader.loadMoreListener.onLoadMore();
            }
            loader.loading = true;
        }
    }
}
