package com.talvaza.glibrary.amodule.books.activity;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class AddBookAreaListener implements Response.Listener<JSONArray> {
    final AddBook book;

    final String selectedId;

    AddBookAreaListener(AddBook book,String selectedId) {
        this.book=book;
        this.selectedId=selectedId;
    }

    /**
     * Fills the area spinner. areaIds holds the shown area labels and areaNames holds the matching
     * ids, index for index, after the placeholder.
     */
    @Override
    public void onResponse(JSONArray response) {
        book.areaIds.add("Select Area");
        book.areaNames.add("");
        String shelfName = null;
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                // A null selectedId, or the text "null" in any case, means nothing to preselect.
                if(null!=selectedId && !selectedId.equalsIgnoreCase("null")) {
                    if (selectedId.equals(jsonObject.getString("id"))) {
                        shelfName = jsonObject.getString("area");
                    }
                }
                String areaId = jsonObject.getString("id");
                book.areaIds.add(jsonObject.getString("area"));
                book.areaNames.add(areaId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        book.shelfAdapter = new ArrayAdapter<>(book.getBaseContext(), R.layout.spinner_item, book.areaIds);
        book.shelfAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        book.areaSpinner.setAdapter(book.shelfAdapter);

        if(book.mode.equals("update")){
            int position;
            if(shelfName!=null) {
                // getPosition finds the first equal label, so of two areas sharing a name the
                // earlier one is chosen.
                position = book.shelfAdapter.getPosition(shelfName);
            } else {
                position = book.shelfAdapter.getPosition("Select Area");
            }
            book.areaSpinner.setSelection(position);
        }

        book.areaSpinner.setEnabled(true);
    }
}
