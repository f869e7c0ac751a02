/*
 * Handles a failed dashboard request from ManageBook by hiding the progress bar and tab header and
 * showing a toast. listLayout, which loadDashboard hid, is left hidden.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class DashboardErrorListener implements Response.ErrorListener {
    final ManageBook activity;

    DashboardErrorListener(ManageBook manageBook) {
        activity = manageBook;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.progressBar.setVisibility(View.GONE);
        activity.headerLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }
}
