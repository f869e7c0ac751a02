package com.talvaza.glibrary.amodule.library.activity;

import java.util.HashMap;
import java.util.Map;

class OrganizationSaveRequest extends c.b.a.a.o {
    final OrganizationDetail organization;
    final String action;

    OrganizationSaveRequest(OrganizationDetail organizationDetail, int method, String url,
                            c.b.a.s.b_2<String> listener,
                            c.b.a.s.a_2 errorListener,
                            String action) {
        super(method, url, listener, errorListener);
        this.organization = organizationDetail;
        this.action = action;
    }

    @Override
    protected Map<String, String> q() {
        // Posting parameters to url
        Map<String, String> params = new HashMap<>();
        // The "edit" key is sent only when action is exactly "update", case-sensitive; any other
        // action leaves it out.
        if (action.equals("update")) {
            params.put("edit", organization.organizationId);
        }
        // Keys and draft names differ on purpose of pairing: each key gets the draft
        // SaveClickListener fills from the matching box, e.g. "name" gets draftCity from nameEdit
        // and "city" gets draftGstNo from cityEdit.
        params.put("name", organization.draftCity);
        params.put("address", organization.draftState);
        params.put("phone", organization.draftPhone);
        params.put("gst_no", organization.draftOwnerContact);
        params.put("owner_contact", organization.draftWebsite);
        params.put("m_prefix", organization.draftLogo);
        params.put("address2", organization.draftEmail);
        params.put("state", organization.draftMidPrefix);
        params.put("city", organization.draftGstNo);
        params.put("email", organization.draftDueDate);
        params.put("website", organization.draftCountry);
        // draftRemark holds the country id chosen in CountrySelectionListener.
        params.put("country", organization.draftRemark);
        params.put("org_count", organization.libCount);
        // An empty draftStatus sends no "logo" key; ClearImageListener's "blank" is non-empty, so
        // it is sent.
        if (!organization.draftStatus.isEmpty()) {
            params.put("logo", organization.draftStatus);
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
