/*
 * Opens the GenerateBarCode screen for one book when a row's button is tapped, passing the book
 * under "bookDetails" plus a "manage" marker, and starts it from the adapter's context.
 */
package com.talvaza.glibrary.user.umangbarcode;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.user.generateBC.GenerateBarCode;

class BarcodeOpenListener implements View.OnClickListener {
    final BarcodeAdapter adapter;
    final BookItem book;

    BarcodeOpenListener(BarcodeAdapter barcodeAdapter, BookItem book) {
        adapter = barcodeAdapter;
        this.book = book;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, GenerateBarCode.class);
        intent.putExtra("bookDetails",book);
        intent.putExtra("manage", "manage");
        adapter.context.startActivity(intent);
    }
}
