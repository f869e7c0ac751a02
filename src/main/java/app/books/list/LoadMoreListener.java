package app.books.list;

import android.os.Handler;

class LoadMoreListener implements BookAdapter.OnLoadMoreListener {
    final FetchBooksListener owner;

    LoadMoreListener(FetchBooksListener listener) {
        owner = listener;
    }

    @Override
    public void onLoadMore() {
        final BooksFragment activity = owner.activity;
        // Loads more only when at least 20 books are listed and searchQuery is empty. Setting
        // searchQuery blocks further calls until LoadMoreBooksListener clears it.
        if (activity.books.size() > 19 && activity.searchQuery.equals("")) {
            BooksFragment activity1 = owner.activity;
            activity1.searchQuery = "one Time";
            // The null entry becomes the loading row, and RemoveLoadingRunnable removes it three
            // seconds later.
            activity1.books.add(null);
            activity1.booksAdapter.notifyItemInserted(activity1.books.size() - 1);

            //Load more data for reyclerview
            new Handler().postDelayed(new RemoveLoadingRunnable(this), 3000);
        }
    }
}
