/*
 * Submit handler for the selection dialog: it reads the "aGyms" set from the "assignedGym"
 * preferences, which showGymDialog clears before opening, and passes it to allotGyms with the
 * row's id and the dialog.
 */
package app.membertype.manage;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

class AssignGymConfirmClickListener implements View.OnClickListener {
    final MemberTypeAdapter adapter;
    final MemberType item;
    final Dialog dialog;

    AssignGymConfirmClickListener(MemberTypeAdapter adapter, MemberType item, Dialog dialog) {
        this.adapter = adapter;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        new HashSet<>();
        Set<String> gymSet = this.adapter.context.getSharedPreferences("assignedGym", Context.MODE_PRIVATE).getStringSet("aGyms", null);
        // A missing set (null) and an empty one both fall through to the prompt, so allotGyms
        // never gets an empty selection.
        if (gymSet != null && new ArrayList<>(gymSet).size() > 0) {
            this.adapter.allotGyms(this.item.getId(), gymSet, this.dialog);
        } else {
            Toast.makeText(this.adapter.context, "Please select a library", Toast.LENGTH_SHORT).show();
        }
    }
}
