/*
 * Checks the invoice screens' payment paths under Robolectric: adding a part payment from an
 * invoice row, opening the payment form with no invoice, and turning a part payment's invoice into
 * a shared PDF. setUp opens Manage Invoice through Invoices.open, and each test reads back what
 * the server stored in its payment rows. For the PDF, the test reads the file from external
 * storage with iText and checks both its text and its raw drawing commands.
 */
package com.talvaza.glibrary.amodule.member;

import static com.talvaza.glibrary.amodule.periodicals.Steps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.invoiceMgmt.Invoices;
import com.talvaza.glibrary.amodule.member.activity.AddPayment;
import com.talvaza.glibrary.amodule.invoiceMgmt.activity.InvoiceManagement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import apistandin.ApiServer;

/** A part payment, from the invoice's add-payment action, and a part payment's invoice as a PDF. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    ApiServer server;
    InvoiceManagement invoices;

    /** Manage Invoice with INV-1: 450 after the discount, 250 paid, 200 due. */
    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        invoices = Invoices.open(server);
    }

    @Test
    public void aPartPaymentUpToTheDueIsStoredUnderItsInvoice() {
        // Row 0 of the invoice list is INV-1. Its add-money action opens the payment form for that
        // invoice.
        row(invoices.findViewById(R.id.rv_manageInv), 0).findViewById(R.id.ll_addmoney).performClick();
        Activity payment = AppRun.next(invoices);
        Members.pick(payment.getWindow().getDecorView(), R.id.sp_upaymentType, "Cash");
        Members.type(payment, R.id.et_uAmount, "200.01");
        payment.findViewById(R.id.btn_submit).performClick();
        // 200.01 exceeds the 200 due by one hundredth, so the form refuses it. The payment table
        // still holds only the two rows it had, so nothing was stored.
        AppRun.waitFor(() -> Members.screen(payment).contains("Paid Amont is more than Due Amount"));
        assertEquals(2, server.rows("payment").size());

        // Exactly the due amount is accepted.
        Members.type(payment, R.id.et_uAmount, "200");
        payment.findViewById(R.id.btn_submit).performClick();
        Activity back = AppRun.next(payment);
        assertEquals("Payment added Successfully", ShadowToast.getTextOfLatestToast());
        // Row 0 is the invoice's own payment row. Row 2 is the new part payment, appended after
        // the two rows that were already there.
        Map<String, String> bill = server.rows("payment").get(0), part = server.rows("payment").get(2);
        // The part payment's entry_id points at the invoice row's id, and the row carries the
        // invoice number, the same org_id, member M-1, 200 and Cash. Both sides are joined into
        // one string so that every field shows at once when they differ.
        assertEquals(String.join(" ", bill.get("id"), "INV-1", bill.get("org_id"), "M-1", "200", "Cash"), String.join(" ",
                part.get("entry_id"), part.get("invoice_no"), part.get("org_id"), part.get("member_id"), part.get("amount"), part.get("payment_method")));
        // Back on the invoice screen, the second part-payment row shows the new amount and the
        // method, each on a line of its own.
        assertTrue(AppRun.texts(row(Invoices.partPayments(back), 1)).contains("\n200\nCash\n"));
    }

    @Test
    public void thePaymentFormOpensWithNoInvoiceGiven() {
        // Started without extras, the form must still lay out its submit button.
        Activity payment = org.robolectric.Robolectric.buildActivity(AddPayment.class).setup().get();
        assertTrue(payment.findViewById(R.id.btn_submit).isShown());
    }

    @Test
    public void aPartPaymentsInvoiceBecomesAPdfSharedThroughTheFileProvider() throws Exception {
        // The user has let the app read storage too, which the invoice screen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The print action of the first part payment opens the invoice screen for INV-1.
        row(Invoices.partPayments(invoices), 0).findViewById(R.id.iv_print).performClick();
        Activity invoice = AppRun.next(invoices);
        invoice.findViewById(R.id.btn_generate).performClick();
        // Generating writes the PDF and starts a send intent whose stream Uri carries the app's
        // file provider authority.
        Intent share = AppRun.startedIntent(invoice);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.talvaza.glibrary.fileProvider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // The file is written under the GLibrary folder of external storage and named after the
        // invoice number.
        File pdf = new File(Environment.getExternalStorageDirectory(), "GLibrary/GLibrary_INV-1.pdf");
        PdfReader reader = new PdfReader(pdf.getPath());
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        assertTrue(text, text.contains("INVOICE : INV-1") && text.contains("Name : Ravi Kumar") && text.contains("Due Amount : 200"));
        // the cells' grey rules are 10 points wide
        String drawing = new String(reader.getPageContent(1), "ISO-8859-1");
        // In the raw page content, a line width is a number followed by w at the end of a line.
        // The check wants a width of 10 and no width of three or more digits.
        assertTrue(drawing.contains("\n10 w\n") && !drawing.matches("(?s).*\\n\\d{3,}[.\\d]* w\n.*"));
    }
}
