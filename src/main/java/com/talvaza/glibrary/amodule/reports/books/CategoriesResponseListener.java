/*
 * Builds the category spinner from the server's JSON array: a placeholder goes first, then one
 * entry per object is added to the four parallel lists of BookReports.
 */
package com.talvaza.glibrary.amodule.reports.books;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class CategoriesResponseListener implements Response.Listener<JSONArray> {
    final BookReports reports;

    CategoriesResponseListener(BookReports reports){
        this.reports = reports;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        // The placeholder at index 0, with its empty id, is what the selection and submit
        // listeners treat as no choice.
        this.reports.categoryNames.add("Select Book Category");
        this.reports.categoryIds.add("");
        this.reports.categoryAliases.add("");
        this.reports.categoryCounts.add("");
        for(int i=0;i<jsonArray.length();i++){
            try {
                JSONObject obj = jsonArray.getJSONObject(i);
                String categoryId = obj.getString("id");
                String categoryAlias = obj.getString("book_alias");
                String categoryCount = obj.getString("book_count");
                // The first add happens only after id, alias and count were read, and its own read
                // of "book_category" comes before it. An object missing any key therefore adds
                // nothing, and the lists stay in step.
                this.reports.categoryNames.add(obj.getString("book_category"));
                this.reports.categoryIds.add(categoryId);
                this.reports.categoryAliases.add(categoryAlias);
                this.reports.categoryCounts.add(categoryCount);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.reports.categoryAdapter = new ArrayAdapter<>(this.reports.getBaseContext(), R.layout.spinner_item, this.reports.categoryNames);
        this.reports.categoryAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        this.reports.categorySpinner.setAdapter(this.reports.categoryAdapter);
        this.reports.categorySpinner.setEnabled(true);
    }
}
