package com.talvaza.glibrary.amodule.books.activity;

import android.widget.ArrayAdapter;

import com.android.volley.Response;

import com.talvaza.glibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AddBookSubjectLoadListener implements Response.Listener<JSONArray> {
    final AddBook addBook;
    final String currentSubjectId;

    AddBookSubjectLoadListener(AddBook addBook, String str) {
        this.addBook = addBook;
        this.currentSubjectId = str;
    }

    @Override
    public void onResponse(JSONArray jSONArray) {
        // Here subjectIds holds the displayed subject names and subjectNames holds the ids. Index
        // 0 is the placeholder.
        this.addBook.subjectIds.add("Select Subject");
        this.addBook.subjectNames.add("");
        String str = null;
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // A currentSubjectId that is null or the text "null" matches nothing, so update
                // mode shows the placeholder.
                if (this.currentSubjectId != null && !this.currentSubjectId.equalsIgnoreCase("null") && this.currentSubjectId.equals(jSONObject.getString("id"))) {
                    str = jSONObject.getString("libsubject");
                }
                String subjectId = jSONObject.getString("id");
                this.addBook.subjectIds.add(jSONObject.getString("libsubject"));
                this.addBook.subjectNames.add(subjectId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.addBook.subjectAdapter = new ArrayAdapter<>(this.addBook.getBaseContext(), R.layout.spinner_item, this.addBook.subjectIds);
        this.addBook.subjectAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        this.addBook.subjectSpinner.setAdapter(this.addBook.subjectAdapter);
        this.addBook.subjectSpinner.setEnabled(true);
        // Selection is by displayed name, so duplicate subject names select the first.
        if (this.addBook.mode.equals("update")) {
            this.addBook.subjectSpinner.setSelection(str != null ? this.addBook.subjectAdapter.getPosition(str) : this.addBook.subjectAdapter.getPosition("Select Subject"));
        }
    }
}
