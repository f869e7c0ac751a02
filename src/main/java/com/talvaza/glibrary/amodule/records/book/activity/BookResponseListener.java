/*
 * Turns the JSON array from the book-record query into BookRecordItem rows, sets the
 * Issued/Available status text and installs a new adapter on BookRecord's recycler. It appends to
 * the list that loadBookRecords creates, so it relies on that list being fresh for each search.
 */
package com.talvaza.glibrary.amodule.records.book.activity;

import android.view.View;

import app.book.records.BookRecordItem;
import app.book.records.BookRecordAdapter;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class BookResponseListener implements Response.Listener<JSONArray> {
    final BookRecord bookRecord;

    BookResponseListener(BookRecord record) {
        this.bookRecord = record;
    }

    @Override
    public void onResponse(JSONArray response) {
        this.bookRecord.progressDialog.dismiss();
        this.bookRecord.reportLayout.setVisibility(View.VISIBLE);
        this.bookRecord.statusView.setVisibility(View.VISIBLE);
        // An empty array still shows the report area and the status view, and the status text
        // keeps whatever it held before.
        int i = 0;
        while (i < response.length()) {
            BookRecordItem record = new BookRecordItem();
            try {
                // Every entry rewrites statusView, so the last entry in the array decides the
                // final text: a returned entry followed by an unreturned one ends as Issued.
                JSONObject jsonObject = response.getJSONObject(i);
                record.setRecordId(jsonObject.getString("id"));
                record.setBookCode(jsonObject.getString("acc_no"));
                record.setBookTitle(jsonObject.getString("book_title"));
                record.setMemberId(jsonObject.getString("member_id"));
                record.setMemberName(jsonObject.getString("member_name"));
                record.setIssueDate(jsonObject.getString("issue_date"));
                record.setReissueDate(jsonObject.getString("reissue_date"));
                record.setDueDate(jsonObject.getString("due_date"));
                record.setReturnDate(jsonObject.getString("submit_date"));
                // An empty submit date means the book has not been returned yet
                if (jsonObject.getString("submit_date").equals("")) {
                    this.bookRecord.statusView.setText("Issued");
                } else {
                    this.bookRecord.statusView.setText("Available");
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            // The add sits outside the try, so an entry with a missing key is still listed, with
            // the fields before the failing key set and the rest left unset.
            this.bookRecord.bookRecords.add(record);
            i += 1;
        }
        this.bookRecord.bookAdapter = new BookRecordAdapter(this.bookRecord.getBaseContext(), this.bookRecord.bookRecords);
        this.bookRecord.reportRecycler.setAdapter(this.bookRecord.bookAdapter);
    }
}
