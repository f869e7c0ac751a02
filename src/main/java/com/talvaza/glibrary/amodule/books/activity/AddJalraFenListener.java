package com.talvaza.glibrary.amodule.books.activity;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class AddJalraFenListener implements Response.Listener<JSONArray> {
    final AddBook book;

    final String selectedId;

    AddJalraFenListener(AddBook book, String selectedId) {
        this.book=book;
        this.selectedId=selectedId;
    }

    /**
     * Fills the rack spinner. rackIds holds the shown book_rack labels and rackNames holds the
     * matching ids, index for index.
     */
    @Override
    public void onResponse(JSONArray response) {
        // Placeholder at index 0 pairs with an empty id. The lists are appended to, not cleared.
        book.rackIds.add("Select Rack");
        book.rackNames.add("");
        String rackName = null;
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                // Both keys are read before either add, so a bad item is skipped whole and the
                // lists stay aligned.
                if(selectedId.equals(jsonObject.getString("id"))){
                    rackName = jsonObject.getString("book_rack");
                }
                book.rackIds.add(jsonObject.getString("book_rack"));
                book.rackNames.add(jsonObject.getString("id"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        book.rackAdapter = new ArrayAdapter<>(book.getBaseContext(), R.layout.spinner_item, book.rackIds);
        book.rackAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        book.rackSpinner.setAdapter(book.rackAdapter);

        if(book.mode.equals("update")){
            int position;
            if(rackName!=null) {
                // getPosition finds the first equal label. With labels [Select Rack, A, B, A] and
                // the id of the last A, index 1 is chosen.
                position = book.rackAdapter.getPosition(rackName);
            } else {
                position = book.rackAdapter.getPosition("Select Rack");
            }
            book.rackSpinner.setSelection(position);
        }

        book.rackSpinner.setEnabled(true);
    }
}
