/*
 * Builds a Volley string request whose form parameters describe one book request. requestBook in
 * MemAllBooks creates it with POST, the book and the date, and Volley reads the parameters through
 * getParams when it writes the body.
 */
package com.talvaza.glibrary.user.userallbooks;

import app.books.list.Book;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class BookRequestAddRequest extends StringRequest {
    final MemAllBooks books;
    final Book book;
    final String date;

    BookRequestAddRequest(MemAllBooks books, 
						  int method,
						  String url,
						  Response.Listener<String> responseListener,
						  Response.ErrorListener errorListener,
						  Book book,
						  String date) {
		super(method, url, responseListener, errorListener);
		this.books = books;
		this.book = book;
		this.date = date;
	    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("book_id", book.getBookId());
        // Category and accession number are joined with no separator, e.g. category "REF" and
        // number "12" give "REF12".
        map.put("book_acc", book.getCategory() + book.getAccNo());
        // The member id comes from the activity, which read it from the userappSession preferences
        // in onCreate.
        map.put("mem_id", books.mem_id);
        map.put("date", date);
        return map;
    }
}
