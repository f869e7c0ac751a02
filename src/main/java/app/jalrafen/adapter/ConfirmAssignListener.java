/*
 * Submit handler of the assignment dialog. It reads the library ids saved under "aGyms" in the
 * "assignedGym" preferences, and if at least one is there, asks the adapter to allot them to this
 * rack.
 */
package app.jalrafen.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

class ConfirmAssignListener implements View.OnClickListener {
    final RackAdapter rackAdapter;
    final RackItem rack;
    final Dialog dialog;

    ConfirmAssignListener(RackAdapter rackAdapter, RackItem rack, Dialog dialog) {
        this.rackAdapter = rackAdapter;
        this.rack = rack;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Set<String> selectedLibraries = new HashSet<>();
        SharedPreferences savedSet = rackAdapter.context.getSharedPreferences("assignedGym", Context.MODE_PRIVATE);
        // An empty set is the default, so a missing key counts as no selection and leads to the
        // "Please select a library" toast.
        selectedLibraries = savedSet.getStringSet("aGyms", selectedLibraries);
        ArrayList<String> selectedList = new ArrayList<>(selectedLibraries);
        if (selectedList.size() > 0) {
            rackAdapter.allotLibraries(rack.getId(), selectedLibraries, dialog);
        } else {
            Toast.makeText(rackAdapter.context, "Please select a library", Toast.LENGTH_SHORT).show();
        }
    }
}
