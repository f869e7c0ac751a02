/*
 * Handles the "Yes" button of the delete dialog by calling deleteBook with the book id captured
 * when the dialog was built.
 */
package com.talvaza.glibrary.amodule.reports.books;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener{

    final ManageBookReport report;
    final String bookId;

    DeleteConfirmListener(ManageBookReport report,String bookId){
        this.report = report;
        this.bookId = bookId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.report.deleteBook(bookId);
    }
}
