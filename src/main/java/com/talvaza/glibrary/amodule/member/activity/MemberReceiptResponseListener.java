/*
 * Fills MemberReceipt's company header, thanks line and logo from a JSON array of company records.
 * Each element writes to the same views, so with several elements the last one that parses wins,
 * and an empty array only dismisses loadingDialog. Optional fields get a label prefix when
 * non-empty and have their view hidden when empty. The logo is fetched in the background through
 * Picasso, with LogoLoadCallback as the failure fallback.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;

class MemberReceiptResponseListener implements Response.Listener<JSONArray> {
    final MemberReceipt memberReceipt;

    MemberReceiptResponseListener(MemberReceipt memberReceipt) {
        this.memberReceipt = memberReceipt;
    }

    @Override
    public void onResponse(JSONArray array) {
        // loadingDialog must be non-null here. It is dismissed before any parsing, so a malformed
        // element still leaves the dialog closed.
        this.memberReceipt.loadingDialog.dismiss();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                // The value is discarded, but a missing id key throws before any view is touched,
                // which skips the whole element.
                jsonObject.getString("id");
                this.memberReceipt.companyNameView.setText(jsonObject.getString("name"));
                this.memberReceipt.companyAddress1View.setText("Address: " + jsonObject.getString("address"));
                if (!jsonObject.getString("address2").equals("")) {
                    this.memberReceipt.companyAddress2View.setText(jsonObject.getString("address2"));
                } else {
                    // No branch in this method sets VISIBLE, so a view hidden by an empty value
                    // stays hidden even if a later element supplies one.
                    this.memberReceipt.companyAddress2View.setVisibility(View.GONE);
                }
                if (!jsonObject.getString("city").equals("")) {
                    // Only city is tested. With city Springfield and state IL the line reads
                    // Springfield IL, and an empty state leaves a trailing space.
                    TextView textView = this.memberReceipt.companyAddress3View;
                    StringBuilder sb = new StringBuilder();
                    sb.append(jsonObject.getString("city"));
                    sb.append(" ");
                    sb.append(jsonObject.getString("state"));
                    textView.setText(sb.toString());
                } else {
                    this.memberReceipt.companyAddress3View.setVisibility(View.GONE);
                }
                if (!jsonObject.getString("phone").equals("")) {
                    this.memberReceipt.companyPhoneView.setText("Phone: " + jsonObject.getString("phone"));
                } else {
                    this.memberReceipt.companyPhoneView.setVisibility(View.GONE);
                }
                if (!jsonObject.getString("gst_no").equals("")) {
                    this.memberReceipt.companyGstView.setText("GST: " + jsonObject.getString("gst_no"));
                } else {
                    this.memberReceipt.companyGstView.setVisibility(View.GONE);
                }
                if (!jsonObject.getString("email").equals("")) {
                    this.memberReceipt.companyEmailView.setText("Email: " + jsonObject.getString("email"));
                } else {
                    this.memberReceipt.companyEmailView.setVisibility(View.GONE);
                }
                if (!jsonObject.getString("website").equals("")) {
                    this.memberReceipt.companyWebView.setText("Website: " + jsonObject.getString("website"));
                } else {
                    this.memberReceipt.companyWebView.setVisibility(View.GONE);
                }
                String logo = jsonObject.getString("logo");
                // This value is also discarded. A missing auto_msg key aborts the element after
                // the header views are set but before the thanks line and logo.
                jsonObject.getString("auto_msg");
                String thanksPrefix = "Thanks for your business. If this invoice was sent in error, please contact ";
                if (!jsonObject.getString("email").equals("")) {
                    TextView thanksView = this.memberReceipt.errorView;
                    StringBuilder thanksMessage = new StringBuilder();
                    thanksMessage.append(thanksPrefix);
                    thanksMessage.append(jsonObject.getString("email"));
                    thanksView.setText(thanksMessage.toString());
                } else {
                    this.memberReceipt.errorView.setText("Thanks for your business.");
                }
                if (!logo.equals("")) {
                    // With logo a.png this loads baseUrl followed by /upload/logo/a.png. Picasso
                    // fills logoView in the background, and LogoLoadCallback swaps in naimage on
                    // failure.
                    String logoUrl = this.memberReceipt.baseUrl + "/upload/logo/" + logo;
                    Picasso.get().load(logoUrl).into(this.memberReceipt.logoView, new LogoLoadCallback(this));
                } else {
                    this.memberReceipt.logoView.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
