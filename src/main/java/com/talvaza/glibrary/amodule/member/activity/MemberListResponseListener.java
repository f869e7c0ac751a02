package com.talvaza.glibrary.amodule.member.activity;

import android.view.View;

import app.member.messaging.Member;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends one Member per array element to managment.members. Existing entries are kept, so a
 * reload adds to the list unless it is cleared beforehand. An empty array adds nothing but still
 * shows the list layout.
 */
class MemberListResponseListener implements Response.Listener<JSONArray> {

    final MemberManagment managment;

    public void onResponse(JSONArray jsonarray) {
        managment.lastQuery = "";
        managment.progressBar.setVisibility(View.GONE);
        managment.llrv.setVisibility(View.VISIBLE);
        for (int i = 0; i < jsonarray.length(); i++) {
            Member member = new Member();
            // The catch is per row. A row missing a required key is still added, with the setters
            // up to that key applied and the rest left unset.
            try {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                // Keys map to setters by position, not by name. For example, reg_no goes to
                // setAltMobile, dob to setFee and member_fees to setEmail. Code reading a Member
                // must use the getter paired with the setter each key lands in. A JSON null
                // arrives as the string "null".
                member.setUserId(jsonobject.getString("id"));
                member.setAltMobile(jsonobject.getString("reg_no"));
                member.setMemberNo(jsonobject.getString("special_no"));
                member.setRenewedCount(jsonobject.getString("fee_refundable"));
                member.setNotRenewedCount(jsonobject.getString("fee_non_refundable"));
                member.setTitle(jsonobject.getString("receipt_no"));
                member.setRegNo(jsonobject.getString("session"));
                member.setFee(jsonobject.getString("dob"));
                member.setJoinDate(jsonobject.getString("date"));
                member.setName(jsonobject.getString("applicant_name"));
                member.setGender(jsonobject.getString("gender"));
                member.setValidity(jsonobject.getString("fathers_name"));
                member.setBloodGroup(jsonobject.getString("category"));
                member.setBranch(jsonobject.getString("class_branch"));
                member.setAddress(jsonobject.getString("address"));
                member.setMobile(jsonobject.getString("mobile_number"));
                member.setExtraInfo(jsonobject.getString("phone"));
                member.setNote(jsonobject.getString("email"));
                member.setStatus(jsonobject.getString("total_last"));
                member.setPhoto(jsonobject.getString("profile_pic"));
                member.setPathAlt(jsonobject.getString("library_no"));
                member.setCategory(jsonobject.getString("membership_type"));
                member.setMemberType(jsonobject.getString("type"));
                member.setSubsId(jsonobject.getString("member_sdate"));
                member.setOrgId(jsonobject.getString("member_edate"));
                member.setEmail(jsonobject.getString("member_fees"));
                member.setCode(jsonobject.getString("password"));
                member.setRemarks(jsonobject.getString("roll_no"));
                member.setAltId2(jsonobject.getString("batch"));
                member.setAltId(jsonobject.getString("trash"));

                // These three keys are optional and fall back to "", so a row parsed this far
                // never leaves them unset.
                if (jsonobject.has("lib_id")) {
                    member.setPlan(jsonobject.getString("lib_id"));
                } else {
                    member.setPlan("");
                }
                if (jsonobject.has("lib_prefix")) {
                    member.setDeposit(jsonobject.getString("lib_prefix"));
                } else {
                    member.setDeposit("");
                }
                if (jsonobject.has("c_count")) {
                    member.setCirculation(jsonobject.getString("c_count"));
                } else {
                    member.setCirculation("");
                }

            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
            }
            managment.memberList.add(member);
        }

        managment.memberAdapter.notifyDataSetChanged();
        managment.memberAdapter.setLoaded();

    }

    MemberListResponseListener(MemberManagment membermanagment) {
        managment = membermanagment;
    }
}
