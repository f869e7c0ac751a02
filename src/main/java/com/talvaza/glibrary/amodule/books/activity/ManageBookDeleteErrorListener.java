/*
 * A failed request only closes ManageBook's progress dialog. No message is shown.
 */
package com.talvaza.glibrary.amodule.books.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ManageBookDeleteErrorListener implements Response.ErrorListener {
    final ManageBook manageBook;

    ManageBookDeleteErrorListener(ManageBook manageBook) {
        this.manageBook = manageBook;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.manageBook.progressDialog.dismiss();
    }
}
