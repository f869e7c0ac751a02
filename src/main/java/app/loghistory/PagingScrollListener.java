/*
 * Scroll listener that decides when HistoryAdapter needs another page by copying the item count
 * and last visible position into the adapter and comparing them against its loadThreshold.
 */
package app.loghistory;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class PagingScrollListener extends RecyclerView.OnScrollListener {

    final HistoryAdapter adapter;

    final LinearLayoutManager layoutManager;

    PagingScrollListener(HistoryAdapter adapter, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        adapter.totalItemCount = layoutManager.getItemCount();
        adapter.lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Ask for the next page once the end of the list is near
        if (!adapter.loading && adapter.totalItemCount <= (adapter.lastVisibleItem + adapter.loadThreshold)) {
            if (adapter.loadMoreListener != null) {
                adapter.loadMoreListener.onLoadMore();
            }
            // Set even when no listener is registered, so no further call happens until
            // resetLoading clears it.
            adapter.loading = true;
        }
    }
}
