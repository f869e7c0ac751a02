package app.member.messaging;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Request whose body carries the message and the counts taken from the dialog labels.
 */
class SendMessageRequest extends StringRequest {
    final MemberAdapter host;
    final String memberId;
    final String mobileNo;
    final String message1;
    final String messageCount;
    final String messageWords;
    final String orgId;

    SendMessageRequest(MemberAdapter adapter, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String memberId, String mobileNo, String message, String messageCount, String messageWords, String orgId) {
        super(method, url, listener, errorListener);
        host = adapter;
        this.memberId = memberId;
        this.mobileNo = mobileNo;
        message1 = message;
        this.messageCount = messageCount;
        this.messageWords = messageWords;
        this.orgId = orgId;
    }

    // POST parameters of the request
    @Override
    protected Map<String, String> getParams() {
        // The counts are sent as the label text, for example "2" and "170".
        Map<String, String> params = new HashMap<>();
        params.put("mem_id", memberId);
        params.put("mobile_no", mobileNo);
        params.put("message", message1);
        params.put("no_of_msg", messageCount);
        params.put("message_word", messageWords);
        // libid and log_by come from the adapter, not from the dialog.
        params.put("libid", host.libSubsId);
        params.put("log_by", host.userId);
        params.put("org_id", orgId);
        return params;
    }
}
