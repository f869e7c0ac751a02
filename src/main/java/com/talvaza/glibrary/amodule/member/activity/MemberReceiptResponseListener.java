package com.talvaza.glibrary.amodule.member.activity;

import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the receipt header; each object in the array overwrites the same views, so the last one
 * wins.
 */
class MemberReceiptResponseListener implements c.b.a.s.b_2<JSONArray> {
    final MemberReceipt memberReceipt;

    MemberReceiptResponseListener(MemberReceipt memberReceipt) {
        this.memberReceipt = memberReceipt;
    }

    @Override
    public void a(JSONArray array) {
        // Dismissed before parsing, so it closes even if every object fails.
        this.memberReceipt.progressDialog.dismiss();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                // The id and auto_msg values are discarded, but getString still throws if either
                // key is missing, skipping the rest of that object.
                jsonObject.getString("id");
                this.memberReceipt.nameText.setText(jsonObject.getString("name"));
                this.memberReceipt.addressText.setText("Address: " + jsonObject.getString("address"));
                // Empty fields hide their view with GONE; nothing here makes a hidden view visible
                // again.
                if (!jsonObject.getString("address2").equals("")) {
                    this.memberReceipt.address2Text.setText(jsonObject.getString("address2"));
                } else {
                    this.memberReceipt.address2Text.setVisibility(8);
                }
                // state is shown only together with a non-empty city.
                if (!jsonObject.getString("city").equals("")) {
                    TextView textView = this.memberReceipt.cityStateText;
                    StringBuilder sb = new StringBuilder();
                    sb.append(jsonObject.getString("city"));
                    sb.append(" ");
                    sb.append(jsonObject.getString("state"));
                    textView.setText(sb.toString());
                } else {
                    this.memberReceipt.cityStateText.setVisibility(8);
                }
                if (!jsonObject.getString("phone").equals("")) {
                    this.memberReceipt.phoneText.setText("Phone: " + jsonObject.getString("phone"));
                } else {
                    this.memberReceipt.phoneText.setVisibility(8);
                }
                if (!jsonObject.getString("gst_no").equals("")) {
                    this.memberReceipt.gstText.setText("GST: " + jsonObject.getString("gst_no"));
                } else {
                    this.memberReceipt.gstText.setVisibility(8);
                }
                if (!jsonObject.getString("email").equals("")) {
                    this.memberReceipt.emailText.setText("Email: " + jsonObject.getString("email"));
                } else {
                    this.memberReceipt.emailText.setVisibility(8);
                }
                if (!jsonObject.getString("website").equals("")) {
                    this.memberReceipt.websiteText.setText("Website: " + jsonObject.getString("website"));
                } else {
                    this.memberReceipt.websiteText.setVisibility(8);
                }
                String logo = jsonObject.getString("logo");
                jsonObject.getString("auto_msg");
                String thanksPrefix = "Thanks for your business. If this invoice was sent in error, please contact ";
                // Without an email the thanks text drops the contact sentence.
                if (!jsonObject.getString("email").equals("")) {
                    TextView thanksView = this.memberReceipt.thanksText;
                    StringBuilder thanksMessage = new StringBuilder();
                    thanksMessage.append(thanksPrefix);
                    thanksMessage.append(jsonObject.getString("email"));
                    thanksView.setText(thanksMessage.toString());
                } else {
                    this.memberReceipt.thanksText.setText("Thanks for your business.");
                }
                if (!logo.equals("")) {
                    // For logo "a.png" the path ends in "/upload/logo/a.png" after baseUrl.
                    String logoUrl = this.memberReceipt.baseUrl + "/upload/logo/" + logo;
                    c.g.a.C.a(this.memberReceipt).a(logoUrl).a(this.memberReceipt.logoView, new LogoLoadCallback(this));
                } else {
                    this.memberReceipt.logoView.setVisibility(8);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
