package com.talvaza.glibrary.amodule.books.activity;

import android.widget.Toast;

class CatWiseBookCompleteListener implements c.b.a.s.a_2 {
    final ManageCatWiseBook activity;

    CatWiseBookCompleteListener(ManageCatWiseBook manageCatWiseBook) {
        this.activity = manageCatWiseBook;
    }

    /**
     * Failure handler: replaces progress and list with errorView, then shows a long toast (length
     * 1).
     */
    @Override
    public void a(c.b.a.x volleyError) {
        this.activity.progressView.setVisibility(8);
        this.activity.listLayout.setVisibility(8);
        this.activity.errorView.setVisibility(0);
        Toast.makeText(this.activity.getApplicationContext(), "Loading data completed", 1).show();
    }
}
