package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;

class ManageCatWiseBookIdRequest extends c.b.a.a.o {
    final ManageCatWiseBook book;

    final String categoryId;

    ManageCatWiseBookIdRequest(ManageCatWiseBook book, int method, String url, c.b.a.s.b_2<String> listener, c.b.a.s.a_2 errorListener, String categoryId) {
        super(method, url, listener, errorListener);
        this.book=book;
        this.categoryId=categoryId;
    }

    //This is the part where you can assign the parameters
    @Override
    protected Map<String, String> q() {
        // Built each time this runs. libid and log_by are read from the screen then; id was fixed
        // at construction.
        Map<String, String> params = new HashMap<>();
        params.put("id", categoryId);
        params.put("libid", book.libraryId);
        params.put("log_by",  book.logBy);
        return params;
    }

}
