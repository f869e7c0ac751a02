/*
 * On a failed category request, fills the spinner with only the "Select Book Category"
 * placeholder, so the form still shows but no category can be picked and submitting stops at the
 * category check.
 */
package com.talvaza.glibrary.amodule.reports.books;

import android.widget.ArrayAdapter;


import com.talvaza.glibrary.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class CategoriesErrorListener implements Response.ErrorListener{

    final BookReports reports;

    CategoriesErrorListener(BookReports reports){
        this.reports = reports;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        this.reports.categoryNames.add("Select Book Category");
        // The empty id keeps the availability row hidden and makes SubmitClickListener reject the
        // form.
        this.reports.categoryIds.add("");
        this.reports.categoryAliases.add("");
        this.reports.categoryCounts.add("");
        this.reports.categoryAdapter = new ArrayAdapter<>(this.reports.getBaseContext(), R.layout.spinner_item, this.reports.categoryNames);
        this.reports.categoryAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        this.reports.categorySpinner.setAdapter(this.reports.categoryAdapter);
        this.reports.categorySpinner.setEnabled(true);
    }
}
