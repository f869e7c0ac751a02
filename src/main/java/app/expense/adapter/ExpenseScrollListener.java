package app.expense.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tracks the visible rows and asks the refresh listener for more once the last row shows. Until
 * loading is cleared, no further call is made.
 */
class ExpenseScrollListener extends RecyclerView.OnScrollListener {
    final PagedExpenseAdapter adapter;
    final LinearLayoutManager layoutManager;

    ExpenseScrollListener(PagedExpenseAdapter adapter, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        adapter.firstVisible = layoutManager.findFirstVisibleItemPosition();
        adapter.lastVisible = layoutManager.findLastVisibleItemPosition();
        if (!adapter.loading && adapter.lastVisible >= layoutManager.getItemCount() - 1) {
            if (adapter.refreshListener != null) {
                adapter.refreshListener.onRefresh();
            }
            adapter.loading = true;
        }
    }
}
