/*
 * Reports the clicked user's tid and name to the adapter's selectListener; UserAdapter attaches it
 * to the delete icon.
 */
package app.usermgt;

import android.view.View;

class SelectLibListener implements View.OnClickListener {
    final UserAdapter adapter;
    final User user;

    SelectLibListener(UserAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectListener != null) {
            adapter.selectListener.onSelect(user.getTid(), user.getName());
        }
    }
}
