package com.talvaza.glibrary.amodule.books.activity;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class AddBookShelfListener implements Response.Listener<JSONArray> {
    final AddBook book;

    final String selectedId;

    AddBookShelfListener(AddBook book, String selectedId) {
        this.book=book;
        this.selectedId =selectedId;
    }

    /**
     * Fills the shelf spinner. shelfIds holds the shown bookshelf labels and shelfNames holds the
     * matching ids, index for index, after the placeholder.
     */
    @Override
    public void onResponse(JSONArray response) {
       book.shelfIds.add("Select Shelf");
        book.shelfNames.add("");
        String shelfName = null;
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                // A null selectedId, or the text "null" in any case, means nothing to preselect.
                if(null!=selectedId && !selectedId.equalsIgnoreCase("null")) {
                    if (selectedId.equals(jsonObject.getString("id"))) {
                        shelfName = jsonObject.getString("bookshelf");
                    }
                }
               String shelfId = jsonObject.getString("id");
               book.shelfIds.add(jsonObject.getString("bookshelf"));
               book.shelfNames.add(shelfId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
       book.departmentAdapter = new ArrayAdapter<>(book.getBaseContext(), R.layout.spinner_item, book.shelfIds);
       book.departmentAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
       book.shelfSpinner.setAdapter(book.departmentAdapter);

        if(book.mode.equals("update")){
            int position;
            if(shelfName!=null) {
                // getPosition finds the first equal label, so of two shelves sharing a name the
                // earlier one is chosen.
                position = book.departmentAdapter.getPosition(shelfName);
            } else {
                position = book.departmentAdapter.getPosition("Select Shelf");
            }
            book.shelfSpinner.setSelection(position);
        }

       book.shelfSpinner.setEnabled(true);
    }
}
