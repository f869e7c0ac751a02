/*
 * Click handler that passes its row's member type id and name to the adapter's GymSelectListener;
 * a null listener makes the click do nothing.
 */
package app.membertype.manage;

import android.view.View;

class DeleteMemberTypeClickListener implements View.OnClickListener {
    final MemberTypeAdapter adapter;
    final MemberType item;

    DeleteMemberTypeClickListener(MemberTypeAdapter adapter, MemberType item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onAction(this.item.getId(), this.item.getName());
        }
    }
}
