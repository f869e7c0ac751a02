/*
 * Volley listener that turns a JSON array of books into Book objects for the manage-book screen
 * and installs a fresh adapter over the screen's bookList. The list reference captured at
 * construction lets a late reply for a superseded request be dropped: if bookList has since been
 * replaced, onResponse returns before touching any view. Parsing goes through the static addBooks,
 * which appends into bookList in array order. The new adapter gets a ManageBookLoadMoreListener,
 * so reaching the end of the list can start paging.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;

import app.book.adapter.Book;
import app.book.adapter.BookAdapter;
import com.android.volley.Response;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ManageBookResponseListener implements Response.Listener<JSONArray> {

    final ManageBook book;
    final String category;
    final List<Book> list;
    ManageBookResponseListener(ManageBook book, String category) {
        this.book=book;
        this.category=category;
        // Taken when the request is built; onResponse compares it by identity, not by content.
        this.list=book.bookList;
    }

    @Override
    public void onResponse(JSONArray response) {
        // Example: another load sets bookList to a new ArrayList before this reply arrives; the
        // references differ, so this reply is ignored and the newer request owns the list.
        if (book.bookList != list) {
            return;
        }
        book.listLayout.setVisibility(View.VISIBLE);
        book.progressBar.setVisibility(View.GONE);
        addBooks(book, response);
        // A new adapter replaces the previous one on every reply, so the reload listener must be
        // attached again right after.
        book.bookAdapter=new BookAdapter(book,book.bookList, book, book.bookRecycler);
        book.bookRecycler.setAdapter(book.bookAdapter);
        book.bookAdapter.setReloadListener(new ManageBookLoadMoreListener(this));
    }

    /** Appends one Book per JSON object of a page to the screen's list. */
    static void addBooks(ManageBook book, JSONArray response) {
        // An empty array adds nothing, but onResponse still rebuilds the adapter over the
        // unchanged list.
        for (int i=0;i<response.length();i++){
            Book book1=new Book();
            // A missing key throws inside this block, and the partly filled Book is skipped.
            try {
                JSONObject jsonObject=response.getJSONObject(i);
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
                // Only c_count and b_location are tested with has(); absent ones become empty
                // strings, while every other key must be present.
                if(jsonObject.has("c_count")){
                    book1.setCirculationCount(jsonObject.getString("c_count"));
                }else {
                    book1.setCirculationCount("");
                }
                if(jsonObject.has("b_location")){
                    book1.setLocation(jsonObject.getString("b_location"));
                }else{
                    book1.setLocation("");
                }

                book1.setEdition(jsonObject.getString("lib_id"));
                book1.setVolume(jsonObject.getString("lib_prefix"));
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            // A bad entry shortens the page instead of adding a half-filled row.
            book.bookList.add(book1);
        }
    }
}
