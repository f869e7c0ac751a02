package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Hides the spinner and the tab header. listLayout stays GONE because loadDashboard hid it before
 * sending, so nothing is left visible.
 */
class DashboardErrorListener implements c.b.a.s.a_2 {
    final ManageBook activity;

    DashboardErrorListener(ManageBook manageBook) {
        activity = manageBook;
    }

    @Override
    public void a(c.b.a.x volleyError) {
        activity.progressBar.setVisibility(View.GONE);
        activity.headerLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }
}
