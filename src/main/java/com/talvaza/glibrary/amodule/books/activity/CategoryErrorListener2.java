package com.talvaza.glibrary.amodule.books.activity;

import android.widget.Toast;

/**
 * Only shows a short toast. No views are hidden or reset.
 */
class CategoryErrorListener2 implements c.b.a.s.a_2 {
    final ManageCatWiseBook activity;

    CategoryErrorListener2(ManageCatWiseBook manageCatWiseBook) {
        activity = manageCatWiseBook;
    }
    @Override
    public void a(c.b.a.x volleyError) {
        Toast.makeText(activity, "Something Went Wrong", Toast.LENGTH_SHORT).show();
    }
}
