/*
 * On click, passes the invoice number, display name and getOrgId value to the adapter's
 * PaymentSelectListener, and does nothing when none is set.
 */
package app.invoice.ui;

import android.view.View;

class PayClickListener implements View.OnClickListener {
    final InvoiceAdapter adapter;
    final Invoice invoice;

    PayClickListener(InvoiceAdapter a, Invoice inv) {
        this.adapter = a;
        this.invoice = inv;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onPaymentSelected(this.invoice.getInvoiceNo(), this.invoice.getDisplayPaid(), this.invoice.getOrgId());
        }
    }
}
