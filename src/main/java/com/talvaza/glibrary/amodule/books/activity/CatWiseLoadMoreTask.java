package com.talvaza.glibrary.amodule.books.activity;

/**
 * Runs after the load-more delay. It removes the loading row and then requests the next page.
 */
class CatWiseLoadMoreTask implements Runnable {

    final CatWiseLoadMoreListener loadMoreListener;
    final java.util.List<?> pendingBooks;
    CatWiseLoadMoreTask(CatWiseLoadMoreListener loadMoreListener) {
        this.loadMoreListener=loadMoreListener;
        pendingBooks=loadMoreListener.responseListener.book.books;

    }

    @Override
    public void run() {
        // A new category or search replaced the list: leave it alone and let it page again.
        if (loadMoreListener.responseListener.book.books != pendingBooks) {
            loadMoreListener.responseListener.book.pagingState = "";
            return;
        }

        // The list is unchanged, so the null loading row is still last. With 21 rows, index 20 is
        // removed and the size becomes 20, which equals the removed index passed to
        // notifyItemRemoved.
        loadMoreListener.responseListener.book.books.remove(loadMoreListener.responseListener.book.books.size() - 1);
        int scrollPosition = loadMoreListener.responseListener.book.books.size();
        loadMoreListener.responseListener.book.bookAdapter.notifyItemRemoved(scrollPosition);
        loadMoreListener.responseListener.book.page += 1;
        loadMoreListener.responseListener.book.loadBooks(loadMoreListener.responseListener.category,loadMoreListener.responseListener.book.page);
    }
}
