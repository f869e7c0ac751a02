/*
 * Parses the member history response into HistoryItem rows and shows them. It is the success half
 * of the request made by UDashDetailAct.loadHistory, writing into the list that call created. The
 * activity's historyType picks which keys are read and which HistoryItem constructor is used. The
 * same type is passed on to the BookAdapter.
 */
package com.talvaza.glibrary.user.uDashDetail.activity;

import com.android.volley.Response;

import app.books.adapter.BookAdapter;
import app.books.adapter.HistoryItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HistorySuccessListener implements Response.Listener<JSONArray> {
    final UDashDetailAct activity;

    HistorySuccessListener(UDashDetailAct act) {
        activity = act;
    }

    @Override
    public void onResponse(JSONArray response) {
        activity.progressDialog.dismiss();
        for (int i = 0; i < response.length(); i++) {
            // Every argument is read before the item is added, so a row missing a required key
            // throws here and is left out.
            try {
                JSONObject item = response.getJSONObject(i);
                if (activity.historyType.equalsIgnoreCase("his")) {
                    // The ebook id and URL are optional and default to empty strings when the keys
                    // are absent.
                    String ebook_id = "";
                    if (item.has("ebook")) {
                        ebook_id = item.getString("ebook");
                    }
                    String ebook_url = "";
                    if (item.has("ebook_url")) {
                        ebook_url = item.getString("ebook_url");
                    }
                    activity.historyItems.add(new HistoryItem(item.getString("id"), item.getString("book_title"), "",
                            "", item.getString("acc_no"),
                            item.getString("issue_date"), item.getString("reissue_date"),
                            item.getString("due_date"), item.getString("submit_date"),
                            item.getString("action_type"), ebook_id, ebook_url));
                } else if (activity.historyType.equalsIgnoreCase("totalfine")) {
                    // A missing due amount counts as "0" instead of dropping the row.
                    String dueAmount = "0";
                    if (item.has("due_amount")) {
                        dueAmount = item.getString("due_amount");
                    }
                    activity.historyItems.add(new HistoryItem(item.getString("id"), item.getString("entry_date"),
                            item.getString("invoice_no"), item.getString("amount"),
                            item.getString("paid_amount"), dueAmount));
                } else if (activity.historyType.equalsIgnoreCase("paidfine")) {
                    // Paid fines carry only date, invoice, amount and payment method, with no id.
                    activity.historyItems.add(new HistoryItem(item.getString("entry_date"), item.getString("invoice_no"),
                            item.getString("amount"), item.getString("payment_method")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The adapter is built even for an empty response, and any historyType other than these
        // three adds no rows.
        activity.historyAdapter = new BookAdapter(activity, activity.historyItems, activity.historyType);
        activity.historyView.setAdapter(activity.historyAdapter);
    }
}
