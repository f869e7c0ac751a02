package app.gym.list;

import android.view.View;

/**
 * Radio-mode row tap: marks this row as the checked one, then refreshes every row.
 */
class PositionClickListener implements View.OnClickListener {
    final GymAdapter adapter;
    final int position;
    final Gym gym;

    PositionClickListener(GymAdapter adapter, int position, Gym gym) {
        this.adapter = adapter;
        this.position = position;
        this.gym = gym;
    }

    @Override
    public void onClick(View v) {
        adapter.checkedPosition = position;
        adapter.notifyItemRangeChanged(0, adapter.gyms.size());


        if (adapter.listener != null) {
            // Only the org id is meaningful on this path. The name is always empty and the
            // position always 0.
            adapter.listener.onAction(gym.getOrgId(), "", 0);
        }
    }
}
