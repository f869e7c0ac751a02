/*
 * Turns the first page of search results into Book objects and shows them. It is the success half
 * of the request made by SearchActivity.searchBooks, into the fresh list that call created. After
 * parsing, it builds a new BookAdapter over that list and attaches a ScrollEndListener, which
 * later pages through LoadMoreRunnable and PageSuccessListener. Fields that arrive empty are
 * replaced by "NA" or by a default description, and a non-empty author list gets a "by " prefix.
 */
package com.talvaza.glibrary.user.search;

import android.view.View;

import com.android.volley.Response;

import app.books.list.Book;
import app.books.list.BookAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchSuccessListener implements Response.Listener<JSONArray> {
    final SearchActivity activity;

    SearchSuccessListener(SearchActivity a) {
        activity = a;
    }

    @Override
    public void onResponse(JSONArray response) {
        activity.progressDialog.dismiss();

        // The list is made visible before parsing, since searchBooks hid it while the request was
        // pending.
        activity.resultsView.setVisibility(View.VISIBLE);

        for (int i = 0; i < response.length(); i++) {

            Book book = new Book();

            try {
                JSONObject obj = response.getJSONObject(i);
                String value;

                // The org.json getString throws JSONException when a key is missing, leaving the
                // Book partly filled.
                value = obj.getString("id");
                book.setId(value);

                value = obj.getString("title");
                if (value.equals("")) {
                    book.setTitle("NA");
                } else {
                    book.setTitle(value);
                }

                value = obj.getString("image");
                book.setImage(value);


                // An empty description becomes a fixed sentence rather than "NA".
                value = obj.getString("description");
                if (value.equals("")) {
                    value = "Description not yet available.";
                }
                book.setDescription(value);

                value = obj.getString("authors");
                if (value.equals("")) {
                    book.setAuthors("NA");
                } else {
                    value = "by " + value;
                    book.setAuthors(value);
                }

                value = obj.getString("year_of_publication");
                if (value.equals("")) {
                    book.setYear("NA");
                } else {
                    book.setYear(value);
                }

                value = obj.getString("page");
                if (value.equals("")) {
                    book.setPages("NA");
                } else {
                    book.setPages(value);
                }

                value = obj.getString("publisher_and_place");
                if (value.equals("")) {
                    book.setPublisher("NA");
                } else {
                    book.setPublisher(value);
                }

                value = obj.getString("isbn_issn");
                if (value.equals("")) {
                    book.setIsbn("NA");
                } else {
                    book.setIsbn(value);
                }

                value = obj.getString("price");
                if (value.equals("")) {
                    book.setPrice("NA");
                } else {
                    book.setPrice(value);
                }

                value = obj.getString("subject");
                if (value.equals("")) {
                    book.setSubject("NA");
                } else {
                    book.setSubject(value);
                }

                value = obj.getString("acc_no");
                if (value.equals("")) {
                    book.setAccNo("NA");
                } else {
                    book.setAccNo(value);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A book is appended even after a parse error, with only the fields set before the
            // failure.
            activity.books.add(book);
        }

        // A new adapter is built for each search over the list in activity.books, and the activity
        // is passed both as the context and as the book request listener.
        activity.adapter = new BookAdapter(activity, activity.books, activity.resultsView, activity);
        activity.resultsView.setAdapter(activity.adapter);

        // The scroll listener gets this success listener so it can reach the activity through it.
        activity.adapter.setLoadMoreListener(new ScrollEndListener(SearchSuccessListener.this));
    }
}
