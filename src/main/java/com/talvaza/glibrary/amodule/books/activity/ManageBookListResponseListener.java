package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.book.adapter.Book;

/**
 * Appends a further page of books to ManageBook.bookList and keeps the same adapter, so the list
 * stays where it was scrolled.
 */
class ManageBookListResponseListener implements Response.Listener<JSONArray> {
    final ManageBook book;

    ManageBookListResponseListener(ManageBook book) {
        this.book = book;
    }

    @Override
    public void onResponse(JSONArray response) {
        // Opens the one-shot latch again so the next scroll to the end can ask for another page.
        book.lastQuery = "";
        book.listLayout.setVisibility(View.VISIBLE);
        book.progressBar.setVisibility(View.GONE);
        for (int i = 0; i < response.length(); i++) {
            Book book1 = new Book();
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                book1.setDueDate(jsonObject.getString("id"));
                book1.setAccPrefix(jsonObject.getString("book_category"));
                book1.setTitle(jsonObject.getString("title"));
                book1.setAuthor(jsonObject.getString("authors"));
                book1.setPrice(jsonObject.getString("price"));
                book1.setAccNumber(jsonObject.getString("acc_no"));
                book1.setImageUrl(jsonObject.getString("years_edition"));
                book1.setDescription(jsonObject.getString("year_of_publication"));
                book1.setBorrowerName(jsonObject.getString("rack_srno"));
                book1.setPublisher(jsonObject.getString("publisher_and_place"));
                book1.setCategory(jsonObject.getString("libsubject"));
                book1.setShelf(jsonObject.getString("medium"));
                book1.setRemarks(jsonObject.getString("vendor"));
                book1.setPubYear(jsonObject.getString("department"));
                book1.setSeries(jsonObject.getString("discount_type"));
                book1.setLanguage(jsonObject.getString("discount_amount"));
                book1.setIsbn(jsonObject.getString("bill_no_date"));
                book1.setCallNumber(jsonObject.getString("date"));
                book1.setFormat(jsonObject.getString("isbn_issn"));
                book1.setSubject(jsonObject.getString("area"));
                book1.setDateAdded(jsonObject.getString("bookshelf"));
                book1.setReason(jsonObject.getString("lost_resion"));
                book1.setStatus(jsonObject.getString("trash"));
                book1.setEbookFlag(jsonObject.getString("ebook"));
                book1.setSubtitle(jsonObject.getString("eb_pdf"));
                book1.setCirculationCount(jsonObject.optString("c_count", ""));
                book1.setLocation(jsonObject.optString("b_location", ""));
                book1.setEdition(jsonObject.getString("lib_id"));
                book1.setVolume(jsonObject.getString("lib_prefix"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            book.bookList.add(book1);
        }
        book.bookAdapter.notifyDataSetChanged();
        book.bookAdapter.stopLoading();
    }
}
