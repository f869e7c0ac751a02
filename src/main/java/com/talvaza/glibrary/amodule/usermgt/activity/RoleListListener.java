/*
 * Fills the role spinner from a JSON array of role objects. After a placeholder entry, each object
 * adds its name, id and permission to three parallel lists on the owner. In update mode the
 * spinner is then set to the role whose name matches roleName, ignoring case, and the spinner is
 * enabled only at the end.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

class RoleListListener implements Response.Listener<JSONArray> {
    final AddUser owner;
    final String roleName;

    RoleListListener(AddUser owner, String roleName) {
        this.owner = owner;
        this.roleName = roleName;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        // The placeholder carries an empty id and type so that roleNames, roleIds and roleTypes
        // stay aligned index by index.
        owner.roleNames.add("Select Role");
        owner.roleIds.add("");
        owner.roleTypes.add("");
        String selectedRoleName = null;
        for (int i=0; i<jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (roleName.equalsIgnoreCase(jsonObject.getString("name"))) {
                    // Keeps the server's spelling: a roleName of "admin" that matches "Admin"
                    // stores "Admin", which getPosition can then find because it compares exactly.
                    selectedRoleName = jsonObject.getString("name");
                }
                // All three keys are read before anything is added, so an object missing name, id
                // or permission is skipped whole and the lists stay aligned.
                String roleId = jsonObject.getString("id");
                String rolePermission = jsonObject.getString("permission");
                owner.roleNames.add(jsonObject.getString("name"));
                owner.roleIds.add(roleId);
                owner.roleTypes.add(rolePermission);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        owner.roleAdapter = new ArrayAdapter<>(owner.getBaseContext(), R.layout.spinner_item, owner.roleNames);
        owner.roleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        owner.userTypeSpinner.setAdapter(owner.roleAdapter);

        if (owner.mode.equals("update")) {
            int spinnerPosition;
            if (selectedRoleName != null) {
                spinnerPosition = owner.roleAdapter.getPosition(selectedRoleName);
            } else {
                // If no name matched, the spinner falls back to the placeholder's position.
                spinnerPosition = owner.roleAdapter.getPosition("Select Role");
            }
            owner.userTypeSpinner.setSelection(spinnerPosition);
        }
        owner.userTypeSpinner.setEnabled(true);
    }
}
