/*
 * Submit action of the library selector dialog: it reads the ids stored under "aGyms" in the
 * "assignedGym" preferences and passes them to UserAdapter.allotLibs, or asks the user to pick a
 * library when none are stored.
 */
package app.usermgt;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class AssignClickListener implements View.OnClickListener {
    final UserAdapter adapter;
    final User user;
    final Dialog dialog;

    AssignClickListener(UserAdapter adapter, User user, Dialog dialog) {
        this.adapter = adapter;
        this.user = user;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Set<String> libSet = new HashSet<>();
        SharedPreferences sharedPreferences = adapter.context.getSharedPreferences("assignedGym", Context.MODE_PRIVATE);
        // showGymSelector clears these preferences before the dialog opens, so only picks stored
        // since then are found; a missing set reads as null.
        libSet = sharedPreferences.getStringSet("aGyms", null);
        if (libSet == null) {
            libSet = new HashSet<>();
        }
        List<String> idList = new ArrayList<>(libSet);
        if (idList.size() > 0) {
            adapter.allotLibs(user.getTid(), libSet, dialog);
        } else {
            Toast.makeText(adapter.context, "Please select a library", Toast.LENGTH_SHORT).show();
        }
    }
}
