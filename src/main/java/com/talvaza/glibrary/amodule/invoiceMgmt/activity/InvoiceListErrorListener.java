/*
 * Volley error callback for the invoice list. Any failure, including a timeout or network error,
 * hides the list and the progress bar and shows a long No Invoice Found toast using the
 * application context.
 */
package com.talvaza.glibrary.amodule.invoiceMgmt.activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class InvoiceListErrorListener  implements Response.ErrorListener {
    final InvoiceManagement management;

    InvoiceListErrorListener(InvoiceManagement management) {
        this.management = management;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.management.recyclerView.setVisibility(View.GONE);
        this.management.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.management.getApplicationContext(), "No Invoice Found", Toast.LENGTH_LONG).show();
    }
}
