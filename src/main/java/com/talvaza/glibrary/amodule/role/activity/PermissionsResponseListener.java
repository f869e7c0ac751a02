/*
 * Turns the permission JSON array into a three-level HeadPermission, SubPermission,
 * ChildPermission tree, appends each head to AddRole.parentPermissions, then sets a new
 * HeadPermAdapter with AddRole as the callback and the role code given at construction. Each head
 * and each child gets a fresh list in AddRole's childPermissions and subChildPermissions fields,
 * and that list is then attached to the item, so after the loop those fields point at the last
 * lists built.
 */
package com.talvaza.glibrary.amodule.role.activity;

import android.view.View;

import app.permission.ChildPermission;
import app.permission.HeadPermAdapter;
import app.permission.HeadPermission;
import app.permission.SubPermission;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PermissionsResponseListener implements Response.Listener<JSONArray> {
    final AddRole role;
    final String roleKey;

    PermissionsResponseListener(AddRole role, String roleKey) {
        this.role = role;
        this.roleKey = roleKey;
    }

    @Override
    public void onResponse(JSONArray response) {
        role.progressBar.setVisibility(View.GONE);
        for (int i = 0; i < response.length(); i++) {
            HeadPermission permission = new HeadPermission();
            JSONObject mainData;
            JSONArray childPermissions, subChildPermissions;
            JSONObject childPermission;
            try {
                mainData = response.getJSONObject(i);
                permission.setName(mainData.getString("parent"));
                permission.setId(mainData.getString("p_per"));
                permission.setFlag(mainData.getString("count_c_per"));

                //Child Permission
                role.childPermissions = new ArrayList<>();
                // A missing child_permissions array, or an unreadable child object at
                // getJSONObject below, jumps to the outer catch: setSubItems is skipped, but the
                // head is still added after the catch.
                childPermissions = mainData.getJSONArray("child_permissions");
                for (int j = 0; j < childPermissions.length(); j++) {
                    childPermission = childPermissions.getJSONObject(j);
                    JSONObject subChildPermission;
                    try {
                        SubPermission sbPer = new SubPermission();
                        sbPer.setName(childPermission.getString("child"));
                        sbPer.setId(childPermission.getString("c_per"));

                        //SubChild Permission
                        role.subChildPermissions = new ArrayList<>();
                        // Flag "1" marks a child that has a sub-child array; otherwise the flag is
                        // "0" and a list holding one null entry is attached. A missing
                        // subchild_permissions key throws here, and the inner catch drops that
                        // child.
                        if (childPermission.get("subchild_permissions") instanceof JSONArray) {
                            sbPer.setFlag("1");
                            subChildPermissions = childPermission.getJSONArray("subchild_permissions");
                            for (int k = 0; k < subChildPermissions.length(); k++) {
                                subChildPermission = subChildPermissions.getJSONObject(k);
                                // A sub-child whose subchild or s_per field fails is skipped, and
                                // its siblings are still added.
                                try {
                                    ChildPermission chPer = new ChildPermission();
                                    chPer.setName(subChildPermission.getString("subchild"));
                                    chPer.setId(subChildPermission.getString("s_per"));

                                    role.subChildPermissions.add(chPer);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            sbPer.setFlag("0");
                            role.subChildPermissions.add(null);
                        }
                        sbPer.setChildItems(role.subChildPermissions);
                        role.childPermissions.add(sbPer);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                permission.setSubItems(role.childPermissions);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even when parsing this head failed, so a partial head with whatever fields were
            // set still appears.
            role.parentPermissions.add(permission);
        }

        role.permissionAdapter = new HeadPermAdapter(role, role.parentPermissions, role, roleKey);
        role.permissionList.setAdapter(role.permissionAdapter);
    }
}
