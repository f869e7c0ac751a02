package com.talvaza.glibrary.amodule.library.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class OrganizationSaveRequest extends StringRequest {
    final OrganizationDetail organization;
    final String action;

    OrganizationSaveRequest(OrganizationDetail organizationDetail, int method, String url,
                            Response.Listener<String> listener,
                            Response.ErrorListener errorListener,
                            String action) {
        super(method, url, listener, errorListener);
        this.organization = organizationDetail;
        this.action = action;
    }

    @Override
    protected Map<String, String> getParams() {
        // Posting parameters to url
        Map<String, String> params = new HashMap<>();
        // The "edit" key is sent only when action is exactly "update", case-sensitive; any other
        // action leaves it out.
        if (action.equals("update")) {
            params.put("edit", organization.organizationId);
        }
        // Each key gets the draft OrganizationDetail's submit fills from the matching box
        // (SaveClickListener, which filled them crosswise, is not attached to the form).
        params.put("name", organization.draftName);
        params.put("address", organization.draftAddress);
        params.put("phone", organization.draftPhone);
        params.put("gst_no", organization.draftGstNo);
        params.put("owner_contact", organization.draftOwnerContact);
        params.put("m_prefix", organization.draftMidPrefix);
        params.put("address2", organization.address2Edit.getText().toString().trim());
        params.put("state", organization.draftState);
        params.put("city", organization.draftCity);
        params.put("email", organization.draftEmail);
        params.put("website", organization.draftWebsite);
        // draftRemark holds the id of the country chosen in the spinner.
        params.put("country", organization.draftRemark);
        params.put("org_count", organization.libCount);
        // "empty" (no new image picked, or the picked one cleared) sends no "logo" key, so the
        // stored logo stays.
        if (!organization.draftLogo.equals("empty")) {
            params.put("logo", organization.draftLogo);
        }
        if (organization.birthCheck.isChecked()) {
            params.put("autosms_birthday", "Yes");
        } else {
            params.put("autosms_birthday", "No");
        }
        if (organization.issueCheck.isChecked()) {
            params.put("auto_smsisuue", "Yes");
        } else {
            params.put("auto_smsisuue", "No");
        }
        if (organization.returnCheck.isChecked()) {
            params.put("auto_smsreturn", "Yes");
        } else {
            params.put("auto_smsreturn", "No");
        }
        String autoDueDate = "";
        if (organization.dueCheck.isChecked()) {
            params.put("auto_smsdue", "Yes");
            autoDueDate = organization.autoDueDateEdit.getText().toString().trim();
        } else {
            params.put("auto_smsdue", "No");
        }
        // Always sent, and empty when the due-date check is off, so the text box is ignored then.
        params.put("autosms_duet", autoDueDate);
        params.put("libid", organization.libSubsId);
        params.put("log_by", organization.sessionUserId);
        return params;
    }
}
