/*
 * Fills the book form's department spinner from a JSON array of department objects and, in update
 * mode, preselects the book's current department. The code puts each display name into
 * departmentIds and its id into departmentNames at the same index, behind a placeholder at index
 * 0. A spinner position therefore maps straight to an id.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.widget.ArrayAdapter;

import com.android.volley.Response;

import com.talvaza.glibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AddBookDepartmentLoadListener implements Response.Listener<JSONArray> {
    final AddBook addBook;
    final String currentDepartmentId;

    AddBookDepartmentLoadListener(AddBook addBook, String selectedId) {
        this.addBook = addBook;
        this.currentDepartmentId = selectedId;
    }

    @Override
    public void onResponse(JSONArray response) {
        // The placeholder goes first, so real departments start at position 1. Entries are
        // appended, so both lists should be empty when this runs; otherwise the placeholder
        // repeats.
        this.addBook.departmentIds.add("Select Department");
        this.addBook.departmentNames.add("");
        String departmentName = null;
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                // The id is read before either list grows, so an element missing its id or its
                // department throws and is skipped whole, and the two lists stay aligned.
                if (this.currentDepartmentId.equals(jsonObject.getString("id"))) {
                    departmentName = jsonObject.getString("department");
                }
                this.addBook.departmentIds.add(jsonObject.getString("department"));
                this.addBook.departmentNames.add(jsonObject.getString("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.addBook.areaAdapter = new ArrayAdapter<>(this.addBook.getBaseContext(), R.layout.spinner_item, this.addBook.departmentIds);
        this.addBook.areaAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        this.addBook.departmentSpinner.setAdapter(this.addBook.areaAdapter);
        this.addBook.departmentSpinner.setEnabled(true);
        if (this.addBook.mode.equals("update")) {
            // The match is exact and case-sensitive. Example: if the book's id 4 matched "Physics"
            // at list index 3, getPosition returns 3. With no match, it returns the placeholder's
            // position 0.
            this.addBook.departmentSpinner.setSelection(departmentName != null ? this.addBook.areaAdapter.getPosition(departmentName) : this.addBook.areaAdapter.getPosition("Select Department"));
        }
    }
}
