/*
 * Handles a failed category list request by closing the loading dialog, hiding the list and
 * showing "No Category Found". It does this for any error, network failures included, and
 * loadCategories makes the list visible again on the next load.
 */
package com.talvaza.glibrary.amodule.bookCategory.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CategoriesErrorListener implements Response.ErrorListener {
    private final ManageDradeRia activity;

    CategoriesErrorListener(ManageDradeRia activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        activity.recyclerView.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), "No Category Found", Toast.LENGTH_LONG).show();
    }
}
