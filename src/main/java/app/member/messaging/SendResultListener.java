package app.member.messaging;

import android.widget.Toast;

import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class SendResultListener implements Response.Listener<String> {
    final MemberAdapter host;
    SendResultListener(MemberAdapter adapter) {
        host = adapter;
    }

    @Override
    public void onResponse(String response) {
        // The dialog is dismissed before parsing, so it closes whatever the response holds.
        host.progressDialog.dismiss();
        JsonParser parser = new JsonParser(response);
        JSONObject obj = parser.parse();
        Toast toast;
        try {
            String success = obj.getString("error");
            // The "error" field is read as text. Only "false" counts as success; any other value
            // shows error_msg.
            if (success.equals("false")) {
                String msgId = obj.getString("msg");
                toast = Toast.makeText(host.context, "Message Sent", Toast.LENGTH_SHORT);
            } else {
                String error_msg = obj.getString("error_msg");
                toast = Toast.makeText(host.context, error_msg, Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
