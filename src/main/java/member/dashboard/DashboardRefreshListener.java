/*
 * Swipe-to-refresh handler that restarts the dashboard load and clears the swipe spinner at once,
 * leaving the fragment's progress bar to show the pending request.
 */
package member.dashboard;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class DashboardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final DashboardFragment fragment;

    DashboardRefreshListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadDashboard();
        fragment.refreshLayout.setRefreshing(false);
    }
}
