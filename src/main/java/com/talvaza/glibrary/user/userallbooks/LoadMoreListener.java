/*
 * Starts the next page when BookAdapter reports the end of the list. It adds a null loading row,
 * and three seconds later RemoveLoadingItemRunnable removes that row and calls loadPage.
 */
package com.talvaza.glibrary.user.userallbooks;

import android.os.Handler;

import app.books.list.BookAdapter;

class LoadMoreListener implements BookAdapter.OnLoadMoreListener {
    final BooksResponseListener booksListener;

    LoadMoreListener(BooksResponseListener booksListener) {
        this.booksListener = booksListener;
    }

    @Override
    public void onLoadMore() {
        // Paging only happens once the list holds at least 20 entries, so a first page of 19 or
        // fewer books is treated as complete.
        if (booksListener.activity.books.size() > 19) {
            // An empty state means no page load is pending. The non-empty marker blocks repeat
            // calls until MoreBooksResponseListener or loadBooks clears it.
            if (booksListener.activity.paginationState.equals("")) {
                booksListener.activity.paginationState = "one Time";

                // a null entry stands for the loading row until the next page arrives
                booksListener.activity.books.add(null);
                booksListener.activity.bookAdapter.notifyItemInserted(booksListener.activity.books.size() - 1);

                Handler handler = new Handler();
                handler.postDelayed(new RemoveLoadingItemRunnable(this), 3000);
            }
        }
    }
}
