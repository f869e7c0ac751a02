package app.books.list;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles each further page by appending to the existing list and notifying the current adapter,
 * without replacing it.
 */
class LoadMoreBooksListener implements Response.Listener<JSONArray> {
    final BooksFragment activity;

    LoadMoreBooksListener(BooksFragment fragment) {
        activity = fragment;
    }

    @Override
    public void onResponse(JSONArray response) {
        // Clearing searchQuery lets LoadMoreListener run again, since it does nothing while
        // searchQuery is non-empty.
        activity.searchQuery = "";

        for (int i = 0; i < response.length(); i++) {
            Book book = new Book();
            // A missing key throws. The book is still added, with the fields after that key left
            // null.
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                book.setId(jsonObject.getString("id"));
                book.setBookId(jsonObject.getString("book_id"));
                book.setCategory(jsonObject.getString("book_category"));

                // Uses the same empty-to-default rules as FetchBooksListener, so rows from both
                // pages look alike.
                if (jsonObject.getString("title").equals("")) {
                    book.setTitle("NA");
                } else {
                    book.setTitle(jsonObject.getString("title"));
                }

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
            activity.books.add(book);
        }

        // The loading flag is reset only after the adapter has been told about the new rows.
        activity.booksAdapter.notifyDataSetChanged();
        activity.booksAdapter.finishLoading();
    }
}
