package com.talvaza.glibrary.amodule.periodicals.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-posts the periodical. Values are read from the activity when Volley builds the body. The
 * keys are the ones PeriodicalListResponseListener reads back.
 */
class SavePeriodicalRequest extends StringRequest {
    final AddPeriodical activity;

    SavePeriodicalRequest(AddPeriodical activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // An update names the periodical and keeps the library it belongs to.
        if (activity.mode.equalsIgnoreCase("update")) {
            params.put("edit", activity.periodicalId);
            params.put("libid", activity.libId);
        } else {
            params.put("libid", activity.libSubsId);
        }
        params.put("org_id", activity.orgId);
        params.put("title", activity.title);
        params.put("period", activity.periodType);
        params.put("vendor", activity.placeholderOne);
        params.put("subscription_no", activity.subscriptionNo);
        params.put("subscription_date", activity.subscriptionDate);
        params.put("expiry_date", activity.expiryDate);
        params.put("publisher_and_place", activity.publisherAndPlace);
        params.put("vol_no", activity.volumeNo);
        params.put("amount", activity.amount);
        params.put("remarks", activity.remarks);
        params.put("topics", activity.topics);
        params.put("log_by", activity.userId);
        return params;
    }
}
