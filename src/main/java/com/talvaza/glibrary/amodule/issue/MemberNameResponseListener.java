package com.talvaza.glibrary.amodule.issue;

import org.json.JSONArray;
import org.json.JSONException;

import c.b.a.s;

class MemberNameResponseListener implements s.b_2<JSONArray> {
    final MemberNameClickListener clickListener;
    MemberNameResponseListener(MemberNameClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void a(JSONArray response) {
        // Each element repeats the dismiss and onMemberFound calls, and the last name wins. With
        // an empty array none of it runs.
        for (int i=0; i<response.length(); i++) {
            String name;
            clickListener.bookIssue.progressDialog.dismiss();
            clickListener.bookIssue.onMemberFound();
            try {
                name = response.getJSONObject(i).getString("applicant_name");
                clickListener.bookIssue.memberNameField.setText(name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
