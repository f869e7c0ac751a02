/*
 * In main and manage modes, makes the tapped gym the current one. It sets the adapter's
 * selectedPosition, rebinds every row, saves the gym's position, name, org id, selected name and
 * image, and opens the main screen with act "splesh". In other modes a tap does nothing.
 */
package app.gym.list;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

class SelectGymClickListener implements View.OnClickListener {
    final GymAdapter adapter;
    final int position;
    final SharedPreferences preferences;
    final Gym gym;

    SelectGymClickListener(GymAdapter adapter, int position, SharedPreferences preferences, Gym gym) {
        this.adapter = adapter;
        this.position = position;
        this.preferences = preferences;
        this.gym = gym;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mode.equalsIgnoreCase("main") || adapter.mode.equalsIgnoreCase("manage")) {
            adapter.selectedPosition = position;
            // The rebind makes onBindViewHolder uncheck the previous radio and check this one.
            adapter.notifyItemRangeChanged(0, adapter.gyms.size());


            SharedPreferences.Editor editor = preferences.edit();

            editor.putString("position", String.valueOf(position));
            editor.putString("libName", gym.getLibName());
            editor.putString("selectedorgId", gym.getOrgId());
            editor.putString("selectedlibName", gym.getSelectedLibName());
            editor.putString("selectedlibImg", gym.getLibImage());

            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();

            Intent intent = new Intent(adapter.context, MainActivity.class);
            intent.putExtra("act", "splesh");
            adapter.context.startActivity(intent);
        }
    }
}
