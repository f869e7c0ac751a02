/*
 * Form-encoded request for a single invoice: the invoice number and org id are fixed at
 * construction and returned by getParams, which Volley calls when it builds the request body.
 */
package app.member.payhistory;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class InvoiceRequest extends StringRequest {
    final PayHistoryAdapter adapter;
    final String invoiceNo;
    final String orgId;

    InvoiceRequest(PayHistoryAdapter adapter, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String invoiceNo, String orgId) {
        super(method, url, listener, errorListener);
        this.adapter = adapter;
        this.invoiceNo = invoiceNo;
        this.orgId = orgId;
    }

    @Override
    protected Map<String, String> getParams() {
        // A new map is built on each call; its keys are the field names the server endpoint
        // receives.
        Map<String, String> map = new HashMap<>();
        map.put("invoice_no", this.invoiceNo);
        map.put("org_id", this.orgId);
        return map;
    }
}
