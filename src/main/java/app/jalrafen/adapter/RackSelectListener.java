/*
 * When tapped, reports the row's rack id and name to the adapter's selection callback. It does
 * nothing if no callback was supplied.
 */
package app.jalrafen.adapter;

import android.view.View;

class RackSelectListener implements View.OnClickListener {
    final RackAdapter rackAdapter;
    final RackItem rack;

    RackSelectListener(RackAdapter rackAdapter, RackItem rack) {
        this.rackAdapter = rackAdapter;
        this.rack = rack;
    }

    @Override
    public void onClick(View v) {
        if (rackAdapter.callback != null) {
            rackAdapter.callback.onSelected(rack.getId(), rack.getName());
        }
    }
}
