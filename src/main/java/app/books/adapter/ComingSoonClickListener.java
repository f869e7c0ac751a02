/*
 * Click listener that only shows a short "coming soon" toast, using the adapter's context.
 */
package app.books.adapter;

import android.view.View;
import android.widget.Toast;

class ComingSoonClickListener implements View.OnClickListener {
    final BookAdapter adapter;

    ComingSoonClickListener(BookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.context, "coming soon", Toast.LENGTH_SHORT).show();
    }
}
