/*
 * On click, opens the adapter's print sheet for this row's invoice, which also starts loading its
 * part payments.
 */
package app.invoice.ui;

import android.view.View;

class PrintClickListener implements View.OnClickListener {
    final InvoiceAdapter adapter;
    final Invoice invoice;

    PrintClickListener(InvoiceAdapter a, Invoice inv) {
        this.adapter = a;
        this.invoice = inv;
    }

    @Override
    public void onClick(View v) {
        this.adapter.showPrintSheet(this.invoice);
    }
}
