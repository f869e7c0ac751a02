/*
 * Click handler for a payment row that first empties the whole "mbill" preference file, the same
 * file InvoiceResponseListener fills, and only then asks the adapter to fetch an invoice, passing
 * the row's org id and the adapter's gymId.
 */
package app.member.payhistory;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {
    final PayHistoryAdapter adapter;
    final PayHistoryItem item;

    ClearHistoryClickListener(PayHistoryAdapter adapter, PayHistoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Drop the previously cached bill before loading the invoice again
        SharedPreferences.Editor editor = this.adapter.context.getSharedPreferences("mbill", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
        this.adapter.fetchInvoice(this.item.getOrgId(), this.adapter.gymId);
    }
}
