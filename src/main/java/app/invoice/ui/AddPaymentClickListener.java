/*
 * On click, opens the AddPayment screen in add mode and passes it the invoice's values as intent
 * extras, using the adapter's current context.
 */
package app.invoice.ui;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.amodule.member.activity.AddPayment;

class AddPaymentClickListener implements View.OnClickListener {
    final InvoiceAdapter adapter;
    final Invoice invoice;

    AddPaymentClickListener(InvoiceAdapter a, Invoice inv) {
        this.adapter = a;
        this.invoice = inv;
    }

    @Override
    public void onClick(View v) {
        // Keeps the text before the first space. An invoice number with no space passes unchanged,
        // and one starting with a space gives an empty string.
        String invOnly = this.invoice.getInvoiceNo().split(" ")[0];

        Intent intent = new Intent(this.adapter.context, AddPayment.class);
        intent.putExtra("action", "add");
        intent.putExtra("addPayName", this.invoice.getDisplayPaid());
        intent.putExtra("addPayId", this.invoice.getMemberId());
        intent.putExtra("addPayInv", invOnly);
        intent.putExtra("addEntryId", this.invoice.getMemberName());
        intent.putExtra("addOrgId", this.invoice.getOrgId());
        intent.putExtra("addDueAmt", this.invoice.getDueAmount());
        this.adapter.context.startActivity(intent);
    }
}
