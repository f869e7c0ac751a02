/*
 * Turns a member-list JSON array into Member objects, appends them to MemberManagment's memberList
 * and rebinds the RecyclerView. The constructor captures the memberList in place when the listener
 * is built. onResponse compares against that capture, so only the reply for the current list is
 * applied. Each array element becomes one Member. A new MemberAdapter is then built over the whole
 * list and given a MemberLoadMoreListener that links back to this listener.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.member.messaging.Member;
import app.member.messaging.MemberAdapter;
import com.android.volley.Response;

class MemberFilterResponseListener implements Response.Listener<JSONArray> {
    final MemberManagment memberManagment;
    final List<Member> list;

    MemberFilterResponseListener(MemberManagment memberManagment) {
        this.memberManagment = memberManagment;
        // If memberList is replaced after this constructor runs, every reply to this request is
        // dropped, so the listener must be built after the list for the request is assigned.
        this.list = memberManagment.memberList;
    }

    @Override
    public void onResponse(JSONArray array) {
        // This is a reference comparison. A list with equal contents but a different object still
        // counts as replaced, and a stale reply leaves the progress bar and views untouched.
        if (this.memberManagment.memberList != list) {
            return;
        }
        this.memberManagment.progressBar.setVisibility(View.GONE);
        this.memberManagment.llrv.setVisibility(View.VISIBLE);
        // An empty array still hides the progress bar, shows the list and rebinds the adapter,
        // with nothing appended.
        int i = 0;
        while (i < array.length()) {
            Member member = new Member();
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                // getString throws JSONException for any missing key in this run. The catch sits
                // inside the loop, so the Member keeps the fields set before that key and is still
                // appended.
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
                // These three keys are optional. When a key is absent, its field is set to an
                // empty string instead of aborting the record.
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
            // Appended to the list filterMembers made for this request; a late answer for a
            // replaced list returned above.
            this.memberManagment.memberList.add(member);
            i++;
        }
        // A new adapter replaces the previous one on every reply. It is bound to the full
        // accumulated list, not just this reply's rows.
        this.memberManagment.memberAdapter = new MemberAdapter(this.memberManagment, this.memberManagment.memberList, this.memberManagment, this.memberManagment.rv_manageMember);
        this.memberManagment.rv_manageMember.setAdapter(this.memberManagment.memberAdapter);
        this.memberManagment.memberAdapter.setRefreshListener(new MemberLoadMoreListener(this));
    }
}
