package com.talvaza.glibrary.amodule.issue;

import org.json.JSONArray;
import org.json.JSONException;

import com.android.volley.Response;

class MemberNameResponseListener implements Response.Listener<JSONArray> {
    final MemberNameClickListener clickListener;
    MemberNameResponseListener(MemberNameClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void onResponse(JSONArray response) {
        // Each element repeats the dismiss and onMemberFound calls, and the last name wins. With
        // an empty array none of it runs.
        for (int i=0; i<response.length(); i++) {
            String name;
            clickListener.bookIssue.progressDialog.dismiss();
            clickListener.bookIssue.hideKeyboard();
            try {
                name = response.getJSONObject(i).getString("applicant_name");
                clickListener.bookIssue.memNameEdit.setText(name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
