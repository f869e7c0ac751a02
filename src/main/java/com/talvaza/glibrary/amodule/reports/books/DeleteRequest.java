package com.talvaza.glibrary.amodule.reports.books;

import java.util.HashMap;
import java.util.Map;

/**
 * The map returned below holds a single entry, key "delete" with the book id; the type comes from
 * the URL query.
 */
class DeleteRequest extends c.b.a.a.o {

    final ManageBookReport report;
    final String bookId;

    DeleteRequest(ManageBookReport report,int method, String url, c.b.a.s.b_2<String> listener, c.b.a.s.a_2 errorListener,String bookId){
        super(method,url,listener,errorListener);
        this.report = report;
        this.bookId = bookId;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        params.put("delete", this.bookId);
        return params;
    }
}
