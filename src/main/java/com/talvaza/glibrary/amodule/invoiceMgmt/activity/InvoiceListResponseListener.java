/*
 * Fills the invoices list of InvoiceManagement from the JSON array reply and then installs a new
 * InvoiceAdapter over that list. The list is made visible and the progress bar hidden before
 * parsing, so the view changes even if every element fails. Each well-formed element becomes one
 * Invoice.
 */
package com.talvaza.glibrary.amodule.invoiceMgmt.activity;

import android.view.View;

import app.invoice.ui.Invoice;
import app.invoice.ui.InvoiceAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InvoiceListResponseListener  implements Response.Listener<JSONArray> {
    final InvoiceManagement management;

    InvoiceListResponseListener(InvoiceManagement management) {
        this.management = management;
    }

    @Override
    public void onResponse(JSONArray response) {
        this.management.recyclerView.setVisibility(View.VISIBLE);
        this.management.progressBar.setVisibility(View.GONE);
        // Keys are stored through these setters as written: for example id goes to memberName,
        // mem_name to displayPaid, payment_method to memo, paid_amount to totalAmount,
        // discount_amount to paidAmount and lib_id to orgId.
        for (int i = 0; i < response.length(); i++) {
            Invoice invoice;
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                invoice = new Invoice();
                invoice.setMemberName(jsonObject.getString("id"));
                // formatDate returns null when entry_date does not parse as yyyy-MM-dd, so such an
                // invoice is kept with a null date instead of being skipped.
                invoice.setDate(management.formatDate(jsonObject.getString("entry_date")));
                invoice.setMemberId(jsonObject.getString("member_id"));
                invoice.setDisplayPaid(jsonObject.getString("mem_name"));
                invoice.setInvoiceNo(jsonObject.getString("invoice_no"));
                invoice.setMemo(jsonObject.getString("payment_method"));
                invoice.setTotalAmount(jsonObject.getString("paid_amount"));
                invoice.setTotalAmountValue(jsonObject.getString("amount"));
                invoice.setDueAmount(jsonObject.getString("due_amount"));
                invoice.setPaidAmount(jsonObject.getString("discount_amount"));
                invoice.setStatus(jsonObject.getString("trash"));
                invoice.setOrgId(jsonObject.getString("lib_id"));
                this.management.invoices.add(invoice);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // loadInvoices gives invoices a new empty list before each request, so rows do not pile up
        // across reloads. An empty reply still installs an adapter, which leaves an empty list on
        // screen. The same list is passed for both list arguments.
        this.management.adapter = new InvoiceAdapter(management.getBaseContext(), this.management.invoices, this.management.invoices, this.management);
        this.management.recyclerView.setAdapter(this.management.adapter);
    }
}
