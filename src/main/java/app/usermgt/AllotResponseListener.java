/*
 * Handles the allot reply: it dismisses the progress dialog, reads the JSON, shows msg or
 * error_msg as a toast, and on success notifies selectListener.
 */
package app.usermgt;

import android.widget.Toast;

import com.android.volley.Response;
import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

// Response listener for allotting libraries to a user
class AllotResponseListener implements Response.Listener<String> {
    final UserAdapter adapter;

    AllotResponseListener(UserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {
        adapter.progressDialog.dismiss();

        JsonParser jsonParser = new JsonParser(response);
        JSONObject jObject = jsonParser.parse();
        try {
            // getString coerces a JSON boolean to its text, so both false and "false" count as
            // success.
            if (jObject.getString("error").equals("false")) {
                String message = jObject.getString("msg");
                Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();

                if (adapter.selectListener != null) {
                    // Empty strings go to the listener here, whereas the row click handlers pass a
                    // user's tid.
                    adapter.selectListener.onSelect("", "");
                }
            } else {
                String errorMsg = jObject.getString("error_msg");
                Toast.makeText(adapter.context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException ex) {
            // A response without the expected keys ends here with a toast.
            adapter.progressDialog.dismiss();

            ex.printStackTrace();
            Toast.makeText(adapter.context, "Unexpected response from server", Toast.LENGTH_SHORT).show();
        }
    }
}
