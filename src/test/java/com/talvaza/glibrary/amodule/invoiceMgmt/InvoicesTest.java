package com.talvaza.glibrary.amodule.invoiceMgmt;

import static com.talvaza.glibrary.amodule.periodicals.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.talvaza.glibrary.amodule.invoiceMgmt.activity.InvoiceManagement;
import com.talvaza.glibrary.amodule.member.activity.MemberInvoice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {
    ApiServer server;
    InvoiceManagement invoices;

    /** Ravi's bill INV-1 of 500 with 50 off and 100 paid on it, and a part payment of 150 that AddPayment made. */
    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        String org = org(server);
        String bill = server.add("payment", "libid", "GL-001", "org_id", org, "member_id", "M-1", "invoice_no", "INV-1",
                "entry_date", "2026-03-02", "amount", "500", "discount_amount", "50", "paid_amount", "100",
                "payment_method", "Cash").get("id");
        server.add("payment", "member_id", "M-1", "entry_date", "2026-03-10", "amount", "150", "invoice_no", "INV-1",
                "entry_id", bill, "payment_method", "Cheque", "cheque_no", "C-77", "bank_name", "City Bank",
                "cheque_date", "2026-03-09", "card_no", "", "card_transaction_detail", "", "online_payment_method", "",
                "transaction_detail", "", "detail", "", "org_id", org, "libid", "GL-001", "log_by", "7");
        MainActivity dashboard = AppRun.signInAdmin();
        shadowOf(dashboard).clearNextStartedActivities();
        invoices = (InvoiceManagement) AppRun.drawer(dashboard, "Manage Invoice");
    }

    /** The part payments' sheet of the invoice at the top. */
    private RecyclerView partPayments() {
        row(invoices.findViewById(R.id.rv_manageInv), 0).findViewById(R.id.llprint).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(sheet.getWindow().getDecorView()).contains("Invoice for Ravi Kumar/M-1"));
        return sheet.findViewById(R.id.rv_printMember);
    }

    @Test
    public void listsInvoicesPrintsTheBillAndDeletesAnInvoice() {
        String shown = shows(invoices, "INV-1");
        assertTrue(shown, shown.contains("Mar 02, 2026\nInvoice: \nINV-1\nName: \nRavi Kumar\nMember ID: \nM-1"));
        View part = row(partPayments(), 0);
        assertEquals("2026-03-10\n150\nCheque\n", AppRun.texts(part));

        part.findViewById(R.id.iv_print).performClick();
        assertEquals(MemberInvoice.class.getName(), AppRun.started(invoices));
        assertEquals("INV-1 Ravi Kumar City Library 200", String.join(" ", bill("m_invoice_no"), bill("m_member_name"),
                bill("m_org_name"), bill("m_due_amount")));

        row(invoices.findViewById(R.id.rv_manageInv), 0).findViewById(R.id.ll_delete).performClick();
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Do you want to delete invoice of 'Ravi Kumar' ?"));
        confirm();
        AppRun.waitFor(() -> !AppRun.texts(invoices.getWindow().getDecorView()).contains("INV-1"));
        assertTrue(server.rows("payment").isEmpty());
    }

    private String bill(String key) {
        return invoices.getSharedPreferences("mbill", 0).getString(key, null);
    }

    @Test
    public void paidAndDueFollowThePartPayments() {
        String shown = shows(invoices, "INV-1");
        assertTrue(shown, shown.contains("Total: \n450\nPaid: \n250\nDue: \n200"));

        row(partPayments(), 0).findViewById(R.id.iv_delete).performClick();
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Do you want to delete Payment ?"));
        confirm();
        shown = shows(invoices, "Paid: \n100\nDue: \n350");
        assertTrue(shown, shown.contains("Total: \n450"));
        assertEquals(1, server.rows("payment").size());
    }
}
