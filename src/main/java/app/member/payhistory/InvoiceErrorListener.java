package app.member.payhistory;

import c.b.a.Response;
import c.b.a.VolleyError;

/**
 * Any network or server error only closes the progress dialog; no message is shown.
 */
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
