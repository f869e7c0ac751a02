/*
 * Runnable posted by CategoryResponseListener that, when run, selects the tab at index in its
 * ManageCatWiseBook category tabs.
 */
package com.talvaza.glibrary.amodule.books.activity;

class SelectTabRunnable implements Runnable {
    final int index;

    SelectTabRunnable(CategoryResponseListener categoryResponseListener, int i) {
        this.parent = categoryResponseListener;
        this.index = i;
    }
    final CategoryResponseListener parent;

    @Override
    public void run() {
        this.parent.catWiseBook.categoryTabs.getTabAt(this.index).select();
    }
}
