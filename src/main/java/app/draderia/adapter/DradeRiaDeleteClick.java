/*
 * When the delete icon is tapped, passes the category's getAlias() value and name to the adapter's
 * listener; nothing happens if no listener was given.
 */
package app.draderia.adapter;

import android.view.View;

class DradeRiaDeleteClick implements View.OnClickListener {
    final DradeRiaAdapter adapter;
    final DradeRiaItem item;

    DradeRiaDeleteClick(DradeRiaAdapter adapter, DradeRiaItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemAction(item.getAlias(), item.getName());
        }
    }
}
