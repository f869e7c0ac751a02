/*
 * Click handler that closes the one dialog it was given, used for the selection dialog's close
 * icon.
 */
package app.membertype.manage;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final MemberTypeAdapter adapter;
    final Dialog dialog;

    DismissDialogClickListener(MemberTypeAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
