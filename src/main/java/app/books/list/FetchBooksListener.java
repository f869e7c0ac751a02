package app.books.list;

import com.android.volley.Response;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the first page: it fills activity.books from the JSON array and installs a new adapter
 * over that same list.
 */
class FetchBooksListener implements Response.Listener<JSONArray> {
    final BooksFragment activity;

    FetchBooksListener(BooksFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        activity.progressBar.setVisibility(View.GONE);
        // An empty array still installs a new adapter, which then shows an empty list.
        for (int i = 0; i < response.length(); i++) {
            Book book = new Book();
            // getString throws on a missing key. The book is still added, with the fields after
            // the failing key left null.
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                book.setId(jsonObject.getString("id"));
                book.setBookId(jsonObject.getString("book_id"));
                book.setCategory(jsonObject.getString("book_category"));

                // Empty strings become display defaults. Authors also gain a "by " prefix, so "X"
                // becomes "by X".
                if (jsonObject.getString("title").equals("")) {
                    book.setTitle("NA");
                } else {
                    book.setTitle(jsonObject.getString("title"));
                }

                // The image name is kept exactly as sent, empty included, because BookAdapter
                // tests it to decide on the placeholder.
                book.setImage(jsonObject.getString("image"));

                if (jsonObject.getString("description").equals("")) {
                    book.setDescription("Description not yet available.");
                } else {
                    book.setDescription(jsonObject.getString("description"));
                }

                if (jsonObject.getString("authors").equals("")) {
                    book.setAuthors("NA");
                } else {
                    book.setAuthors("by " + jsonObject.getString("authors"));
                }

                if (jsonObject.getString("year_of_publication").equals("")) {
                    book.setYear("NA");
                } else {
                    book.setYear(jsonObject.getString("year_of_publication"));
                }
                if (jsonObject.getString("page").equals("")) {
                    book.setPages("NA");
                } else {
                    book.setPages(jsonObject.getString("page"));
                }
                if (jsonObject.getString("publisher_and_place").equals("")) {
                    book.setPublisher("NA");
                } else {
                    book.setPublisher(jsonObject.getString("publisher_and_place"));
                }
                if (jsonObject.getString("isbn_issn").equals("")) {
                    book.setIsbn("NA");
                } else {
                    book.setIsbn(jsonObject.getString("isbn_issn"));
                }
                if (jsonObject.getString("price").equals("")) {
                    book.setPrice("NA");
                } else {
                    book.setPrice(jsonObject.getString("price"));
                }
                if (jsonObject.getString("subject").equals("")) {
                    book.setSubject("NA");
                } else {
                    book.setSubject(jsonObject.getString("subject"));
                }
                if (jsonObject.getString("acc_no").equals("")) {
                    book.setAccNo("NA");
                } else {
                    book.setAccNo(jsonObject.getString("acc_no"));
                }
                if (jsonObject.getString("book_status").equals("")) {
                    book.setStatus("NA");
                } else {
                    book.setStatus(jsonObject.getString("book_status"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Books are appended, so entries already in the list are kept.
            activity.books.add(book);
        }


        // Each response builds a new adapter, and each new adapter adds another scroll listener on
        // booksRecycler.
        activity.booksAdapter = new BookAdapter(activity.getActivity(), activity.books,
                activity.booksRecycler, activity);
        activity.booksRecycler.setAdapter(activity.booksAdapter);

        // Only this first-page adapter gets the load-more hook. LoadMoreBooksListener keeps using
        // it.
        activity.booksAdapter.setLoadMoreListener(new LoadMoreListener(this));
    }
}
