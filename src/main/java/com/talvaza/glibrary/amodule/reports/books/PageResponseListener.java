/*
 * Handles each later page: it clears the pending-fetch state and turns each JSON object into a
 * Book appended to the report's list. It then notifies the adapter of the change and calls
 * stopLoading.
 */
package com.talvaza.glibrary.amodule.reports.books;

import app.book.adapter.Book;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class PageResponseListener implements Response.Listener<JSONArray>{

    final ManageBookReport report;

    PageResponseListener(ManageBookReport report){
        this.report = report;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        // Clearing this first lets LoadMoreListener page again. An empty array adds nothing yet
        // still clears it, so the next onReload asks for the following page number.
        this.report.loadingState = "";
        // Same key-to-setter mapping as ReportResponseListener, and a JSONException skips the
        // partly filled Book.
        for (int i = 0; i < jsonArray.length(); i++) {
            Book book = new Book();
            try {
                // getJSONObject throws for a non-object entry, which is then skipped just like an
                // entry with a missing key.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each key goes to the setter on its line, for example "id" into setDueDate and
                // "acc_no" into setAccNumber.
                book.setDueDate(jsonObject.getString("id"));
                book.setAccPrefix(jsonObject.getString("book_category"));
                book.setTitle(jsonObject.getString("title"));
                book.setAuthor(jsonObject.getString("authors"));
                book.setPrice(jsonObject.getString("price"));
                book.setAccNumber(jsonObject.getString("acc_no"));
                book.setImageUrl(jsonObject.getString("years_edition"));
                book.setDescription(jsonObject.getString("year_of_publication"));
                book.setBorrowerName(jsonObject.getString("rack_srno"));
                book.setPublisher(jsonObject.getString("publisher_and_place"));
                book.setLostDate(jsonObject.getString("libsubject"));
                book.setShelf(jsonObject.getString("medium"));
                book.setRemarks(jsonObject.getString("vendor"));
                book.setPubYear(jsonObject.getString("department"));
                book.setSeries(jsonObject.getString("discount_type"));
                book.setLanguage(jsonObject.getString("discount_amount"));
                book.setIsbn(jsonObject.getString("bill_no_date"));
                book.setCallNumber(jsonObject.getString("date"));
                book.setFormat(jsonObject.getString("isbn_issn"));
                book.setStatus(jsonObject.getString("trash"));
                book.setEbookFlag(jsonObject.getString("ebook"));

            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            // This line is reached only when every field read succeeded.
            this.report.books.add(book);
        }
        // One full refresh covers all rows appended in this loop.
        this.report.bookAdapter.notifyDataSetChanged();
        this.report.bookAdapter.stopLoading();
    }
}
