/*
 * Handles the popup's delete entry. It closes the adapter's current popup, then, if a listener is
 * set, reports the gym's org id, its selected name and the position taken from the popup's offset.
 */
package app.gym.list;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final GymAdapter adapter;
    final Gym gym;
    final int position;

    PopupDismissClickListener(GymAdapter adapter, Gym gym, int position) {
        this.adapter = adapter;
        this.gym = gym;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.popupWindow.dismiss();
        if (adapter.listener != null)
            adapter.listener.onAction(gym.getOrgId(), gym.getSelectedLibName(), position);
    }
}
