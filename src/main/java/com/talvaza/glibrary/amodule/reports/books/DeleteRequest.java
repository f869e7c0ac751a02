/*
 * String request whose form body carries one field, "delete", set to the book id given at
 * construction.
 */
package com.talvaza.glibrary.amodule.reports.books;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class DeleteRequest extends StringRequest {

    final ManageBookReport report;
    final String bookId;

    DeleteRequest(ManageBookReport report,int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,String bookId){
        super(method,url,listener,errorListener);
        this.report = report;
        this.bookId = bookId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Volley reads these params to build the body, since deleteBook sends this request as
        // POST.
        params.put("delete", this.bookId);
        return params;
    }
}
