/*
 * Validates the rack name on Submit and stores it on the activity before calling saveRack.
 */
package com.talvaza.glibrary.amodule.jalraFen.activity;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class SubmitClickListener implements View.OnClickListener {
    final AddJalraFen addJalraFen;

    SubmitClickListener(AddJalraFen activity) {
        super();
        this.addJalraFen = activity;
    }

    public void onClick(View view) {
        // The text is trimmed first, so input of only spaces becomes "" and is refused with a
        // snackbar instead of being sent.
        this.addJalraFen.rackName = this.addJalraFen.rackEditText.getText().toString().trim();
        if (this.addJalraFen.rackName.equals("")) {
            Snackbar.make(this.addJalraFen.mainLayout, "Enter Rack Name", Snackbar.LENGTH_LONG).show();
        } else {
            this.addJalraFen.saveRack();
        }

    }
}
