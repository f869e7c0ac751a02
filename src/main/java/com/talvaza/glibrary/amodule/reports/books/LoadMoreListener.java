/*
 * Called by the adapter when more rows are wanted; it shows a loading row and schedules the next
 * page fetch.
 */
package com.talvaza.glibrary.amodule.reports.books;

import android.os.Handler;

import app.book.adapter.BookAdapter;

class LoadMoreListener implements BookAdapter.ReloadListener{

    final ReportResponseListener listener;

    LoadMoreListener(ReportResponseListener listener){
        this.listener = listener;
    }

    @Override
    public void onReload() {
        // Paging starts only once 20 or more books are shown and no fetch is pending. The
        // non-empty state blocks repeats until a page response clears it.
        if (listener.report.books.size() > 19 && listener.report.loadingState.equals("")) {
            listener.report.loadingState = "one Time";
            // a null entry stands for the loading row
            listener.report.books.add(null);
            listener.report.bookAdapter.notifyItemInserted(listener.report.books.size() - 1);
            Handler handler = new Handler();
            handler.postDelayed(new LoadMoreRunnable(this), 3000);
        }
    }
}
