/*
 * Uploads the book with its PDF off the main thread while a progress dialog blocks the screen,
 * then shows the server's reply and returns to ManageBook. onPreExecute and onPostExecute run on
 * the main thread before and after doInBackground, so the dialog already exists when it is
 * dismissed.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

@SuppressLint({"StaticFieldLeak"})
class AddBookUploadTask extends AsyncTask<Void, Void, String> {
    private ProgressDialog progressDialog;
    final AddBook addBook;

    AddBookUploadTask(AddBook addBook) {
        this.addBook = addBook;
    }

    @Override
    protected String doInBackground(Void... voidArr) {
        AddBook addBook = this.addBook;
        return addBook.uploadBookWithPdf(addBook.pdfPath);
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        this.progressDialog.dismiss();
        // The raw reply is shown whatever it says, and the screen moves to ManageBook in every
        // case.
        Toast.makeText(this.addBook, response, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this.addBook.getBaseContext(), ManageBook.class);
        this.addBook.startActivity(intent);
        this.addBook.finish();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The last two arguments, false and false, make the dialog determinate and not cancelable.
        this.progressDialog = ProgressDialog.show(this.addBook, "Uploading", "Please wait...", false, false);
    }
}
