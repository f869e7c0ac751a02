package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs a delete for one book. The form fields are built only when q() runs, so libraryId and
 * userId are read from the activity at send time, not at construction.
 */
class DeleteBookRequest extends c.b.a.a.o {
    final ManageBook manageBook;
    DeleteBookRequest(ManageBook actionActivity, int method, String url, c.b.a.s.b_2 responseListener, c.b.a.s.a_2 errorListener, String actionId) {
        super(method, url, responseListener, errorListener);
        this.manageBook = actionActivity;
        deleteId = actionId;
    }

    final String deleteId;
    @Override
    protected Map<String, String> q() {
        HashMap param = new HashMap();
        // The id passed to the constructor, sent under the key "delete".
        param.put("delete", deleteId);
        param.put("libid", manageBook.libraryId);
        param.put("log_by", manageBook.userId);
        return param;
    }
}
