/*
 * Closes the deleting dialog when the delete call fails; the list is not reloaded, so it still
 * shows the shelf.
 */
package com.talvaza.glibrary.amodule.bookshelf.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteErrorListener implements Response.ErrorListener {
    final BShelfManagment managementActivity;

    DeleteErrorListener(BShelfManagment managementActivity) {
        this.managementActivity = managementActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        managementActivity.progressDialog.dismiss();
    }
}
