/*
 * Click handler that closes the selector dialog it was built with; UserAdapter attaches it to the
 * dialog's close icon.
 */
package app.usermgt;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener {
    final UserAdapter adapter;
    final Dialog dialog;

    DismissListener(UserAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
