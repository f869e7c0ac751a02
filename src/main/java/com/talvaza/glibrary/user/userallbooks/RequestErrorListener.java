package com.talvaza.glibrary.user.userallbooks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a network or server failure, only the progress dialog is closed. The user sees no message.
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
    }
}
