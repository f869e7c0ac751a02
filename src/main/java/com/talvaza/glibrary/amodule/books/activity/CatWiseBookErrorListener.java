package com.talvaza.glibrary.amodule.books.activity;

/**
 * Failure handler: hides progress and content so only errorView shows (8 is GONE, 0 VISIBLE).
 */
class CatWiseBookErrorListener implements c.b.a.s.a_2 {
    final ManageCatWiseBook activity;

    CatWiseBookErrorListener(ManageCatWiseBook manageCatWiseBook) {
        this.activity = manageCatWiseBook;
    }

    @Override
    public void a(c.b.a.x volleyError) {
        this.activity.progressView.setVisibility(8);
        this.activity.contentView.setVisibility(8);
        this.activity.errorView.setVisibility(0);
    }
}
