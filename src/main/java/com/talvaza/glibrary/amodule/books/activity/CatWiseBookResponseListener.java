/*
 * Volley listener for the first page of a category listing or keyword search on the category
 * screen: each JSON object becomes a Book appended to the screen's books list, then a new adapter
 * with a CatWiseLoadMoreListener is installed for paging. The list reference captured at
 * construction guards against late replies. loadBooksByCategory and searchCatWiseBooks each assign
 * a new list before building this listener, so a reply for an older request finds a different list
 * and is dropped. The listener object is later reached by the paging classes, which read its
 * category.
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

class CatWiseBookResponseListener implements Response.Listener<JSONArray> {

    final ManageCatWiseBook book;
    final String category;
    final List<Book> list;
    CatWiseBookResponseListener(ManageCatWiseBook book, String category) {
        this.book=book;
        this.category=category;
        // Captured after the caller assigned the new list, so it identifies the list belonging to
        // this request.
        this.list=book.books;
    }

    @Override
    public void onResponse(JSONArray response) {
        // Compared by identity. Example: the user starts one category, then a search before the
        // first reply; books now points at the search's list, so the first reply returns here
        // without touching any view.
        if (book.books != list) {
            return;
        }
        book.bookListLayout.setVisibility(View.VISIBLE);
        book.progressBar.setVisibility(View.GONE);
        // An empty array adds nothing, yet the list is still shown and a new adapter installed
        // over it.
        for (int i=0;i<response.length();i++){
            Book book1=new Book();
            // A missing key throws inside this block, and that Book is skipped.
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
                book1.setLostDate(jsonObject.getString("libsubject"));
                book1.setShelf(jsonObject.getString("medium"));
                book1.setRemarks(jsonObject.getString("vendor"));
                book1.setPubYear(jsonObject.getString("department"));
                book1.setSeries(jsonObject.getString("discount_type"));
                book1.setLanguage(jsonObject.getString("discount_amount"));
                book1.setIsbn(jsonObject.getString("bill_no_date"));
                book1.setCallNumber(jsonObject.getString("date"));
                book1.setFormat(jsonObject.getString("isbn_issn"));
                book1.setStatus(jsonObject.getString("trash"));
                book1.setEbookFlag(jsonObject.getString("ebook"));
                book1.setSubtitle(jsonObject.getString("eb_pdf"));
                // Only c_count and b_location are tested with has() and default to empty strings;
                // every other key must be present.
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
            // Only fully parsed books are appended, in server order.
            book.books.add(book1);
        }
        book.bookAdapter=new BookAdapter(book,book.books, book, book.bookRecycler);
        book.bookRecycler.setAdapter(book.bookAdapter);
        // CatWiseLoadMoreTask later reads this listener's category for further pages; for a
        // keyword search that is the query text, sent on as book_category.
        book.bookAdapter.setReloadListener(new CatWiseLoadMoreListener(this));
    }
}
