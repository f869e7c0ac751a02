package app.books.list;

import com.android.volley.Response;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class BookRequestResponseListener implements Response.Listener<String> {
    final BooksFragment activity;
    final ProgressDialog dialog;

    BookRequestResponseListener(BooksFragment fragment, ProgressDialog progressDialog) {
        activity = fragment;
        dialog = progressDialog;
    }

    /**
     * The progress dialog is dismissed before parsing, so it closes on every outcome. "error" is
     * compared as the string "false", and any other value shows error_msg.
     */
    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        JSONObject jsonObject = new JsonParser(response).parse();
        try {
            if (jsonObject.getString("error").equals("false")) {
                Toast.makeText(activity.getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity.getActivity(), jsonObject.getString("error_msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A missing key ends up here and shows a generic message.
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(activity.getActivity(), "Unexpected response from server", Toast.LENGTH_SHORT).show();
        }
    }
}
