package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;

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
        ManageBookResponseListener.addBooks(book, response);
        book.bookAdapter.notifyDataSetChanged();
        book.bookAdapter.stopLoading();
    }
}
