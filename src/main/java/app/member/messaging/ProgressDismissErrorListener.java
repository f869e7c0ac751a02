package app.member.messaging;

import android.app.ProgressDialog;

class ProgressDismissErrorListener implements c.b.a.s.a_2 {
    final MemberAdapter host;
    final ProgressDialog progressDialog;
    ProgressDismissErrorListener(MemberAdapter adapter, ProgressDialog progressDialog) {
        host = adapter;
        this.progressDialog = progressDialog;
    }

    /**
     * Any request failure only closes the progress dialog; the error is not shown.
     */
    @Override
    public void a(c.b.a.x error) {
        progressDialog.dismiss();
    }
}
