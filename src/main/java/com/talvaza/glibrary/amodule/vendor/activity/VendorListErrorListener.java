/*
 * Handles a failed vendor list fetch: it dismisses ManageVendor's progressDialog, hides the
 * RecyclerView and shows a toast. loadVendors makes the list visible again on the next fetch.
 */
package com.talvaza.glibrary.amodule.vendor.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class VendorListErrorListener implements Response.ErrorListener {
    final ManageVendor owner;

    VendorListErrorListener(ManageVendor owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.progressDialog.dismiss();
        owner.recyclerView.setVisibility(View.GONE);
        if (error instanceof NetworkError) {
        } else if (error instanceof ServerError) {
        } else if (error instanceof AuthFailureError) {
        } else if (error instanceof ParseError) {
        } else if (error instanceof NoConnectionError) {
        } else if (error instanceof TimeoutError) {
        }
        // Whatever the VolleyError subtype, a timeout or an unreachable server alike, the user
        // sees "No Vendor Found".
        Toast.makeText(owner.getApplicationContext(), "No Vendor Found", Toast.LENGTH_LONG).show();
    }
}
