/*
 * Shows a short toast whenever a request made for ManageCatWiseBook fails, with the same text for
 * every error and without changing any view or retrying.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class CatWiseDashboardErrorListener implements Response.ErrorListener {
    final ManageCatWiseBook activity;

    CatWiseDashboardErrorListener(ManageCatWiseBook manageCatWiseBook) {
        activity = manageCatWiseBook;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(activity, "Something Went Wrong", Toast.LENGTH_SHORT).show();
    }
}
