/*
 * Turns one later page of search results into Book objects and appends them to the activity's
 * shared list. It is the success half of the request made by SearchActivity.loadPage, which runs
 * after LoadMoreRunnable has removed the loading placeholder. Clearing pagingState first lets
 * ScrollEndListener schedule the next page once this one is shown. The field mapping matches
 * SearchSuccessListener, except that here the rows are added to the existing adapter instead of a
 * new one.
 */
package com.talvaza.glibrary.user.search;

import com.android.volley.Response;

import app.books.list.Book;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PageSuccessListener implements Response.Listener<JSONArray> {
    final SearchActivity activity;

    PageSuccessListener(SearchActivity a) {
        activity = a;
    }

    @Override
    public void onResponse(JSONArray response) {
        activity.progressDialog.dismiss();
        // Resetting the state to empty is what reopens the guard in ScrollEndListener.onLoadMore.
        activity.pagingState = "";

        // An empty array adds nothing, but the adapter is still notified and told loading
        // finished.
        for (int i = 0; i < response.length(); i++) {

            Book book = new Book();

            try {
                JSONObject obj = response.getJSONObject(i);
                String value;

                // The org.json getString throws JSONException when a key is absent, which jumps to
                // the catch with the Book only partly filled.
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

                value = obj.getString("description");
                if (value.equals("")) {
                    value = "Description not yet available.";
                }
                book.setDescription(value);

                // A non-empty author list gets a prefix, so "A. Writer" becomes "by A. Writer",
                // and an empty one becomes "NA".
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
                activity.progressDialog.dismiss();
            }

            activity.books.add(book);
        }

        // The whole data set is reported as changed, so every row is rebound rather than only the
        // appended range.
        activity.adapter.notifyDataSetChanged();
        activity.adapter.finishLoading();
    }
}
