package com.talvaza.glibrary.amodule.books.activity;

class AddBookDismissListener implements c.b.a.s.a_2 {
    final AddBook activity;

    AddBookDismissListener(AddBook addBook) {
        this.activity = addBook;
    }

    @Override
    public void a(c.b.a.x volleyError) {
        // On error, only closes the progress dialog; no message is shown.
        this.activity.progressDialog.dismiss();
    }
}
