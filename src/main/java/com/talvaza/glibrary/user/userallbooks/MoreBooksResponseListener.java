/*
 * Appends a later page of books fetched by loadPage to the list already shown. It clears
 * paginationState, converts each JSON object the same way BooksResponseListener does, then
 * refreshes the adapter and calls finishLoading on it.
 */
package com.talvaza.glibrary.user.userallbooks;

import app.books.list.Book;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MoreBooksResponseListener implements Response.Listener<JSONArray> {
    final MemAllBooks activity;

    MoreBooksResponseListener(MemAllBooks activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        // Clearing the marker first lets the next end-of-list event start another page.
        activity.paginationState = "";

        Book book;
        for (int i = 0; i < jsonArray.length(); i++) {
            book = new Book();

            try {
                JSONObject item = jsonArray.getJSONObject(i);

                // Id, book id and category are copied without defaults; a missing key throws
                // JSONException and ends filling this book.
                book.setId(item.getString("id"));
                book.setBookId(item.getString("book_id"));
                book.setCategory(item.getString("book_category"));

                // An empty field becomes a placeholder, e.g. a price of "" is shown as "NA".
                if (item.getString("title").equals("")) {
                    book.setTitle("NA");
                } else {
                    book.setTitle(item.getString("title"));
                }

                    // The image value is taken as it is, with no default for an empty string.
                    book.setImage(item.getString("image"));

                if (item.getString("description").equals("")) {
                    book.setDescription("Description not yet available.");
                } else {
                    book.setDescription(item.getString("description"));
                }

                if (item.getString("authors").equals("")) {
                    book.setAuthors("NA");
                } else {
                    // A non-empty author value gets a prefix, e.g. "M. Das" becomes "by M. Das".
                    book.setAuthors("by " + item.getString("authors"));
                }

                if (item.getString("year_of_publication").equals("")) {
                    book.setYear("NA");
                } else {
                    book.setYear(item.getString("year_of_publication"));
                }

                if (item.getString("page").equals("")) {
                    book.setPages("NA");
                } else {
                    book.setPages(item.getString("page"));
                }

                if (item.getString("publisher_and_place").equals("")) {
                    book.setPublisher("NA");
                } else {
                    book.setPublisher(item.getString("publisher_and_place"));
                }

                if (item.getString("isbn_issn").equals("")) {
                    book.setIsbn("NA");
                } else {
                    book.setIsbn(item.getString("isbn_issn"));
                }

                if (item.getString("price").equals("")) {
                    book.setPrice("NA");
                } else {
                    book.setPrice(item.getString("price"));
                }

                if (item.getString("subject").equals("")) {
                    book.setSubject("NA");
                } else {
                    book.setSubject(item.getString("subject"));
                }


                if (item.getString("acc_no").equals("")) {
                    book.setAccNo("NA");
                } else {
                    book.setAccNo(item.getString("acc_no"));
                }

                if (item.getString("book_status").equals("")) {
                    book.setStatus("NA");
                } else {
                    book.setStatus(item.getString("book_status"));
                }

            } catch (JSONException e) {
                // The error is only printed. The loop continues, and the book is still appended
                // with the fields set before the failure.
                e.printStackTrace();
            }

            // Rows go onto the same list the adapter already holds, after the loading row was
            // removed by RemoveLoadingItemRunnable.
            activity.books.add(book);
        }

        // Several rows may arrive at once, so the whole data set is reported as changed rather
        // than single insertions.
        activity.bookAdapter.notifyDataSetChanged();
        activity.bookAdapter.finishLoading();
    }
}
