/*
 * On a failed delete request only the progress dialog is dismissed; the rack list is left as it
 * was and not reloaded.
 */
package com.talvaza.glibrary.amodule.jalraFen.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteErrorListener implements Response.ErrorListener{
    final JalraFenManagment jalraFenManagment;

    DeleteErrorListener(JalraFenManagment activity) {
        super();
        this.jalraFenManagment = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.jalraFenManagment.progressDialog.dismiss();
    }
}
