/*
 * Reports a tap on one child permission checkbox to the owning ChildPermAdapter's callback. It
 * sends the child's id with "1" when checked or "0" when unchecked, and sends nothing if the
 * adapter has no callback.
 */
package app.permission;

import android.widget.CompoundButton;

class ChildCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ChildPermAdapter adapter;

    final ChildPermission item;

    ChildCheckListener(ChildPermAdapter permAdapter, ChildPermission item) {
        this.adapter = permAdapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (adapter.callback != null) {
                adapter.callback.onChildChanged(item.getId(), "0", "1");
            }


        } else {
            if (adapter.callback != null) {
                adapter.callback.onChildChanged(item.getId(), "0", "0");
            }

        }
    }
}
