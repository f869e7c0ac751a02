/*
 * Navigates to a group's title whenever that group collapses, so collapsing a menu group acts like
 * selecting it.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.widget.ExpandableListView;

class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final MainActivity activity;

    GroupCollapseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        this.activity.navigateTo(this.activity.groupTitles.get(groupPosition), groupPosition);
    }
}
