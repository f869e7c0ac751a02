/*
 * Handles the first page: it shows the list and turns each JSON object into a Book appended to the
 * report's new list. It then creates a BookAdapter over that list, sets it on the RecyclerView and
 * attaches a LoadMoreListener. A new adapter is made on each first-page load, including the reload
 * after a delete.
 */
package com.talvaza.glibrary.amodule.reports.books;

import android.view.View;

import app.book.adapter.Book;
import app.book.adapter.BookAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class ReportResponseListener implements Response.Listener<JSONArray>{

    final ManageBookReport report;

    ReportResponseListener(ManageBookReport report){
        this.report = report;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        // The list is shown and the progress bar hidden before parsing, even when the array is
        // empty.
        this.report.bookList.setVisibility(View.VISIBLE);
        this.report.progressBar.setVisibility(View.GONE);
        for (int i = 0; i < jsonArray.length(); i++) {
            Book book = new Book();
            // A JSONException stops filling at that field, and the partly filled Book is skipped.
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Keys map to the setters on their lines as written, for example "title" into
                // setTitle and "trash" into setStatus.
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
            // This line is reached only when every field of the entry was read.
            this.report.books.add(book);
        }
        this.report.bookAdapter = new BookAdapter(this.report, this.report.books,this.report,this.report.bookList);
        this.report.bookList.setAdapter(this.report.bookAdapter);
        // LoadMoreListener reaches the report through this listener. With 20 valid rows the size
        // exceeds 19 and paging can start; with 15 it cannot.
        this.report.bookAdapter.setReloadListener(new LoadMoreListener(this));
    }
}
