package app.member.messaging;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DefaultMessageLoader implements Response.ErrorListener {
    final MemberAdapter host;
    final String recipientName;
    DefaultMessageLoader(MemberAdapter adapter, String recipientName) {
        host = adapter;
        this.recipientName = recipientName;
    }

    /**
     * On failure only the placeholder entry is added, with value "Dear <name>". The spinner gets
     * no adapter here.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        host.smsTypeIds.add("Select a Type");
        host.smsTypeNames.add("");
        host.smsTypeValues.add("Dear " + recipientName);
    }
}
