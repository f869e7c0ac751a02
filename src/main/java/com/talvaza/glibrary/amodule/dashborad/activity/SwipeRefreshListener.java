package com.talvaza.glibrary.amodule.dashborad.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * On a pull-to-refresh, reloads the user's permissions and then stops the refresh spinner.
 */
class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    SwipeRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.fetchUserPermission(activity.userId);
        // Runs as soon as fetchUserPermission returns, so the spinner is stopped by this listener
        // and not by the request's result.
        activity.swipeRefresh.setRefreshing(false);
    }
}
