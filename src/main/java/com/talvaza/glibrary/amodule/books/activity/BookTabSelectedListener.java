package com.talvaza.glibrary.amodule.books.activity;

import com.google.android.material.tabs.TabLayout;

class BookTabSelectedListener implements TabLayout.c_2 {
    final ManageBook activity;

    BookTabSelectedListener(ManageBook manageBook) {
        this.activity = manageBook;
    }

    /**
     * Only b reacts to tab events; a and c are empty.
     */
    @Override
    public void a(TabLayout.f tab) {
    }

    /**
     * Positions 0 to 4 load all, write, block, void and lost in that order; any other position
     * loads nothing.
     */
    @Override
    public void b(TabLayout.f tab) {
        if (this.activity.tabLayout.getSelectedTabPosition() == 0) {
            this.activity.loadBooks("all");
            return;
        }
        if (this.activity.tabLayout.getSelectedTabPosition() == 1) {
            this.activity.loadBooks("write");
            return;
        }
        if (this.activity.tabLayout.getSelectedTabPosition() == 2) {
            this.activity.loadBooks("block");
        } else if (this.activity.tabLayout.getSelectedTabPosition() == 3) {
            this.activity.loadBooks("void");
        } else if (this.activity.tabLayout.getSelectedTabPosition() == 4) {
            this.activity.loadBooks("lost");
        }
    }

    @Override
    public void c(TabLayout.f tab) {
    }
}
