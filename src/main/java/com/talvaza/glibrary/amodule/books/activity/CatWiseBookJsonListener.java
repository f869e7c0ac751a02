package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;
import android.view.ViewGroup;

import app.book.adapter.Book;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Success handler: adds one Book per complete element to bookList; an empty array still swaps progress for
 * the list layout.
 */
class CatWiseBookJsonListener implements Response.Listener<JSONArray> {
    final ManageCatWiseBook activity;

    CatWiseBookJsonListener(ManageCatWiseBook manageCatWiseBook) {
        this.activity = manageCatWiseBook;
    }

    @Override
    public void onResponse(JSONArray jSONArray) {
        // Clears statusMessage first, even when the array turns out empty.
        this.activity.pagingState = "";
        ViewGroup listLayout = this.activity.bookListLayout;
        listLayout.setVisibility(View.VISIBLE);
        this.activity.progressBar.setVisibility(View.GONE);
        for (int i2 = 0; i2 < jSONArray.length(); i2++) {
            Book book = new Book();
            // A missing key makes getString throw part-way; that record is then skipped and not
            // added.
            try {
                JSONObject jSONObject = jSONArray.getJSONObject(i2);
                book.setDueDate(jSONObject.getString("id"));
                book.setAccPrefix(jSONObject.getString("book_category"));
                book.setTitle(jSONObject.getString("title"));
                book.setAuthor(jSONObject.getString("authors"));
                book.setPrice(jSONObject.getString("price"));
                book.setAccNumber(jSONObject.getString("acc_no"));
                book.setImageUrl(jSONObject.getString("years_edition"));
                book.setDescription(jSONObject.getString("year_of_publication"));
                book.setBorrowerName(jSONObject.getString("rack_srno"));
                book.setPublisher(jSONObject.getString("publisher_and_place"));
                book.setLostDate(jSONObject.getString("libsubject"));
                book.setShelf(jSONObject.getString("medium"));
                book.setRemarks(jSONObject.getString("vendor"));
                book.setPubYear(jSONObject.getString("department"));
                book.setSeries(jSONObject.getString("discount_type"));
                book.setLanguage(jSONObject.getString("discount_amount"));
                book.setIsbn(jSONObject.getString("bill_no_date"));
                book.setCallNumber(jSONObject.getString("date"));
                book.setFormat(jSONObject.getString("isbn_issn"));
                book.setStatus(jSONObject.getString("trash"));
                book.setEbookFlag(jSONObject.getString("ebook"));
                book.setSubtitle(jSONObject.getString("eb_pdf"));
            } catch (JSONException e2) {
                e2.printStackTrace();
                continue;
            }
            // Appends, so entries already in bookList are kept.
            this.activity.books.add(book);
        }
        this.activity.bookAdapter.notifyDataSetChanged();
        this.activity.bookAdapter.stopLoading();
    }
}
