package app.books.list;

class RemoveLoadingRunnable implements Runnable {
    final LoadMoreListener owner;

    RemoveLoadingRunnable(LoadMoreListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        // Remove loading item

        final BooksFragment activity = owner.owner.activity;
        // Expects the last entry to be the null loading row added by LoadMoreListener. The page
        // counter goes up only after that row is removed.
        activity.books.remove(activity.books.size() - 1);
        activity.booksAdapter.notifyItemRemoved(activity.books.size());
        activity.page++;
        activity.loadPage(activity.page);
    }
}
