package com.talvaza.glibrary.user.userallbooks;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a network or server failure, the progress dialog is closed and the user is told.
 */
class RequestErrorListener implements Response.ErrorListener
{
    final MemAllBooks books;
    final ProgressDialog dialog;

    RequestErrorListener(MemAllBooks books, ProgressDialog dialog)
    {
        this.books = books;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        dialog.dismiss();
        Toast.makeText(books, "Book could not be requested. Please try again.", Toast.LENGTH_LONG).show();
    }
}
