/*
 * A Volley error handler that only dismisses ManageBook's progress dialog. The list is not
 * refreshed and no message is shown.
 */
package com.talvaza.glibrary.amodule.books.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ManageBookReloadErrorListener implements Response.ErrorListener {
    final ManageBook manageBook;

    ManageBookReloadErrorListener(ManageBook manageBook) {
        this.manageBook = manageBook;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.manageBook.progressDialog.dismiss();
    }
}
