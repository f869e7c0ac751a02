/*
 * Reacts to a head permission checkbox tap by rebuilding that row's sub permission list and
 * reporting the head id to the head callback, with "1" when checked or "0" when unchecked. A flag
 * of "0" means there is no sub list, so both icons stay hidden and the list is left alone. Each
 * new SubPermAdapter also replaces HeadPermAdapter.subAdapter.
 */
package app.permission;

import android.view.View;
import android.widget.CompoundButton;

class HeadCheckListener implements CompoundButton.OnCheckedChangeListener {
    final HeadPermAdapter adapter;
    final HeadPermAdapter.HeadViewHolder holder;
    final HeadPermission item;

    HeadCheckListener(HeadPermAdapter headPermAdapter, HeadPermAdapter.HeadViewHolder headViewHolder, HeadPermission headPermission) {
        this.adapter = headPermAdapter;
        this.holder = headViewHolder;
        this.item = headPermission;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            holder.showIcon.setVisibility(View.GONE);
            holder.hideIcon.setVisibility(View.GONE);
            if (!item.getFlag().equals("0")) {
                holder.hideIcon.setVisibility(View.VISIBLE);

                // Mode 1 shows the sub rows checked, and each one reports "1" through
                // HeadPermAdapter.onSubChanged as it is bound, so checking a head also selects its
                // bound sub permissions.
                adapter.subAdapter = new SubPermAdapter(adapter.context, item.getSubItems(), 1, "", adapter, adapter.selectedIds);
                holder.subRecycler.setAdapter(adapter.subAdapter);
            }
            if (adapter.callback != null) {
                adapter.callback.onHeadChanged(item.getId(), "0", "1");
            }
        } else {

            holder.showIcon.setVisibility(View.GONE);
            holder.hideIcon.setVisibility(View.GONE);
            if (!item.getFlag().equals("0")) {
                holder.showIcon.setVisibility(View.VISIBLE);
                // Mode 0 hides the sub rows, and each row it binds reports "0".
                adapter.subAdapter = new SubPermAdapter(adapter.context, item.getSubItems(), 0, "", adapter, adapter.selectedIds);
                holder.subRecycler.setAdapter(adapter.subAdapter);

            }
            if (adapter.callback != null) {
                adapter.callback.onHeadChanged(item.getId(), "0", "0");
            }

        }
    }
}
