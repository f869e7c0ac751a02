package com.talvaza.glibrary.amodule.reports.books;

/**
 * Runs 3000 ms after LoadMoreListener added the null placeholder row.
 */
class LoadMoreRunnable implements Runnable {

    final LoadMoreListener holder;
    final java.util.List<?> pendingBooks;

    LoadMoreRunnable(LoadMoreListener holder){
        this.holder = holder;
        pendingBooks = holder.listener.report.books;
    }

    @Override
    public void run() {
        // A new report replaced the list: leave it alone and let it page again.
        if (this.holder.listener.report.books != pendingBooks) {
            this.holder.listener.report.loadingState = "";
            return;
        }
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
