/*
 * Turns a JSON array of member records into Member objects, appends them to the screen's list and
 * refreshes its adapter. It first clears lastQuery, hides the progress bar and shows the list
 * container. Existing entries in memberList are kept, and the new ones are added after them.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;

import app.member.messaging.Member;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MemberListResponseListener implements Response.Listener<JSONArray> {

    final MemberManagment managment;

    public void onResponse(JSONArray response) {
        managment.lastQuery = "";
        managment.progressBar.setVisibility(View.GONE);
        managment.llrv.setVisibility(View.VISIBLE);
        for (int i = 0; i < response.length(); i++) {
            Member member = new Member();
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                // Each JSON key is copied into the setter named beside it. getString also returns
                // non-string JSON values as text.
                member.setUserId(jsonObject.getString("id"));
                member.setAltMobile(jsonObject.getString("reg_no"));
                member.setMemberNo(jsonObject.getString("special_no"));
                member.setRenewedCount(jsonObject.getString("fee_refundable"));
                member.setNotRenewedCount(jsonObject.getString("fee_non_refundable"));
                member.setTitle(jsonObject.getString("receipt_no"));
                member.setRegNo(jsonObject.getString("session"));
                member.setFee(jsonObject.getString("dob"));
                member.setJoinDate(jsonObject.getString("date"));
                member.setName(jsonObject.getString("applicant_name"));
                member.setGender(jsonObject.getString("gender"));
                member.setValidity(jsonObject.getString("fathers_name"));
                member.setBloodGroup(jsonObject.getString("category"));
                member.setBranch(jsonObject.getString("class_branch"));
                member.setAddress(jsonObject.getString("address"));
                member.setMobile(jsonObject.getString("mobile_number"));
                member.setExtraInfo(jsonObject.getString("phone"));
                member.setNote(jsonObject.getString("email"));
                member.setStatus(jsonObject.getString("total_last"));
                member.setPhoto(jsonObject.getString("profile_pic"));
                member.setPathAlt(jsonObject.getString("library_no"));
                member.setCategory(jsonObject.getString("membership_type"));
                member.setMemberType(jsonObject.getString("type"));
                member.setSubsId(jsonObject.getString("member_sdate"));
                member.setOrgId(jsonObject.getString("member_edate"));
                member.setEmail(jsonObject.getString("member_fees"));
                member.setCode(jsonObject.getString("password"));
                member.setRemarks(jsonObject.getString("roll_no"));
                member.setAltId2(jsonObject.getString("batch"));
                member.setAltId(jsonObject.getString("trash"));

                // These three keys are optional. A missing one becomes "" instead of throwing.
                if (jsonObject.has("lib_id")) {
                    member.setPlan(jsonObject.getString("lib_id"));
                } else {
                    member.setPlan("");
                }
                if (jsonObject.has("lib_prefix")) {
                    member.setDeposit(jsonObject.getString("lib_prefix"));
                } else {
                    member.setDeposit("");
                }
                if (jsonObject.has("c_count")) {
                    member.setCirculation(jsonObject.getString("c_count"));
                } else {
                    member.setCirculation("");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            managment.memberList.add(member);
        }

        // The adapter is notified once, after the whole array has been appended, not once per
        // item.
        managment.memberAdapter.notifyDataSetChanged();
        managment.memberAdapter.setLoaded();

    }

    MemberListResponseListener(MemberManagment memberManagment) {
        managment = memberManagment;
    }
}
