/*
 * Handles a failed shelf load by closing the dialog, hiding the list and showing "No Shelf Found";
 * Volley also delivers here, as a parse error, any body that is not a JSON array.
 */
package com.talvaza.glibrary.amodule.bookshelf.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShelfListErrorListener implements Response.ErrorListener {
    final BShelfManagment managementActivity;

    ShelfListErrorListener(BShelfManagment managementActivity) {
        this.managementActivity = managementActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        managementActivity.progressDialog.dismiss();
        managementActivity.shelfList.setVisibility(View.GONE);
        Toast.makeText(managementActivity.getApplicationContext(), "No Shelf Found", Toast.LENGTH_LONG).show();
    }
}
