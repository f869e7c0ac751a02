/*
 * Decides when scrolling to the end of the result list should fetch another page. It inserts a
 * null placeholder row and, three seconds later, hands off to LoadMoreRunnable, which removes it
 * and calls SearchActivity.loadPage.
 */
package com.talvaza.glibrary.user.search;

import android.os.Handler;

import app.books.list.BookAdapter;

class ScrollEndListener implements BookAdapter.OnLoadMoreListener {

    final SearchSuccessListener searchListener;

    ScrollEndListener(SearchSuccessListener s) {
        searchListener = s;
    }

    @Override
    public void onLoadMore() {
        // Only one page load at a time; the state is reset when the page arrives
        if (searchListener.activity.books.size() > 19 && searchListener.activity.pagingState.equals("")) {
            searchListener.activity.pagingState = "one Time";
            // The null row sits at the last index, for example index 20 after 20 books, and
            // LoadMoreRunnable removes that last element.
            searchListener.activity.books.add(null);
            searchListener.activity.adapter.notifyItemInserted(searchListener.activity.books.size() - 1);

            // The Handler is bound to the calling thread's looper, so the runnable runs on that
            // thread.
            Handler handler = new Handler();
            handler.postDelayed(new LoadMoreRunnable(ScrollEndListener.this), 3000);
        }
    }
}
