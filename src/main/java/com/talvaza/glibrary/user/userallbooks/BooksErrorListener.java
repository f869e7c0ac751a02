/*
 * Handles a failed first-page or search load by hiding both the spinner and the list and showing a
 * short generic error toast. The books list stays empty and no adapter is attached.
 */
package com.talvaza.glibrary.user.userallbooks;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BooksErrorListener implements Response.ErrorListener {
    final MemAllBooks activity;

    BooksErrorListener(MemAllBooks activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.progressBar.setVisibility(View.GONE);
        activity.bookList.setVisibility(View.GONE);
        Toast.makeText(activity, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }
}
