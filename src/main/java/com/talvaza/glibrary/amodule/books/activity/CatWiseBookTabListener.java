package com.talvaza.glibrary.amodule.books.activity;

import com.google.android.material.tabs.TabLayout;

class CatWiseBookTabListener implements TabLayout.c_2 {
    final ManageCatWiseBook activity;

    CatWiseBookTabListener(ManageCatWiseBook manageCatWiseBook) {
        this.activity = manageCatWiseBook;
    }

    @Override
    public void a(TabLayout.f tab) {
    }

    @Override
    public void b(TabLayout.f tab) {
        // Only the selected position below tabCount matches, so at most one load runs;
        // categoryList needs an entry at that index.
        for (int i2 = 0; i2 < this.activity.tabCount; i2++) {
            if (this.activity.tabLayout.getSelectedTabPosition() == i2) {
                this.activity.selectedCategory = this.activity.categoryList.get(i2);
                this.activity.loadBooks(this.activity.selectedCategory);
            }
        }
    }

    @Override
    public void c(TabLayout.f tab) {
    }
}
