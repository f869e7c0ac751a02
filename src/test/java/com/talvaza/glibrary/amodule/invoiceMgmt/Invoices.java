package com.talvaza.glibrary.amodule.invoiceMgmt;

import static com.talvaza.glibrary.amodule.periodicals.Steps.org;
import static com.talvaza.glibrary.amodule.periodicals.Steps.row;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.invoiceMgmt.activity.InvoiceManagement;

import org.robolectric.shadows.ShadowDialog;

import apistandin.ApiServer;

/** Manage Invoice as the admin reaches it, with one invoice, and its part payments' sheet. */
public final class Invoices {

    private Invoices() {
    }

    /**
     * Ravi's bill INV-1 of 500 with 50 off and 100 paid on it, and a part payment of 150 that
     * AddPayment made; then Manage Invoice, opened from the drawer.
     */
    public static InvoiceManagement open(ApiServer server) {
        String org = org(server);
        String bill = server.add("payment", "libid", "GL-001", "org_id", org, "member_id", "M-1", "invoice_no", "INV-1",
                "entry_date", "2026-03-02", "amount", "500", "discount_amount", "50", "paid_amount", "100",
                "payment_method", "Cash").get("id");
        server.add("payment", "member_id", "M-1", "entry_date", "2026-03-10", "amount", "150", "invoice_no", "INV-1",
                "entry_id", bill, "payment_method", "Cheque", "cheque_no", "C-77", "bank_name", "City Bank",
                "cheque_date", "2026-03-09", "card_no", "", "card_transaction_detail", "", "online_payment_method", "",
                "transaction_detail", "", "detail", "", "org_id", org, "libid", "GL-001", "log_by", "7");
        return (InvoiceManagement) AppRun.drawer(AppRun.signInAdmin(), "Manage Invoice");
    }

    /** Opens the part payments' sheet of the invoice at the top; gives its list. */
    public static RecyclerView partPayments(Activity invoices) {
        row(invoices.findViewById(R.id.rv_manageInv), 0).findViewById(R.id.llprint).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.rv_printMember);
    }
}
