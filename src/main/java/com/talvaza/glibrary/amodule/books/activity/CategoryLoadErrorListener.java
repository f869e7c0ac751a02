package com.talvaza.glibrary.amodule.books.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Without categories there are no tabs, so the books of the asked category are loaded directly.
 */
class CategoryLoadErrorListener implements Response.ErrorListener {
    final ManageCatWiseBook book;
    final String categoryName;

    CategoryLoadErrorListener(ManageCatWiseBook book, String categoryName) {
        this.book = book;
        this.categoryName = categoryName;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(book, "Categories could not be loaded", Toast.LENGTH_SHORT).show();
        book.loadBooksByCategory(categoryName);
    }
}
