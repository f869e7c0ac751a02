package com.talvaza.glibrary.amodule.books.activity;

class ManageBookVoidErrorListener implements c.b.a.s.a_2 {
    final ManageBook book;

    ManageBookVoidErrorListener(ManageBook book) {
        this.book=book;
    }

    @Override
    public void a(c.b.a.x error) {
        // Only closes the dialog. No message is shown and the list is not reloaded.
        book.progressDialog.dismiss();
    }
}
