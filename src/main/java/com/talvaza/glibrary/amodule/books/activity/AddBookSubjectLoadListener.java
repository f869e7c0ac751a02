/*
 * Fills the book form's subject spinner from a JSON array of subject objects and, in update mode,
 * preselects the book's current subject. The code puts each display name into subjectIds and its
 * id into subjectNames at the same index, behind a placeholder at index 0. A spinner position
 * therefore maps straight to an id.
 */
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

    AddBookSubjectLoadListener(AddBook addBook, String selectedId) {
        this.addBook = addBook;
        this.currentSubjectId = selectedId;
    }

    @Override
    public void onResponse(JSONArray response) {
        // The placeholder comes first, so real subjects start at position 1. Entries are appended,
        // so the lists should be empty before this runs.
        this.addBook.subjectIds.add("Select Subject");
        this.addBook.subjectNames.add("");
        String subjectName = null;
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                // The current subject id may be null or the text "null". Both count as having no
                // subject, so nothing matches and update mode falls back to the placeholder.
                if (this.currentSubjectId != null && !this.currentSubjectId.equalsIgnoreCase("null") && this.currentSubjectId.equals(jsonObject.getString("id"))) {
                    subjectName = jsonObject.getString("libsubject");
                }
                // The id is read before anything is appended, so an element without id or
                // libsubject is skipped whole and the lists stay aligned.
                String subjectId = jsonObject.getString("id");
                this.addBook.subjectIds.add(jsonObject.getString("libsubject"));
                this.addBook.subjectNames.add(subjectId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.addBook.subjectAdapter = new ArrayAdapter<>(this.addBook.getBaseContext(), R.layout.spinner_item, this.addBook.subjectIds);
        this.addBook.subjectAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        this.addBook.subjectSpinner.setAdapter(this.addBook.subjectAdapter);
        this.addBook.subjectSpinner.setEnabled(true);
        if (this.addBook.mode.equals("update")) {
            // The mode check is exact and case-sensitive. Example: a matched name "Botany" at list
            // index 5 selects 5. With no match, the placeholder's position 0 is selected.
            this.addBook.subjectSpinner.setSelection(subjectName != null ? this.addBook.subjectAdapter.getPosition(subjectName) : this.addBook.subjectAdapter.getPosition("Select Subject"));
        }
    }
}
