package com.talvaza.glibrary.amodule.books.activity;

class ManageCatWiseBookUnblockErrorListener implements c.b.a.s.a_2 {
    final ManageCatWiseBook book;

    ManageCatWiseBookUnblockErrorListener(ManageCatWiseBook book) {
        this.book= book;
    }

    @Override
    public void a(c.b.a.x error) {
       // Only closes the dialog. No message is shown and the list is not reloaded.
       book.progressDialog.dismiss();
    }
}
