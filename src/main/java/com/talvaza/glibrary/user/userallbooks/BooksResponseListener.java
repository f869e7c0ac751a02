/*
 * Turns the JSON array of a first-page or search load into Book objects and shows them. Empty text
 * fields get display defaults. A new BookAdapter is then set on the RecyclerView, together with a
 * LoadMoreListener that fetches later pages when the adapter asks for more.
 */
package com.talvaza.glibrary.user.userallbooks;

import android.view.View;

import app.books.list.Book;
import app.books.list.BookAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BooksResponseListener implements Response.Listener<JSONArray> {
    final MemAllBooks activity;

    BooksResponseListener(MemAllBooks activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        // The spinner is swapped for the list before parsing, so the list is shown even when the
        // array is empty.
        activity.progressBar.setVisibility(View.GONE);
        activity.bookList.setVisibility(View.VISIBLE);

        Book book;
        for (int i = 0; i < jsonArray.length(); i++) {
            book = new Book();

            try {
                JSONObject item = jsonArray.getJSONObject(i);

                // Id, book id and category are copied without defaults; a missing key throws
                // JSONException and stops filling this book.
                book.setId(item.getString("id"));
                book.setBookId(item.getString("book_id"));
                book.setCategory(item.getString("book_category"));

                // An empty field becomes a placeholder, e.g. a title of "" is shown as "NA".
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
                    // A non-empty author value gets a prefix, e.g. "A. Rao" becomes "by A. Rao".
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
                // The error is only printed. The loop goes on, and the book is still added below
                // with the fields set before the failure.
                e.printStackTrace();
            }

            // Books are appended to the fresh list that loadBooks created for this load.
            activity.books.add(book);
        }

        // A new adapter is built on each first-page load and replaces any earlier one, and the
        // activity is also handed in as the request listener.
        activity.bookAdapter = new BookAdapter(activity, activity.books, activity.bookList, activity);
        activity.bookList.setAdapter(activity.bookAdapter);
        // The listener gets this object so that it can reach the activity's shared list and
        // adapter.
        activity.bookAdapter.setLoadMoreListener(new LoadMoreListener(this));
    }
}
