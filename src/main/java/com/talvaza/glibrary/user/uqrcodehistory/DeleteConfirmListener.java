package com.talvaza.glibrary.user.uqrcodehistory;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;

/**
 * On "Yes", deletes the file on disk and restarts HistoryQRcode so the list is rescanned.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener listener;

    DeleteConfirmListener(DeleteClickListener deleteClickListener) {
        listener = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The toast appears after deletion and reports whether delete succeeded.
        // The cast to Activity below requires the adapter context to be an Activity. The row
        // position serves as the request code.
        String currentPath = listener.file.getPath();
        File file = new File(currentPath);
        if (!file.delete()) {
            Toast.makeText(listener.adapter.context,
                    listener.file.getName() + " could not be deleted.", Toast.LENGTH_SHORT).show();
            dialog.cancel();
            return;
        }
        Toast.makeText(listener.adapter.context,
                listener.file.getName() + " is deleted.", Toast.LENGTH_SHORT).show();

        // Reopen the history screen so the list is rebuilt
        Intent fileIntent = new Intent(listener.adapter.context, HistoryQRcode.class);
        ((Activity) listener.adapter.context).startActivityForResult(fileIntent, listener.position);
        ((Activity) listener.adapter.context).finish();
        dialog.cancel();

    }
}
