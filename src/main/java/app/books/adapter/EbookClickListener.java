/*
 * Opens the ViewEbook activity for one history item, passing the adapter's baseUrl joined to the
 * item's ebook file path as the "fileUrl" extra.
 */
package app.books.adapter;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.amodule.books.activity.ViewEbook;

class EbookClickListener implements View.OnClickListener {
    final BookAdapter adapter;
    final HistoryItem item;

    EbookClickListener(BookAdapter bookAdapter, HistoryItem item) {
        adapter = bookAdapter;
        this.item = item;
    }

    public void onClick(View view) {
        // Built at click time from plain concatenation with no separator added, so baseUrl must
        // end where the file path begins.
        String fullUrl = adapter.baseUrl + item.getEbookFile();

        Intent intent = new Intent(adapter.context, ViewEbook.class);
        intent.putExtra("fileUrl", fullUrl);

        adapter.context.startActivity(intent);
    }
}
