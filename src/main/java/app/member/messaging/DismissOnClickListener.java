package app.member.messaging;

import android.app.Dialog;
import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final MemberAdapter host;
    final Dialog dialog;

    DismissOnClickListener(MemberAdapter adapter, Dialog dialog) {
        host = adapter;
        this.dialog = dialog;
    }

    /**
     * Closes only the dialog given at construction, not the adapter's bottomSheet.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
