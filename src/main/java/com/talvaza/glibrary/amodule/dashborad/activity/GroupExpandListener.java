/*
 * Navigates to a group's title whenever that group expands; together with the collapse listener,
 * toggling a group either way navigates.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final MainActivity activity;

    GroupExpandListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        activity.navigateTo(this.activity.groupTitles.get(groupPosition), groupPosition);
    }
}
