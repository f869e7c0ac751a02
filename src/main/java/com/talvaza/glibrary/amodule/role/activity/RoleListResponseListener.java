/*
 * Fills ManageRole.roles from the role list JSON and attaches a new RoleAdapter with ManageRole as
 * its action listener.
 */
package com.talvaza.glibrary.amodule.role.activity;

import app.role.manage.Role;
import app.role.manage.RoleAdapter;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RoleListResponseListener implements Response.Listener<JSONArray> {
    final ManageRole manageRole;

    RoleListResponseListener(ManageRole manageRole) {
        this.manageRole = manageRole;
    }

    @Override
    public void onResponse(JSONArray response) {
        manageRole.progressDialog.dismiss(); // stop showing progress dialog
        for (int i = 0; i < response.length(); i++) {
            JSONObject obj;
            try {
                obj = response.getJSONObject(i);
                // Roles named Admin in any letter case, e.g. "admin", are left out; an entry
                // missing id, name or permission is skipped by the catch, and the rest are still
                // read.
                if (!obj.getString("name").equalsIgnoreCase("Admin")) {
                    Role item = new Role();
                    item.setRoleId(obj.getString("id"));
                    item.setRoleName(obj.getString("name"));
                    // The permission string is kept as the role code, which AddRole reads back
                    // through getRoleCode when editing.
                    item.setRoleCode(obj.getString("permission"));
                    manageRole.roles.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        manageRole.roleAdapter = new RoleAdapter(manageRole, manageRole.roles, manageRole);
        manageRole.roleList.setAdapter(manageRole.roleAdapter);
    }
}
