/*
 * Keeps the adapter's selectedGyms list in step with one gym's checkbox. After every change it
 * saves the whole list as the "aGyms" string set in "assignedGym".
 */
package app.gym.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import java.util.HashSet;
import java.util.Set;

class GymCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final GymAdapter adapter;
    final Gym gym;

    GymCheckChangeListener(GymAdapter adapter, Gym gym) {
        this.adapter = adapter;
        this.gym = gym;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking adds the id without looking for an existing copy, and unchecking removes one
        // occurrence. Copying into the set then removes duplicates.
        if (isChecked)
            adapter.selectedGyms.add(gym.getOrgId());
        else
            adapter.selectedGyms.remove(gym.getOrgId());

        Set<String> gSet = new HashSet<>();
        gSet.addAll(adapter.selectedGyms);

        SharedPreferences pref = adapter.context.getSharedPreferences("assignedGym", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putStringSet("aGyms", gSet);
        editor.apply();
        editor.commit();
    }
}
