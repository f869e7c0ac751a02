/*
 * Reloads the periodical list when the user switches tabs, turning the selected tab index into a
 * filter string for ManagePeriodical.loadPeriodicals.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import com.google.android.material.tabs.TabLayout;

class PeriodicalTabListener implements TabLayout.OnTabSelectedListener {
    final ManagePeriodical periodicalActivity;

    PeriodicalTabListener(ManagePeriodical activity) {
        periodicalActivity = activity;
    }

    /**
     * Reselecting the current tab does nothing, so it does not reload the list.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The position comes from the activity's tabLayout rather than the tab argument: 0 loads
        // "all", 1 loads "block", 2 loads "void", and any other index loads nothing.
        if (periodicalActivity.tabLayout.getSelectedTabPosition() == 0) {
            periodicalActivity.loadPeriodicals("all");
            return;
        }
        if (periodicalActivity.tabLayout.getSelectedTabPosition() == 1) {
            periodicalActivity.loadPeriodicals("block");
            return;
        }
        if (periodicalActivity.tabLayout.getSelectedTabPosition() == 2) {
            periodicalActivity.loadPeriodicals("void");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
