package app.books.list;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class BookRequest extends StringRequest {
    final BooksFragment activity;
    final Book book;
    final String date;

    BookRequest(BooksFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Book issuedBook, String pickedDate) {
        super(method, url, listener, errorListener);
        activity = fragment;
        book = issuedBook;
        date = pickedDate;
    }

    /**
     * Parameters sent with the request. book_acc joins category and accession number with no
     * separator, matching the adapter's text: "B" and "102" give "B102". date is sent exactly as
     * passed in.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("book_id", book.getBookId());
        params.put("book_acc", book.getCategory() + book.getAccNo());
        params.put("mem_id", activity.memberId);
        params.put("date", date);
        return params;
    }
}
