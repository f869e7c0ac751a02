/*
 * Handles the selector's submit button: it reads the library ids stored under "aGyms" in the
 * "assignedGym" preferences and passes them with the area id to allotLibraries, or shows a toast
 * if none are stored.
 */
package app.area.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class AreaAssignConfirmClick implements View.OnClickListener {
    final AreaAdapter adapter;
    final AreaItem item;
    final Dialog dialog;

    AreaAssignConfirmClick(AreaAdapter adapter, AreaItem item, Dialog dialog) {
        this.adapter = adapter;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Set<String> selectedLibs = new HashSet<>();
        SharedPreferences prefs = adapter.context.getSharedPreferences("assignedGym", Context.MODE_PRIVATE);
        // getStringSet returns the null default when nothing is stored, for example just after
        // showSelectorDialog cleared the file, and that case ends in the toast.
        selectedLibs = prefs.getStringSet("aGyms", null);
        List<String> libList = selectedLibs != null ? new ArrayList<>(selectedLibs) : new ArrayList<String>();
        if (libList.size() > 0) {
            adapter.allotLibraries(item.getId(), selectedLibs, dialog);
        } else {
            Toast.makeText(adapter.context, "Please select a library", Toast.LENGTH_SHORT).show();
        }
    }
}
