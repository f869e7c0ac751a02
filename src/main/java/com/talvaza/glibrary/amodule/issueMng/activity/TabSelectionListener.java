/*
 * Maps the selected tab to an issue type and reloads the list for it.
 */
package com.talvaza.glibrary.amodule.issueMng.activity;

import com.google.android.material.tabs.TabLayout;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    private final ManageIssued activity;

    TabSelectionListener(ManageIssued activity) {
        this.activity = activity;
    }

    /**
     * Reselecting the current tab does nothing, so it causes no reload.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 is Books and 1 is Periodicals, matching the order in which onCreate adds the
        // tabs; any other position returns without loading.
        if (activity.tabLayout.getSelectedTabPosition() == 0) {
            activity.issueType = "Books";
        } else if (activity.tabLayout.getSelectedTabPosition() == 1) {
            activity.issueType = "Periodicals";
        } else {
            return;
        }

        activity.loadIssued(activity.issueType);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
