/*
 * Load-more handler for the manage-book list: with 20 or more rows and lastQuery empty, it marks
 * paging busy, appends a null loading row and posts LoadNextPageRunnable after three seconds.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.os.Handler;

import app.book.adapter.BookAdapter;

class ManageBookLoadMoreListener implements BookAdapter.ReloadListener {

    final ManageBookResponseListener listener;
    ManageBookLoadMoreListener(ManageBookResponseListener listener) {
        this.listener=listener;
    }

    @Override
    public void onReload() {
        if(listener.book.bookList.size()>19){
            // lastQuery doubles as the paging flag; while it is non-empty, further load-more calls
            // add nothing.
            if (listener.book.lastQuery.equals("")) {
                // adds a loading row and fetches the next page after a delay
                listener.book.lastQuery = "one Time";
                    listener.book.bookList.add(null);
                    listener.book.bookAdapter.notifyItemInserted(listener.book.bookList.size() - 1);
                    Handler handler = new Handler();
                    handler.postDelayed(new LoadNextPageRunnable(this), 3000);
            }
        }
    }
}
