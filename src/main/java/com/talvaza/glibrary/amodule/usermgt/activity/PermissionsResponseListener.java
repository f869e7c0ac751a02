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

/**
 * Builds the head, sub and child permission tree from the response, then attaches a
 * HeadPermAdapter to permissionRecycler along with roleIds.
 */
class PermissionsResponseListener implements Response.Listener<JSONArray>{
    final AddUser addUser;
    final String roleIds;

    PermissionsResponseListener(AddUser addUser, String str) {
        this.addUser = addUser;
        this.roleIds = str;
    }

    @Override
    public void onResponse(JSONArray jSONArray) {
        JSONObject jSONObject;
        // Heads are appended, so anything already in permissionList stays in front of them.
        for (int i = 0; i < jSONArray.length(); i++) {
            HeadPermission headPermission = new HeadPermission();
            // A head whose fields fail to parse is still added, carrying only the fields set
            // before the failure.
            try {
                jSONObject = jSONArray.getJSONObject(i);
                headPermission.setName(jSONObject.getString("parent"));
                headPermission.setId(jSONObject.getString("p_per"));
                headPermission.setFlag(jSONObject.getString("count_c_per"));
                // A fresh list is made per head. After the loop the shared field holds the last
                // head's sub permissions.
                this.addUser.permissionGroups = new ArrayList();
                JSONArray jSONArray2 = jSONObject.getJSONArray("child_permissions");
                for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                    JSONObject jSONObject2 = jSONArray2.getJSONObject(i2);
                    try {
                        SubPermission subPermission = new SubPermission();
                        subPermission.setName(jSONObject2.getString("child"));
                        subPermission.setId(jSONObject2.getString("c_per"));
                        this.addUser.permissionChildren = new ArrayList();
                        // A missing subchild key throws, and that sub permission is skipped. A
                        // non-array value gives flag "0" and a single null child.
                        if (jSONObject2.get("subchild_permissions") instanceof JSONArray
                                ) {
                            subPermission.setFlag("1");
                            JSONArray jSONArray3 = jSONObject2.getJSONArray("subchild_permissions");
                            for (int i3 = 0; i3 < jSONArray3.length(); i3++) {
                                JSONObject jSONObject3 = jSONArray3.getJSONObject(i3);
                                try {
                                    ChildPermission childPermission = new ChildPermission();
                                    childPermission.setName(jSONObject3.getString("subchild"));
                                    childPermission.setId(jSONObject3.getString("s_per"));
                                    this.addUser.permissionChildren.add(childPermission);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            subPermission.setFlag("0");
                            this.addUser.permissionChildren.add(null);
                        }
                        subPermission.setChildItems(this.addUser.permissionChildren);
                        this.addUser.permissionGroups.add(subPermission);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                headPermission.setSubItems(this.addUser.permissionGroups);
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
            this.addUser.permissionList.add(headPermission);
        }
        AddUser addUser = this.addUser;
        addUser.permissionAdapter = new HeadPermAdapter(addUser, addUser.permissionList, addUser, this.roleIds);
        this.addUser.permissionRecycler.setAdapter(this.addUser.permissionAdapter);
    }
}
