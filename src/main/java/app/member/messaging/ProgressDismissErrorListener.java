package app.member.messaging;

import android.app.ProgressDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProgressDismissErrorListener implements Response.ErrorListener {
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
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
    }
}
