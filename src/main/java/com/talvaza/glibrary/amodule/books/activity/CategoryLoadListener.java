package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills categoryNames with the shown book_category labels and categoryIds with the matching
 * book_alias, index for index, then asks for the counts that become the tabs.
 */
class CategoryLoadListener implements Response.Listener<JSONArray> {
    final ManageCatWiseBook book;
    final String categoryName;

    CategoryLoadListener(ManageCatWiseBook book, String categoryName) {
        this.book = book;
        this.categoryName = categoryName;
    }

    @Override
    public void onResponse(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                // Both keys are read before either add, so a bad item is skipped whole.
                String name = jsonObject.getString("book_category");
                String alias = jsonObject.getString("book_alias");
                book.categoryNames.add(name);
                book.categoryIds.add(alias);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        book.tabHeaderLayout.setVisibility(View.VISIBLE);
        book.loadDashboard(categoryName);
    }
}
