/*
 * Load-more handler for the category book list: with at least 20 rows and pagingState empty, it
 * marks paging busy, appends a null loading row and schedules CatWiseLoadMoreTask three seconds
 * later.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.os.Handler;

import app.book.adapter.BookAdapter;

class CatWiseLoadMoreListener implements BookAdapter.ReloadListener {

    final CatWiseBookResponseListener responseListener;
    CatWiseLoadMoreListener(CatWiseBookResponseListener cWR) {
        this.responseListener=cWR;
    }

    @Override
    public void onReload() {
        if(responseListener.book.books.size()>19){
            if (responseListener.book.pagingState.equals("")) {
                // adds a loading row and fetches the next page after a delay
                responseListener.book.pagingState = "one Time";
                responseListener.book.books.add(null);
                responseListener.book.bookAdapter.notifyItemInserted(responseListener.book.books.size() - 1);
                // The no-argument Handler binds to the calling thread's looper, so the delayed
                // task runs on that same thread.
                Handler handler = new Handler();
                handler.postDelayed(new CatWiseLoadMoreTask(this), 3000);
            }
        }
    }
}
