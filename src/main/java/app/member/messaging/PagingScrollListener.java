package app.member.messaging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class PagingScrollListener extends RecyclerView.OnScrollListener {
    final MemberAdapter host;
    final LinearLayoutManager layoutManager;
    PagingScrollListener(MemberAdapter adapter, LinearLayoutManager linearLayoutManager) {
        host = adapter;
        layoutManager = linearLayoutManager;
    }

    // Requests more items once the list is scrolled near its end
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        host.yOffset = layoutManager.getItemCount();
        host.xOffset = layoutManager.findLastVisibleItemPosition();
        // Fires once yOffset comes within columns of xOffset. The loading flag stops repeat calls
        // on later scroll events.
        if (!host.loading && host.yOffset <= host.xOffset + host.columns) {
            if (host.refreshListener != null) {
                host.refreshListener.onRefresh();
            }
            // Set even when refreshListener is null, so no further request is made until loading
            // is cleared.
            host.loading = true;
        }
    }
}
