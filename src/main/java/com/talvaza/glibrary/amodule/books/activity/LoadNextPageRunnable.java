package com.talvaza.glibrary.amodule.books.activity;

class LoadNextPageRunnable implements Runnable {
    final ManageBookLoadMoreListener owner;
    final java.util.List<?> pendingBooks;

    LoadNextPageRunnable(ManageBookLoadMoreListener bookSearchListener) {
        owner = bookSearchListener;
        pendingBooks = bookSearchListener.listener.book.bookList;
    }
    @Override
    public void run() {
        // A new tab or search replaced the list: leave it alone and let it page again.
        if (owner.listener.book.bookList != pendingBooks) {
            owner.listener.book.lastQuery = "";
            return;
        }
        // bookList still ends with the loading row here. After the last entry is removed, size()
        // equals the index just removed, which is what the adapter gets.
        owner.listener.book.bookList.remove(owner.listener.book.bookList.size() - 1);
        owner.listener.book.bookAdapter.notifyItemRemoved(owner.listener.book.bookList.size());
        // The page number moves forward before the request, so the next load asks for the
        // following page.
        owner.listener.book.currentPage = owner.listener.book.currentPage + 1;
        owner.listener.book.loadBooks(owner.listener.category, owner.listener.book.currentPage);
    }
}
