package com.talvaza.glibrary.amodule.books.activity;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class AddBookCategoryListener implements Response.Listener<JSONArray> {

    final AddBook book;

    final String selectedAlias;

    AddBookCategoryListener(AddBook book, String selectedAlias) {
        this.book=book;
        this.selectedAlias=selectedAlias;
    }

    /**
     * Fills the category spinner. categoryNames, categoryIds and categoryValues stay
     * index-aligned, and the placeholder at 0 pairs with two empty strings.
     */
    @Override
    public void onResponse(JSONArray response) {
        book.categoryNames.add("Select Category");
        book.categoryIds.add("");
        book.categoryValues.add("");
        String categoryName = null;
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                // Preselection matches on book_alias, not id, while the label shown and looked up
                // is book_category.
                if(selectedAlias.equals(jsonObject.getString("book_alias"))){
                    categoryName = jsonObject.getString("book_category");
                }
                String categoryId = jsonObject.getString("id");
                book.categoryNames.add(jsonObject.getString("book_category"));
                book.categoryIds.add(categoryId);
                book.categoryValues.add(jsonObject.getString("book_alias"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        book.categoryAdapter = new ArrayAdapter<>(book.getBaseContext(), R.layout.spinner_item, book.categoryNames);
        book.categoryAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        book.categorySpinner.setAdapter(book.categoryAdapter);

        if(book.mode.equals("update")){
            int position;
            if(categoryName!=null) {
                // getPosition finds the first equal label, so duplicate category names select the
                // earliest one.
                position = book.categoryAdapter.getPosition(categoryName);
            } else {
                position = book.categoryAdapter.getPosition("Select Category");
            }
            book.categorySpinner.setSelection(position);
        }
        book.categorySpinner.setEnabled(true);

    }
}
