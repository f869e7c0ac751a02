/*
 * Volley success callback for the history request. It turns each JSON object into a HistoryItem,
 * appends it to the fragment's historyItems, and then attaches a new BookAdapter in "his" mode to
 * the fragment's list.
 */
package app.history;

import android.view.View;

import app.books.adapter.BookAdapter;
import app.books.adapter.HistoryItem;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HistoryResponseListener implements Response.Listener<JSONArray> {
    final HistoryFragment fragment;

    HistoryResponseListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONArray response) {
        fragment.progressBar.setVisibility(View.GONE);

        // Each element is parsed in its own try block, so an element missing any of the read keys
        // is logged and skipped while the rest are still added.
        for(int i=0;i<response.length();i++){
            try {
                JSONObject jo = response.getJSONObject(i);
                HistoryItem hit = new HistoryItem(jo.getString("id"),jo.getString("book_title"), "","",
                        jo.getString("acc_no"),jo.getString("issue_date"),jo.getString("reissue_date"),
                        jo.getString("due_date"),jo.getString("submit_date"),
                        jo.getString("action_type"), "","");
                fragment.historyItems.add(hit);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The adapter is built after the loop, so an empty array still attaches an adapter with no
        // rows.
        fragment.adapter = new BookAdapter(fragment.getActivity(), fragment.historyItems,"his");
        fragment.historyList.setAdapter(fragment.adapter);
    }
}
