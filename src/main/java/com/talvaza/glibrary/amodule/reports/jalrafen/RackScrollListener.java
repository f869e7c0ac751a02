/*
 * Watches scrolling of the rack report list. When the last visible row comes within the adapter's
 * threshold of the end, it asks the adapter's load-more listener for more rows.
 */
package com.talvaza.glibrary.amodule.reports.jalrafen;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class RackScrollListener extends RecyclerView.OnScrollListener {
    final RackReportAdapter adapter;
    final LinearLayoutManager layoutManager;

    RackScrollListener(RackReportAdapter adapter, LinearLayoutManager layoutManager)
    {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int j)
    {
        super.onScrolled(recyclerView, i, j);
        // Both values are stored on the adapter, not in this listener; for example, 10 items with
        // index 9 visible give 10 <= 9 + 1, which triggers a load.
        adapter.totalItemCount = layoutManager.getItemCount();
        adapter.lastVisibleItem = layoutManager
                .findLastVisibleItemPosition();

        if(!adapter.isLoading && adapter.totalItemCount <= adapter.lastVisibleItem
                + adapter.visibleThreshold) {
            // End has been reached
            if (adapter.loadMoreListener != null) {
                adapter.loadMoreListener.loadMore();
            }
            adapter.isLoading = true;
            return;
        }
    }
}
