package app.books.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BooksFragment activity;

    RefreshListener(BooksFragment activity) {
        this.activity = activity;
    }

    /**
     * The spinner stops as soon as the reloadBooks call returns, not when new data arrives.
     */
    @Override
    public void onRefresh() {
        activity.reloadBooks();
        activity.refreshLayout.setRefreshing(false);
    }
}
