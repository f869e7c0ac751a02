/*
 * Radio button handler that records the clicked row as the single selection, rebinds every row so
 * only that row stays checked, and reports the user's tid to selectListener.
 */
package app.usermgt;

import android.view.View;

class RadioClickListener implements View.OnClickListener {
    final UserAdapter adapter;
    final int position;
    final User user;

    RadioClickListener(UserAdapter adapter, int position, User user) {
        this.adapter = adapter;
        this.position = position;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;

        adapter.notifyItemRangeChanged(0, adapter.users.size());

        if (adapter.selectListener != null) {
            adapter.selectListener.onSelect(user.getTid(), "");
        }
    }
}
