package com.talvaza.glibrary.user.userallbooks;

/**
 * Runs after the load-more delay. It drops the trailing loading row and then requests the next
 * page.
 */
class RemoveLoadingItemRunnable implements Runnable {
    final LoadMoreListener loadMoreListener;
    final java.util.List<?> pendingBooks;

    RemoveLoadingItemRunnable(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        pendingBooks = loadMoreListener.booksListener.activity.books;
    }

    @Override
    public void run() {
        // A new load replaced the list (loadBooks also resets paginationState): leave it alone.
        if (loadMoreListener.booksListener.activity.books != pendingBooks) {
            return;
        }
        // The list is unchanged, so the null loading row is still the last entry.
        loadMoreListener.booksListener.activity.books.remove(loadMoreListener.booksListener.activity.books.size() - 1);
        loadMoreListener.booksListener.activity.bookAdapter.notifyItemRemoved(loadMoreListener.booksListener.activity.books.size());

        // The page number goes up before the fetch, so after page 1 the next request is page 2.
        loadMoreListener.booksListener.activity.currentPage++;
        loadMoreListener.booksListener.activity.loadPage(loadMoreListener.booksListener.activity.currentPage);
    }
}
