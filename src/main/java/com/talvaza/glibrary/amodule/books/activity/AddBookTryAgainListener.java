package com.talvaza.glibrary.amodule.books.activity;

import android.widget.Toast;

class AddBookTryAgainListener implements c.b.a.s.a_2 {
    final AddBook activity;

    AddBookTryAgainListener(AddBook addBook) {
        this.activity = addBook;
    }

    @Override
    public void a(c.b.a.x volleyError) {
        // On failure, closes the progress dialog before showing a short Try Again toast.
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity, "Try Again", 0).show();
    }
}
