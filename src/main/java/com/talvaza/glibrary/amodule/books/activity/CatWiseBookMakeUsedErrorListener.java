/*
 * A Volley error handler that only closes ManageCatWiseBook's progress dialog. No message is shown
 * and the list is not reloaded.
 */
package com.talvaza.glibrary.amodule.books.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CatWiseBookMakeUsedErrorListener implements Response.ErrorListener {
    final ManageCatWiseBook manageCatWiseBook;

    CatWiseBookMakeUsedErrorListener(ManageCatWiseBook manageCatWiseBook) {
        this.manageCatWiseBook = manageCatWiseBook;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.manageCatWiseBook.progressDialog.dismiss();
    }
}
