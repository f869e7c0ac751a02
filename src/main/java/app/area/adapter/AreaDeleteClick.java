/*
 * When the delete icon is tapped, passes the row's id and name to the adapter's listener; nothing
 * happens if no listener was given.
 */
package app.area.adapter;

import android.view.View;

class AreaDeleteClick implements View.OnClickListener {
    final AreaAdapter adapter;
    final AreaItem item;

    AreaDeleteClick(AreaAdapter adapter, AreaItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemAction(item.getId(), item.getName());
        }
    }
}
