package com.talvaza.glibrary.user.search;

/**
 * Posted by ScrollEndListener after its delay. Removes the loading row and requests the next page.
 */
class LoadMoreRunnable implements Runnable {
    final ScrollEndListener scrollListener;
    final java.util.List<?> pendingBooks;

    LoadMoreRunnable(ScrollEndListener listener) {
        scrollListener = listener;
        pendingBooks = listener.searchListener.activity.books;
    }

    @Override
    public void run() {
        // A new search replaced the list: leave it alone and let it page again.
        if (scrollListener.searchListener.activity.books != pendingBooks) {
            scrollListener.searchListener.activity.pagingState = "";
            return;
        }
        // Drop the loading placeholder before fetching the next page
        scrollListener.searchListener.activity.books.remove(scrollListener.searchListener.activity.books.size() - 1);
        // After the removal, size() equals the index the placeholder held.
        scrollListener.searchListener.activity.adapter.notifyItemRemoved(scrollListener.searchListener.activity.books.size());

        // Incremented before the request, so page 1 from the search is followed by 2, then 3.
        scrollListener.searchListener.activity.page += 1;
        scrollListener.searchListener.activity.loadPage(scrollListener.searchListener.activity.page);
    }
}
