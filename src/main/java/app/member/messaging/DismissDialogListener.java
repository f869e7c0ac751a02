package app.member.messaging;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final MemberAdapter host;
    DismissDialogListener(MemberAdapter adapter) {
        host = adapter;
    }

    @Override
    public void onClick(View view) {
        // Closes the adapter's shared bottomSheet, not a dialog passed in.
        host.bottomSheet.dismiss();
    }
}
