/*
 * Filter that narrows the adapter's allItems to those whose title contains the typed text,
 * ignoring case, and hands the result to the adapter. performFiltering builds the list, and
 * publishResults installs it and refreshes the view.
 */
package app.itemlist;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

class ItemFilter extends Filter {
    final ItemAdapter adapter;

    ItemFilter(ItemAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String filteredString = constraint.toString();
        FilterResults results = new FilterResults();
        List<Item> shownItems;
        
        // An empty query passes allItems itself, not a copy.
        if (filteredString.isEmpty()) {
            shownItems = adapter.allItems;
        } else {
            List<Item> filteredList = new ArrayList<>();
            for (Item movie : adapter.allItems) {
                // Comparing in both upper and lower case makes the match case-insensitive; for
                // example, "har" matches the title "Harbour".
                if (movie.getTitle().toUpperCase().contains(filteredString.toUpperCase()) || movie.getTitle().toLowerCase().contains(filteredString.toLowerCase())) {
                    filteredList.add(movie);
                }
            }
            shownItems = filteredList;
        }
        // The results carry the chosen list; the adapter takes it in publishResults.
        results.values = shownItems;
        return results;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Runs on the UI thread after performFiltering; notifyDataSetChanged redraws every row
        // from the new list.
        adapter.shownItems = (ArrayList<Item>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
