/*
 * Deferred task that fills the barcode screen for a book opened from the cart. GenerateBarCode
 * posts it on a Handler one second after showing a progress dialog. When it runs, it reads the
 * book name already set on screen and encodes the accession number and member id as 600 by 300
 * Code 128 barcodes into the activity's shared bitmap fields. It then shows the barcodes with
 * their texts, and only after that dismisses the dialog and reveals the main layout.
 */
package com.talvaza.glibrary.user.generateBC;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

   class CartRunnable implements Runnable {
        final GenerateBarCode activity;
        final ProgressDialog dialog;
        CartRunnable(GenerateBarCode activity, ProgressDialog dialog)
        {
            this.activity = activity;
            this.dialog = dialog;
        }

       public void run()
       {
           // A blank or whitespace-only book name only shows a toast: nothing is encoded, and the
           // dialog and hidden layout are left as they are.
           if(activity.bookNameView.getText().toString().trim().length()==0){
               Toast.makeText(activity, "Book Name not found", Toast.LENGTH_SHORT).show();
           }
           else {
               // A thrown WriterException stops further encoding, but the text, images and layout are still
               // updated below.
               try {
                   activity.accNoBitmap = GenerateBarCode.encodeBarcode(activity.accessionNo, BarcodeFormat.CODE_128, 600, 300);
                   activity.memberIdBitmap = GenerateBarCode.encodeBarcode(activity.memberId, BarcodeFormat.CODE_128, 600, 300);
               } catch (WriterException e) {
                   e.printStackTrace();
               }
               activity.memberIdView.setText(activity.memberId);
               activity.accNoView.setText(activity.accessionNo);
               activity.qrCodeView.setImageBitmap(activity.accNoBitmap);
               activity.memberIdImage.setImageBitmap(activity.memberIdBitmap);
               dialog.dismiss();
               activity.mainLayout.setVisibility(View.VISIBLE);
           }
       }
    }
