/*
 * Shows a short "coming soon" toast for a fine row's print button, using the adapter's context;
 * nothing is printed.
 */
package app.fine.records;

import android.view.View;
import android.widget.Toast;

class PrintListener implements View.OnClickListener {
    final FineRecordAdapter adapter;

    PrintListener(FineRecordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.context, "Coming Soon print", Toast.LENGTH_SHORT).show();
    }
}
