/*
 * Each tap builds a new ImageView and dialog from the adapter's context, showing the image decoded
 * from the entry's path under the entry's name.
 */
package com.talvaza.glibrary.user.uqrcodehistory;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

/**
 * Tapping a file name shows that saved image in a dialog.
 */
class FileNameClickListener implements View.OnClickListener {
    final HistoryAdapter adapter;
    final QRFileEntry file;

    FileNameClickListener(HistoryAdapter historyAdapter, QRFileEntry qrFileEntry) {
        adapter = historyAdapter;
        file = qrFileEntry;
    }

    @Override
    public void onClick(View v) {
        ImageView imageView = new ImageView(adapter.context);
        imageView.setAdjustViewBounds(true);
        // decodeFile gives null for an unreadable file, and the dialog then opens with no picture.
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        // The adapter's builder field is replaced on every tap.
        adapter.dialogBuilder = new AlertDialog.Builder(adapter.context);
        adapter.dialogBuilder.setTitle(file.getName());
        adapter.dialogBuilder.setView(imageView);
        // A null listener means the button only dismisses the dialog.
        adapter.dialogBuilder.setPositiveButton("Close", null);
        adapter.dialogBuilder.create().show();
    }
}
