/*
 * Closes the progress dialog when the add or update call fails; nothing else is shown, so the form
 * stays open for another try.
 */
package com.talvaza.glibrary.amodule.bookshelf.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddShelfErrorListener implements Response.ErrorListener {
    final AddBShelf activity;

    AddShelfErrorListener(AddBShelf activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
    }
}
