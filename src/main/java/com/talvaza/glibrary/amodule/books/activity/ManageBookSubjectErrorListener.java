/*
 * A failed request only closes ManageBook's progress dialog, and the user sees no message.
 */
package com.talvaza.glibrary.amodule.books.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ManageBookSubjectErrorListener implements Response.ErrorListener {
    final ManageBook manageBook;

    ManageBookSubjectErrorListener(ManageBook manageBook) {
        this.manageBook = manageBook;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.manageBook.progressDialog.dismiss();
    }
}
