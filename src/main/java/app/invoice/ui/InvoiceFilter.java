/*
 * Searches the adapter's filteredItems for invoices whose display name or invoice number contains
 * the query, ignoring case. It publishes the matches as the adapter's items and then refreshes
 * every row. performFiltering runs off the main thread and publishResults on it, as Android's
 * Filter arranges.
 */
package app.invoice.ui;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

class InvoiceFilter extends Filter {
    final InvoiceAdapter adapter;

    InvoiceFilter(InvoiceAdapter a) {
        this.adapter = a;
    }

    @Override
    protected Filter.FilterResults performFiltering(CharSequence charSequence) {
        String q = charSequence.toString();
        List<Invoice> resultList;
        if (q.isEmpty()) {
            // An empty query hands back the source list itself, so the cast in publishResults
            // needs filteredItems to be an ArrayList.
            resultList = this.adapter.filteredItems;
        } else {
            resultList = new ArrayList<>();
            for (Invoice inv : this.adapter.filteredItems) {
                if (inv.getDisplayPaid().toUpperCase().contains(q.toUpperCase())
                        || inv.getInvoiceNo().toLowerCase().contains(q.toLowerCase())) {
                    resultList.add(inv);
                }
            }
        }
        Filter.FilterResults results = new Filter.FilterResults();
        results.values = resultList;
        return results;
    }

    @Override
    protected void publishResults(CharSequence charSequence, Filter.FilterResults results) {
        this.adapter.items = (ArrayList<Invoice>)results.values;
        this.adapter.notifyDataSetChanged();
    }
}
