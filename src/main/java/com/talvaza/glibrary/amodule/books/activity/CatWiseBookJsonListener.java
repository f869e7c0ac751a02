/*
 * Volley JSON-array success handler for ManageCatWiseBook. It clears pagingState and shows the
 * list before parsing, then turns each record into a Book and appends it to the activity's books
 * list. After the loop it tells bookAdapter to redraw and stop loading. Records are appended
 * rather than replacing existing ones, so a second response adds to the items already held.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;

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
    public void onResponse(JSONArray response) {
        // The reset happens first, so pagingState is cleared even when every record fails to
        // parse.
        this.activity.pagingState = "";
        this.activity.bookListLayout.setVisibility(View.VISIBLE);
        this.activity.progressBar.setVisibility(View.GONE);
        for (int i = 0; i < response.length(); i++) {
            Book book = new Book();
            // A missing key makes getString throw part-way; that record is then skipped and not
            // added.
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                // Setter names differ from the JSON keys; for example, id is stored through
                // setDueDate and years_edition through setImageUrl. A change on either side must
                // keep these pairings.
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
                book.setSubtitle(jsonObject.getString("eb_pdf"));
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            this.activity.books.add(book);
        }
        // One notifyDataSetChanged after the loop, rather than one per record, redraws the whole
        // list even when nothing was added.
        this.activity.bookAdapter.notifyDataSetChanged();
        // stopLoading follows the refresh on every response, including one whose records all
        // failed to parse.
        this.activity.bookAdapter.stopLoading();
    }
}
