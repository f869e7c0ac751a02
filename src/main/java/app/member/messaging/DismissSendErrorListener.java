package app.member.messaging;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DismissSendErrorListener implements Response.ErrorListener {
    final MemberAdapter host;
    DismissSendErrorListener(MemberAdapter adapter) {
        host = adapter;
    }

    /**
     * On failure only the shared progress dialog closes; nothing is shown.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        host.progressDialog.dismiss();
    }
}
