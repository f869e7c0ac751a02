/*
 * Filters the history list by file name for HistoryAdapter. performFiltering matches names against
 * the typed text over the adapter's full list, and publishResults swaps the matches into the
 * adapter's displayed list and redraws.
 */
package com.talvaza.glibrary.user.uqrcodehistory;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

class FileNameFilter extends Filter {
    final HistoryAdapter adapter;

    FileNameFilter(HistoryAdapter historyAdapter) {
        adapter = historyAdapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        List<QRFileEntry> result;
        if (!charString.isEmpty()) {
            List<QRFileEntry> filteredList = new ArrayList<>();
            for (QRFileEntry file : adapter.filteredFiles) {
                // Case-insensitive substring match, so typing "qr" keeps "Book_QR.jpg".
                if (file.getName().toUpperCase().contains(charString.toUpperCase()) ||
                        file.getName().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(file);
                }
            }
            // files is set only in publishResults, on the UI thread.
            result = filteredList;
        } else {
            // Empty text restores the full list.
            result = adapter.filteredFiles;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // With the lists built here and in HistoryQRcode the value is an ArrayList, so this cast
        // holds.
        adapter.files = (ArrayList<QRFileEntry>) results.values;
        adapter.notifyDataSetChanged();
    }
}
