/*
 * Started shortly after RequestBookListener stores the book, it opens GenerateBarCode with the
 * catalogue Book and a manage value of generate.
 */
package com.talvaza.glibrary.user.bookdesc;

import android.content.Intent;

import com.talvaza.glibrary.user.generateBC.GenerateBarCode;

class OpenBarcodeTask implements Runnable{

    final RequestBookListener listener;

    OpenBarcodeTask(RequestBookListener d){
        listener = d;
    }

    @Override
    public void run() {
        // The listener serves only to reach the activity, used as both context and data source.
        Intent bcgen = new Intent(listener.activity,GenerateBarCode.class);
        bcgen.putExtra("bookDetails", listener.activity.bookDetails);
        bcgen.putExtra("manage","generate");
        listener.activity.startActivity(bcgen);
    }
}
