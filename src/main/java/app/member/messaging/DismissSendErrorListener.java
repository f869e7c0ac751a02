package app.member.messaging;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

class DismissSendErrorListener implements Response.ErrorListener {
    final MemberAdapter host;
    DismissSendErrorListener(MemberAdapter adapter) {
        host = adapter;
    }

    /**
     * On failure the shared progress dialog closes and the user is told the message was not sent.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        host.progressDialog.dismiss();
        Toast.makeText(host.progressDialog.getContext(), "Message could not be sent. Please try again.", Toast.LENGTH_LONG).show();
    }
}
