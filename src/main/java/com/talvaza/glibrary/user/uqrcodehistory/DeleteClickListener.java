/*
 * Shows a Yes/No confirmation dialog when a history row's delete icon is tapped. The listener
 * keeps the row's adapter, file entry and position, and DeleteConfirmListener reads them through
 * it to delete the file and reopen the list.
 */
package com.talvaza.glibrary.user.uqrcodehistory;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final HistoryAdapter adapter;
    final QRFileEntry file;
    final int position;

    DeleteClickListener(HistoryAdapter historyAdapter, QRFileEntry qrFileEntry, int position) {
        adapter = historyAdapter;
        file = qrFileEntry;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The builder is stored on the adapter and replaced on every tap.
        adapter.dialogBuilder = new AlertDialog.Builder(adapter.context);
        adapter.dialogBuilder.setTitle("Delete\n" + file.getName());
        adapter.dialogBuilder.setPositiveButton("Yes", new DeleteConfirmListener(this));
        adapter.dialogBuilder.setNegativeButton("No", new DeleteCancelListener(DeleteClickListener.this));
        adapter.dialogBuilder.create().show();
    }
}
