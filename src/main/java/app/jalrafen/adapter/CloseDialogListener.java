/*
 * Click handler that dismisses the dialog handed to it. The assignment dialog's close image uses
 * it.
 */
package app.jalrafen.adapter;

import android.app.Dialog;
import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    final RackAdapter rackAdapter;
    final Dialog dialog;

    CloseDialogListener(RackAdapter rackAdapter, Dialog dialog) {
        this.rackAdapter = rackAdapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
