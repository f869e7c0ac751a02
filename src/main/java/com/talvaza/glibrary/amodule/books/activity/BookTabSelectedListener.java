/*
 * Tab listener for ManageBook that maps the selected position to a keyword for searchBooks: 0
 * gives all, 1 write, 2 block, 3 void and 4 lost.
 */
package com.talvaza.glibrary.amodule.books.activity;

import com.google.android.material.tabs.TabLayout;

class BookTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final ManageBook activity;

    BookTabSelectedListener(ManageBook manageBook) {
        this.activity = manageBook;
    }

    /**
     * Only onTabSelected reacts to tab events; the other two are empty.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The position comes from the activity's tabLayout rather than the tab argument, so the
        // result follows whatever that layout reports as selected.
        if (this.activity.tabLayout.getSelectedTabPosition() == 0) {
            this.activity.searchBooks("all");
            return;
        }
        if (this.activity.tabLayout.getSelectedTabPosition() == 1) {
            this.activity.searchBooks("write");
            return;
        }
        if (this.activity.tabLayout.getSelectedTabPosition() == 2) {
            this.activity.searchBooks("block");
        } else if (this.activity.tabLayout.getSelectedTabPosition() == 3) {
            this.activity.searchBooks("void");
        } else if (this.activity.tabLayout.getSelectedTabPosition() == 4) {
            // A position above 4, or -1 when no tab is selected, matches no branch and starts no
            // search.
            this.activity.searchBooks("lost");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
