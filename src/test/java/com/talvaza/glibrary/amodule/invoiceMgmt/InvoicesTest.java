/*
 * Tests Manage Invoice on the one invoice that Invoices.open seeds: a bill of 500 with 50 off and
 * 100 paid, plus a part payment of 150. Part payments open as a dialog sheet from the invoice row,
 * where each can be printed or deleted. Printing stores the bill in shared preferences "mbill" for
 * MemberInvoice, and the deletions are checked against the server rows.
 */
package com.talvaza.glibrary.amodule.invoiceMgmt;

import static com.talvaza.glibrary.amodule.periodicals.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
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

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        invoices = Invoices.open(server);
    }

    @Test
    public void listsInvoicesPrintsTheBillAndDeletesAnInvoice() {
        String shown = shows(invoices, "INV-1");
        // The list joins each label and its value as separate texts, hence the "\n" after every
        // label.
        assertTrue(shown, shown.contains("Mar 02, 2026\nInvoice: \nINV-1\nName: \nRavi Kumar\nMember ID: \nM-1"));
        View part = row(Invoices.partPayments(invoices), 0);
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Invoice for Ravi Kumar/M-1"));
        // The part payment row lists its date, amount and payment method.
        assertEquals("2026-03-10\n150\nCheque\n", AppRun.texts(part));

        part.findViewById(R.id.iv_print).performClick();
        assertEquals(MemberInvoice.class.getName(), AppRun.started(invoices));
        // The due is 500 - 50 - 100 - 150 = 200.
        assertEquals("INV-1 Ravi Kumar City Library 200", String.join(" ", bill("m_invoice_no"), bill("m_member_name"),
                bill("m_org_name"), bill("m_due_amount")));

        row(invoices.findViewById(R.id.rv_manageInv), 0).findViewById(R.id.ll_delete).performClick();
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Do you want to delete invoice of 'Ravi Kumar' ?"));
        confirm();
        AppRun.waitFor(() -> !AppRun.texts(invoices.getWindow().getDecorView()).contains("INV-1"));
        // Deleting the invoice removes the bill and its part payment as well, which leaves no
        // payment rows.
        assertTrue(server.rows("payment").isEmpty());
    }

    private String bill(String key) {
        // Null, rather than "", when printing never stored the key.
        return invoices.getSharedPreferences("mbill", 0).getString(key, null);
    }

    @Test
    public void paidAndDueFollowThePartPayments() {
        String shown = shows(invoices, "INV-1");
        // The total is 500 - 50 = 450, paid is 100 + 150 = 250, and due is 450 - 250 = 200.
        assertTrue(shown, shown.contains("Total: \n450\nPaid: \n250\nDue: \n200"));

        row(Invoices.partPayments(invoices), 0).findViewById(R.id.iv_delete).performClick();
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Do you want to delete Payment ?"));
        confirm();
        // Without the part payment of 150, paid drops to 100 and due rises to 350, while the total
        // stays 450.
        shown = shows(invoices, "Paid: \n100\nDue: \n350");
        assertTrue(shown, shown.contains("Total: \n450"));
        // Only the bill row is left.
        assertEquals(1, server.rows("payment").size());
    }
}
