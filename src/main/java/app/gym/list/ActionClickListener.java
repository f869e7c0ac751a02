/*
 * Shows the edit/delete popup for a gym row when the stored user permissions contain the
 * add_org_details entry. Otherwise it shows a short permission-required toast.
 */
package app.gym.list;

import android.view.View;
import android.widget.Toast;

import com.talvaza.glibrary.R;

class ActionClickListener implements View.OnClickListener {
    final GymAdapter adapter;
    final GymAdapter.GymViewHolder holder;
    final int position;
    final Gym gym;

    ActionClickListener(GymAdapter adapter, GymAdapter.GymViewHolder holder, int position, Gym gym) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.gym = gym;
    }

    @Override
    public void onClick(View v) {
        // The test looks for the entry with a comma on each side, so it only matches when the
        // permission string has commas around it.
        if (adapter.userPermission.contains(",add_org_details,")) {
            adapter.showActionPopup(adapter.context, holder.actionAddress, position,gym);
        } else
            Toast.makeText(adapter.context, adapter.context.getString(R.string.perm_req), Toast.LENGTH_SHORT).show();

    }
}
