/*
 * Submit handler of the library-picking dialog. It reads the ids stored under "aGyms" in the
 * "assignedGym" preferences and passes them to VendorAdapter.allotGyms, or asks the user to pick
 * one when none are stored.
 */
package app.vendor;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class AssignGymClickListener implements View.OnClickListener {
    final VendorAdapter adapter;
    final Vendor vendor;
    final Dialog dialog;

    AssignGymClickListener(VendorAdapter adapter, Vendor vendor, Dialog dialog) {
        this.adapter = adapter;
        this.vendor = vendor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Set<String> selectedSet = new HashSet<>();
        SharedPreferences preferences = adapter.context.getSharedPreferences("assignedGym", Context.MODE_PRIVATE);
        // A missing key returns the empty default set, which takes the toast branch.
        selectedSet = preferences.getStringSet("aGyms", selectedSet);
        List<String> list = new ArrayList<>(selectedSet);
        if (list.size() > 0) {
            // allotGyms also dismisses this dialog once the request is queued.
            adapter.allotGyms(vendor.getVendorId(), selectedSet, dialog);
        } else {
            Toast.makeText(adapter.context, "Please select a library", Toast.LENGTH_SHORT).show();
        }
    }
}
