package app.books.list;

import android.app.ProgressDialog;

class BookRequestErrorListener implements c.b.a.s.a_2 {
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
    public void a(c.b.a.x error) {
        dialog.dismiss();
    }
}
