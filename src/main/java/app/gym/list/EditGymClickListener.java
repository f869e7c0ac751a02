/*
 * Handles the popup's edit entry by closing the adapter's current popup and opening the
 * organization detail screen, with the tapped gym passed as the serializable "gymDetails" extra.
 */
package app.gym.list;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.amodule.library.activity.OrganizationDetail;

class EditGymClickListener implements View.OnClickListener {
    final GymAdapter adapter;
    final Gym gym;

    EditGymClickListener(GymAdapter adapter, Gym gym) {
        this.adapter = adapter;
        this.gym = gym;
    }

    @Override
    public void onClick(View v) {

        adapter.popupWindow.dismiss();
        Intent intent = new Intent(adapter.context, OrganizationDetail.class);
        intent.putExtra("gymDetails", gym);
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the adapter's context is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);

    }
}
