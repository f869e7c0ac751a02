/*
 * Click handler that hands its row's invoice number and org id to the adapter's ActionListener;
 * with a null listener the click is silently ignored.
 */
package app.member.payhistory;

import android.view.View;

class InvoiceClickListener implements View.OnClickListener {
    final PayHistoryAdapter adapter;
    final PayHistoryItem item;

    InvoiceClickListener(PayHistoryAdapter adapter, PayHistoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onAction(this.item.getInvoiceNo(), this.item.getOrgId());
        }
    }
}
