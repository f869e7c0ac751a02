package app.books.list;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.app.ProgressDialog;

class BookRequestErrorListener implements Response.ErrorListener {
    final BooksFragment activity;
    final ProgressDialog dialog;

    BookRequestErrorListener(BooksFragment fragment, ProgressDialog progressDialog) {
        activity = fragment;
        dialog = progressDialog;
    }

    /**
     * Only closes the progress dialog, so the user gets no message.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
    }
}
