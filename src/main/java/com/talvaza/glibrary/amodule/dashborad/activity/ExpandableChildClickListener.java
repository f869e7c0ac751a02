/*
 * Maps a child click in the expandable menu to navigation, passing the child's title and its group
 * position to navigateTo.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.view.View;
import android.widget.ExpandableListView;

class ExpandableChildClickListener implements ExpandableListView.OnChildClickListener {
    final MainActivity activity;

    ExpandableChildClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        // Looks up the group title by position, uses it as the childMap key, then picks the child
        // at childPosition.
        activity.navigateTo(this.activity.childMap.get(this.activity.groupTitles.get(groupPosition)).get(childPosition), groupPosition);
        // Returning false reports the click as not handled, so the list keeps its default
        // handling.
        return false;
    }
}
