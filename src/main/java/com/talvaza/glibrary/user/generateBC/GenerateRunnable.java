/*
 * Deferred task for the "generate" mode of GenerateBarCode, posted on a Handler one second after
 * the progress dialog appears. It checks the book name already shown on screen, then encodes the
 * accession number and member id as 600 by 300 Code 128 barcodes into the activity's bitmap
 * fields. It then sets the matching texts and images, dismisses the dialog and reveals the main
 * layout.
 */
package com.talvaza.glibrary.user.generateBC;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

class GenerateRunnable implements Runnable {
          final GenerateBarCode activity;
          final ProgressDialog dialog;

          GenerateRunnable(GenerateBarCode activity, ProgressDialog dialog) {
          this.activity = activity;
          this.dialog = dialog;
        }

         public void run(){
              if(activity.bookNameView.getText().toString().trim().length()==0){
                  Toast.makeText(activity, "Book Name not found", Toast.LENGTH_SHORT).show();
              }
              else {
                  // If the first encode throws WriterException, the second is skipped, yet the
                  // texts and images below are still set from whatever bitmaps the fields hold.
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
