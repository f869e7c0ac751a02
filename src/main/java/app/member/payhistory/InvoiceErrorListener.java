/*
 * Volley failure callback for the invoice fetch; it only dismisses the progress dialog that
 * fetchInvoice opened and shows nothing to the user.
 */
package app.member.payhistory;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class InvoiceErrorListener implements Response.ErrorListener {
    final PayHistoryAdapter adapter;

    InvoiceErrorListener(PayHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.adapter.progressDialog.dismiss();
    }
}
