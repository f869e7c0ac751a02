/*
 * Fallback for a failed role request: the spinner gets only the "Select Role" entry, with an empty
 * id and type that keep the three lists parallel. The spinner is then enabled again so the rest of
 * the form stays usable.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RoleErrorListener implements Response.ErrorListener {
    final AddUser owner;

    RoleErrorListener(AddUser owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.roleNames.add("Select Role");
        owner.roleIds.add("");
        owner.roleTypes.add("");
        owner.roleAdapter = new ArrayAdapter<>(owner.getBaseContext(), R.layout.spinner_item, owner.roleNames);
        // This path uses spinner_item for the dropdown as well, unlike the success path, which
        // uses the platform dropdown layout.
        owner.roleAdapter.setDropDownViewResource(R.layout.spinner_item);
        owner.userTypeSpinner.setAdapter(owner.roleAdapter);
        owner.userTypeSpinner.setEnabled(true);
    }
}
