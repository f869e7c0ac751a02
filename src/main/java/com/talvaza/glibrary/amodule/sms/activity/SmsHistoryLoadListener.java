package com.talvaza.glibrary.amodule.sms.activity;

import app.sms.list.SmsAdapter;
import app.sms.list.SmsItem;

import com.android.volley.Response;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the activity's smsList from the response array, then shows the total.
 */
class SmsHistoryLoadListener implements Response.Listener<JSONArray> {
    private final SmsHistory activity;

    SmsHistoryLoadListener(SmsHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        activity.progressDialog.dismiss();
        for (int i = 0; i < response.length(); i++) {
            SmsItem item = new SmsItem();

            try {
                JSONObject smsRow = response.getJSONObject(i);

                // A non-empty date_time keeps only the text before its first space, so "A B" gives
                // "A". An empty value is stored as it is.
                if (!smsRow.getString("date_time").equals("")) {

                    String[] cols = smsRow.getString("date_time").split(" ");
                    String date = cols[0];
                    item.setAddress(smsRow.getString("id"));
                    item.setDate(date);
                    item.setMobile(smsRow.getString("mobile_no"));
                    item.setCount(smsRow.getString("no_of_msg"));
                    item.setMessage(smsRow.getString("message"));
                } else {
                    item.setAddress(smsRow.getString("id"));
                    item.setDate(smsRow.getString("date_time"));
                    item.setMobile(smsRow.getString("mobile_no"));
                    item.setCount(smsRow.getString("no_of_msg"));
                    item.setMessage(smsRow.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.smsList.add(item);
        }
        activity.adapter = new SmsAdapter(activity, activity.smsList);
        activity.recyclerView.setAdapter(activity.adapter);

        // The total counts those partly filled rows too. The snackbar stays until it is dismissed.
        Snackbar.make(activity.mainLayout, "Total: " + String.valueOf(activity.smsList.size()) + " SMS", Snackbar.LENGTH_INDEFINITE).show();
    }
}
