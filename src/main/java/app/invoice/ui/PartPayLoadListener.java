/*
 * Turns the part-payment JSON array into PayHistoryItem entries appended to the adapter's
 * partPayments. It then installs a new PayHistoryAdapter on the sheet's list, passing the
 * InvoiceAdapter as its action listener along with the invoice number.
 */
package app.invoice.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.member.payhistory.PayHistoryAdapter;
import app.member.payhistory.PayHistoryItem;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class PartPayLoadListener implements Response.Listener<JSONArray> {
    final InvoiceAdapter adapter;
    final ProgressBar progressBar;
    final Invoice invoice;
    final RecyclerView recyclerView;

    PartPayLoadListener(InvoiceAdapter a, ProgressBar pb, Invoice inv, RecyclerView rv) {
        this.adapter = a;
        this.progressBar = pb;
        this.invoice = inv;
        this.recyclerView = rv;
    }

    @Override
    public void onResponse(JSONArray response) {
        this.progressBar.setVisibility(View.GONE);
        for (int i = 0; i < response.length(); i++) {
            PayHistoryItem item = new PayHistoryItem();
            // The server's id goes into the invoice-number slot and lib_id into the org id. A
            // missing key throws partway and leaves the later fields unset, but the item is still
            // added, so the list always has one entry per array element.
            try {
                JSONObject obj = response.getJSONObject(i);
                item.setInvoiceNo(obj.getString("id"));
                item.setPayDate(obj.getString("entry_date"));
                item.setAmountPaid(obj.getString("amount"));
                item.setPayDetail(obj.getString("payment_method"));
                item.setOrgId(obj.getString("lib_id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.adapter.partPayments.add(item);
        }
        this.adapter.partPayAdapter = new PayHistoryAdapter(this.adapter.context, this.adapter.partPayments, this.adapter, this.invoice.getInvoiceNo());
        this.recyclerView.setAdapter(this.adapter.partPayAdapter);
    }
}
