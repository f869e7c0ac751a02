/*
 * Opens the library-assignment dialog for this row's rack. It always uses the group type "master"
 * and the DialogAnimation_2 window animation.
 */
package app.jalrafen.adapter;

import android.view.View;

import com.talvaza.glibrary.R;

class AssignRackDialogListener implements View.OnClickListener {
    final RackAdapter rackAdapter;
    final RackItem rack;

    AssignRackDialogListener(RackAdapter rackAdapter, RackItem rack) {
        this.rackAdapter = rackAdapter;
        this.rack = rack;
    }

    @Override
    public void onClick(View v) {
        rackAdapter.showAssignDialog("master", rack, R.style.DialogAnimation_2);
    }
}
