/*
 * Turns the fetched JSON array into Vendor objects and appends them to ManageVendor.vendorList,
 * which loadVendors emptied before the request. It then sets a new VendorAdapter that uses
 * ManageVendor as its selection callback.
 */
package com.talvaza.glibrary.amodule.vendor.activity;

import app.vendor.Vendor;
import app.vendor.VendorAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VendorListSuccessListener implements Response.Listener<JSONArray> {
    final ManageVendor owner;

    VendorListSuccessListener(ManageVendor owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        owner.progressDialog.dismiss();
        for (int i=0; i<jsonArray.length(); i++) {
            Vendor u = new Vendor();
            JSONObject jsonObject;
            try {
                jsonObject = jsonArray.getJSONObject(i);
                // The JSON keys map as follows: tin_no goes to setGst, lib_id to setGymId and
                // lib_names to setAssignedGym.
                u.setVendorId(jsonObject.getString("id"));
                u.setName(jsonObject.getString("name"));
                u.setMobile(jsonObject.getString("mobile_no"));
                u.setAddress(jsonObject.getString("address"));
                u.setGst(jsonObject.getString("tin_no"));
                u.setGymId(jsonObject.getString("lib_id"));
                u.setAssignedGym(jsonObject.getString("lib_names"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The add sits outside the try block, so an element with a missing key still yields a
            // Vendor holding the fields read before the failure, and the list keeps one entry per
            // element.
            owner.vendorList.add(u);
        }
        owner.adapter = new VendorAdapter(owner.getBaseContext(),owner.vendorList, owner);
        owner.recyclerView.setAdapter(owner.adapter);
    }
}
