/*
 * Handles a tap on a sub permission checkbox: it toggles the show and hide icons, rebuilds that
 * row's child grid, and reports the sub id through SubPermAdapter's callback with "1" when checked
 * or "0" when unchecked. The grid is built only when the item has a non-null child list and a flag
 * of "1". Otherwise both icons are hidden and the previous grid stays. Each new ChildPermAdapter
 * replaces SubPermAdapter.childAdapter and receives the sub item's name as its parentId.
 */
package app.permission;

import android.view.View;
import android.widget.CompoundButton;

class SubHeadCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SubPermAdapter adapter;

    final SubPermAdapter.SubViewHolder holder;

    final SubPermission item;

    SubHeadCheckListener(SubPermAdapter adapter, SubPermAdapter.SubViewHolder holder, SubPermission item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            holder.showIcon.setVisibility(View.GONE);
            holder.hideIcon.setVisibility(View.VISIBLE);
            if (item.getChildItems() != null && item.getFlag().equals("1")) {
                // Mode 1 children bind as checked and report "1" through
                // SubPermAdapter.onChildChanged, which forwards the report upward.
                adapter.childAdapter = new ChildPermAdapter(adapter.context, item.getChildItems(), 1, item.getName(), adapter, adapter.selectedIds);
                holder.childRecycler.setAdapter(adapter.childAdapter);
            } else {
                holder.showIcon.setVisibility(View.GONE);
                holder.hideIcon.setVisibility(View.GONE);
            }
            if (adapter.callback != null) {

                adapter.callback.onSubChanged(item.getId(), "0", "1");
            }

        } else {
            holder.showIcon.setVisibility(View.VISIBLE);
            holder.hideIcon.setVisibility(View.GONE);
            if (item.getChildItems() != null && item.getFlag().equals("1")) {
                adapter.childAdapter = new ChildPermAdapter(adapter.context, item.getChildItems(), 0, item.getName(), adapter, adapter.selectedIds);
                holder.childRecycler.setAdapter(adapter.childAdapter);
            } else {
                holder.showIcon.setVisibility(View.GONE);
                holder.hideIcon.setVisibility(View.GONE);
            }
            if (adapter.callback != null) {
                adapter.callback.onSubChanged(item.getId(), "0", "0");
            }

        }
    }
}
