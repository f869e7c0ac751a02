/*
 * Turns the permissions JSON array into a three-level tree of HeadPermission, SubPermission and
 * ChildPermission, appends each head to AddUser.permissionList, then binds a new HeadPermAdapter
 * over that list to permissionRecycler. permissionGroups and permissionChildren are AddUser fields
 * used as scratch lists and replaced for every head and child.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.permission.ChildPermission;
import app.permission.HeadPermAdapter;
import app.permission.HeadPermission;
import app.permission.SubPermission;
import com.android.volley.Response;

class PermissionsResponseListener implements Response.Listener<JSONArray>{
    final AddUser addUser;
    final String roleIds;

    PermissionsResponseListener(AddUser addUser, String roleIds) {
        this.addUser = addUser;
        this.roleIds = roleIds;
    }

    @Override
    public void onResponse(JSONArray response) {
        JSONObject jsonObject;
        for (int i = 0; i < response.length(); i++) {
            HeadPermission headPermission = new HeadPermission();
            try {
                jsonObject = response.getJSONObject(i);
                headPermission.setName(jsonObject.getString("parent"));
                headPermission.setId(jsonObject.getString("p_per"));
                headPermission.setFlag(jsonObject.getString("count_c_per"));
                // Replaced for each head, so every head's setSubItems gets its own list instead of
                // one shared by all heads.
                this.addUser.permissionGroups = new ArrayList();
                JSONArray childArray = jsonObject.getJSONArray("child_permissions");
                for (int j = 0; j < childArray.length(); j++) {
                    // This call sits outside the inner try, so a bad child element jumps to the
                    // outer catch, skipping the rest of this head's children and its setSubItems.
                    JSONObject childObject = childArray.getJSONObject(j);
                    try {
                        SubPermission subPermission = new SubPermission();
                        subPermission.setName(childObject.getString("child"));
                        subPermission.setId(childObject.getString("c_per"));
                        this.addUser.permissionChildren = new ArrayList();
                        // get throws when subchild_permissions is absent; the child-level catch
                        // logs it and that child is left out of permissionGroups.
                        if (childObject.get("subchild_permissions") instanceof JSONArray
                                ) {
                            subPermission.setFlag("1");
                            JSONArray subchildArray = childObject.getJSONArray("subchild_permissions");
                            for (int k = 0; k < subchildArray.length(); k++) {
                                JSONObject subchildObject = subchildArray.getJSONObject(k);
                                try {
                                    ChildPermission childPermission = new ChildPermission();
                                    childPermission.setName(subchildObject.getString("subchild"));
                                    childPermission.setId(subchildObject.getString("s_per"));
                                    this.addUser.permissionChildren.add(childPermission);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            subPermission.setFlag("0");
                            // A child without a sub-child array still gets a one-element list
                            // holding null, with flag "0" instead of "1".
                            this.addUser.permissionChildren.add(null);
                        }
                        subPermission.setChildItems(this.addUser.permissionChildren);
                        this.addUser.permissionGroups.add(subPermission);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                headPermission.setSubItems(this.addUser.permissionGroups);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Outside the try, so a head whose JSON fails partway is still appended with the
            // fields set before the failure; permissionList is not cleared here, so each response
            // adds to earlier entries.
            this.addUser.permissionList.add(headPermission);
        }
        AddUser addUser = this.addUser;
        addUser.permissionAdapter = new HeadPermAdapter(addUser, addUser.permissionList, addUser, this.roleIds);
        this.addUser.permissionRecycler.setAdapter(this.addUser.permissionAdapter);
    }
}
