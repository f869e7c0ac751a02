/*
 * Closes the given dialog on click; VendorAdapter.showGymDialog attaches it to the dialog's close
 * icon.
 */
package app.vendor;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final VendorAdapter adapter;
    final Dialog dialog;

    DismissDialogClickListener(VendorAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
