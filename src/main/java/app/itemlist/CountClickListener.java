/*
 * Click handler for a row's checkbox that keeps the adapter's running total of counts for checked
 * rows and reports it to the adapter's listener.
 */
package app.itemlist;

import android.view.View;

class CountClickListener implements View.OnClickListener {
    final ItemAdapter adapter;
    final ItemAdapter.ItemViewHolder holder;
    final Item item;

    CountClickListener(ItemAdapter adapter, ItemAdapter.ItemViewHolder holder, Item item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The click arrives after the checkbox has toggled, so isChecked is the new state.
        // Example: checking rows with counts "3" and "5" gives 8, and unchecking the "3" row
        // leaves 5.
        if (holder.checkBox.isChecked()) {
            // count must be a decimal integer string, or parseInt throws NumberFormatException.
            int countValue = Integer.parseInt(item.getCount());
            adapter.total += countValue;
        } else {
            int countValue = Integer.parseInt(item.getCount());
            adapter.total -= countValue;
        }

        // With no listener, only total changes.
        if (adapter.listener != null) {
            adapter.listener.onCountChanged(String.valueOf(adapter.total));
        }
    }
}
