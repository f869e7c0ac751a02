package com.talvaza.glibrary.amodule.reports.books;

/**
 * Runs 3000 ms after LoadMoreListener added the null placeholder row.
 */
class LoadMoreRunnable implements Runnable {

    final LoadMoreListener holder;

    LoadMoreRunnable(LoadMoreListener holder){
        this.holder = holder;
    }

    @Override
    public void run() {
        // drop the loading placeholder before fetching the next page
        this.holder.listener.report.books.remove(this.holder.listener.report.books.size() - 1);
        // After removal size() equals the removed index, e.g. 21 rows with the placeholder at 20
        // leave size 20.
        this.holder.listener.report.bookAdapter.notifyItemRemoved(this.holder.listener.report.books.size());
        // Incremented before the request so the next page is asked for, e.g. 1 becomes 2.
        this.holder.listener.report.pageNumber++;
        this.holder.listener.report.loadPage(this.holder.listener.report.pageNumber);
    }
}
