/*
 * Volley StringRequest that posts the add or update member form, reading every value from
 * AddMember's fields when Volley asks for the body, not when the request is constructed. getParams
 * picks the identity keys by mode, copies the form fields, and fills the membership date pair from
 * whichever duration radio button is checked.
 */
package com.talvaza.glibrary.amodule.member.activity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class AddMemberRequest extends StringRequest {
    final AddMember addMember;

    AddMemberRequest(AddMember addMember, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.addMember = addMember;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        // mode must be non-null. A mode of update, in any letter case, sends the edited member's
        // id and its own org id; any other mode sends only the current orgId and no edit key.
        if (this.addMember.mode.equalsIgnoreCase("update")) {
            hashMap.put("edit", this.addMember.memberEditId);
            hashMap.put("org_id", this.addMember.memberOrgId);
        } else {
            hashMap.put("org_id", this.addMember.orgId);
        }
        hashMap.put("special_no", this.addMember.enrollNo);
        hashMap.put("fee_refundable", this.addMember.refundableFee);
        hashMap.put("fee_non_refundable", this.addMember.nonRefundableFee);
        hashMap.put("session", this.addMember.sessionId);
        // The keys class, phone, total_last and member_fees are always sent as empty strings.
        hashMap.put("class", "");
        hashMap.put("date", this.addMember.admissionDate);
        hashMap.put("dob", this.addMember.dob);
        hashMap.put("applicant_name", this.addMember.applicantName);
        hashMap.put("gender", this.addMember.gender);
        hashMap.put("fathers_name", this.addMember.fatherName);
        hashMap.put("category", this.addMember.category);
        hashMap.put("class_branch", this.addMember.classBranch);
        hashMap.put("address", this.addMember.address);
        hashMap.put("mobile_number", this.addMember.cellPhone);
        hashMap.put("phone", "");
        hashMap.put("email", this.addMember.email);
        hashMap.put("total_last", "");
        // An empty profilePic leaves the key out entirely. ClearPhotoClickListener sets it to
        // blank, which is non-empty, so a cleared photo is still posted.
        if (!this.addMember.profilePic.isEmpty()) {
            hashMap.put("profile_pic", this.addMember.profilePic);
        }
        hashMap.put("membership_type", this.addMember.membershipType);
        hashMap.put("m_type", this.addMember.memberTypeCode);
        hashMap.put("member_fees", "");
        hashMap.put("roll_no", this.addMember.rollNo);
        String emptyDate = "";
        // Limited sends the chosen start and expiry dates and lifetime sends both as empty
        // strings; with neither button checked, both date keys are absent from the map.
        if (this.addMember.limitedButton.isChecked()) {
            hashMap.put("member_sdate", this.addMember.startDate);
            hashMap.put("member_edate", this.addMember.expiryDate);
        } else if (this.addMember.lifetimeButton.isChecked()) {
            hashMap.put("member_sdate", emptyDate);
            hashMap.put("member_edate", emptyDate);
        }
        hashMap.put("libid", this.addMember.libSubsId);
        hashMap.put("log_by", this.addMember.userId);
        return hashMap;
    }
}
