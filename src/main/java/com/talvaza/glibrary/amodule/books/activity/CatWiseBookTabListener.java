package com.talvaza.glibrary.amodule.books.activity;

import com.google.android.material.tabs.TabLayout;

class CatWiseBookTabListener implements TabLayout.OnTabSelectedListener {
    final ManageCatWiseBook activity;

    CatWiseBookTabListener(ManageCatWiseBook manageCatWiseBook) {
        this.activity = manageCatWiseBook;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only the selected position below the tab count matches, so at most one load runs;
        // categoryIds needs an entry at that index.
        for (int i = 0; i < this.activity.categoryTabs.getTabCount(); i++) {
            if (this.activity.categoryTabs.getSelectedTabPosition() == i) {
                this.activity.bookCategory = this.activity.categoryIds.get(i);
                this.activity.loadBooksByCategory(this.activity.bookCategory);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
