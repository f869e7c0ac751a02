/*
 * Volley error handler for ManageCatWiseBook that hides the progress bar and the book list and
 * shows notFoundText. It then posts a long toast reading Loading data completed, using the
 * application context.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class CatWiseBookCompleteListener implements Response.ErrorListener {
    final ManageCatWiseBook activity;

    CatWiseBookCompleteListener(ManageCatWiseBook manageCatWiseBook) {
        this.activity = manageCatWiseBook;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.bookListLayout.setVisibility(View.GONE);
        this.activity.notFoundText.setVisibility(View.VISIBLE);
        Toast.makeText(this.activity.getApplicationContext(), "Loading data completed", Toast.LENGTH_LONG).show();
    }
}
