package com.talvaza.glibrary.amodule.books.activity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * POSTs a delete for one book. The form fields are built only when getParams() runs, so libraryId and
 * userId are read from the activity at send time, not at construction.
 */
class DeleteBookRequest extends StringRequest {
    final ManageBook manageBook;
    DeleteBookRequest(ManageBook actionActivity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, String actionId) {
        super(method, url, responseListener, errorListener);
        this.manageBook = actionActivity;
        deleteId = actionId;
    }

    final String deleteId;
    @Override
    protected Map<String, String> getParams() {
        HashMap param = new HashMap();
        // The id passed to the constructor, sent under the key "delete".
        param.put("delete", deleteId);
        param.put("libid", manageBook.libraryId);
        param.put("log_by", manageBook.userId);
        return param;
    }
}
