package com.talvaza.glibrary.amodule.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.talvaza.glibrary.amodule.member.activity.AddPayment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apistandin.ApiServer;
import app.member.payhistory.PayHistoryAdapter;
import app.member.payhistory.PayHistoryItem;

/**
 * A part payment and its invoice. Manage Invoice (another area) opens both: its row's add-payment
 * action starts AddPayment with these extras, and its part-payment sheet lists the payments in a
 * PayHistoryAdapter whose print icon opens the invoice.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    ApiServer server;
    String org, ravi;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        org = server.rows("organization").get(0).get("id");
        ravi = Members.row(server, "member", "special_no", "M-1").get("id");
    }

    @Test
    public void storesThePaymentTakingUpToTheDueAmount() {
        MainActivity dashboard = AppRun.signInAdmin();
        Intent intent = new Intent(dashboard, AddPayment.class).putExtra("action", "add")
                .putExtra("addPayName", "Ravi Kumar").putExtra("addPayId", ravi).putExtra("addPayInv", "INV-5")
                .putExtra("addEntryId", "9").putExtra("addOrgId", org).putExtra("addDueAmt", "500");
        Activity payment = Robolectric.buildActivity(AddPayment.class, intent).setup().get();
        Members.pick(payment.getWindow().getDecorView(), R.id.sp_upaymentType, "Cash");
        Members.type(payment, R.id.et_uAmount, "500.01");
        payment.findViewById(R.id.btn_submit).performClick();
        AppRun.waitFor(() -> Members.screen(payment).contains("Paid Amont is more than Due Amount"));
        assertTrue(server.rows("payment").isEmpty());

        Members.type(payment, R.id.et_uAmount, "500");
        payment.findViewById(R.id.btn_submit).performClick();
        assertEquals("com.talvaza.glibrary.amodule.invoiceMgmt.activity.InvoiceManagement", AppRun.started(Members.skipPermissions(payment)));
        assertEquals("Payment added Successfully", ShadowToast.getTextOfLatestToast());
        Map<String, String> row = server.rows("payment").get(0);
        assertEquals("500", row.get("amount"));
        assertEquals("Cash", row.get("payment_method"));
        assertEquals(ravi, row.get("member_id"));
        assertEquals("INV-5", row.get("invoice_no"));
        assertEquals(org, row.get("lib_id"));
    }

    @Test
    public void theInvoiceOfAPaymentBecomesAPdfSharedThroughTheFileProvider() throws Exception {
        server.add("payment", "libid", "GL-001", "lib_id", org, "member_id", ravi, "invoice_no", "INV-5",
                "entry_date", "2026-12-01", "amount", "120.5", "payment_method", "Cash");
        server.add("payment", "libid", "GL-001", "lib_id", org, "member_id", ravi, "invoice_no", "INV-5",
                "entry_date", "2026-12-02", "amount", "80", "payment_method", "Cheque");
        MainActivity dashboard = AppRun.signInAdmin();
        List<PayHistoryItem> payments = new ArrayList<>();
        for (Map<String, String> row : server.rows("payment")) {
            PayHistoryItem item = new PayHistoryItem();
            item.setInvoiceNo(row.get("id"));
            item.setAmountPaid(row.get("amount"));
            item.setOrgId(row.get("lib_id"));
            payments.add(item);
        }
        RecyclerView sheet = new RecyclerView(dashboard);
        sheet.setLayoutManager(new LinearLayoutManager(dashboard));
        sheet.setAdapter(new PayHistoryAdapter(dashboard, payments, null, "INV-5"));
        dashboard.setContentView(sheet);
        AppRun.waitFor(() -> sheet.getChildCount() == 2);
        sheet.getChildAt(1).findViewById(R.id.iv_print).performClick();

        Activity invoice = Members.next(dashboard);
        String shown = Members.screen(invoice);
        assertTrue(shown, shown.contains("INV-5\n") && shown.contains("Ravi Kumar") && shown.contains("201"));
        invoice.findViewById(R.id.btn_generate).performClick();
        Intent share = AppRun.startedIntent(Members.skipPermissions(invoice));
        File pdf = new File(Environment.getExternalStorageDirectory(), "GLibrary/GLibrary_INV-5.pdf");
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.talvaza.glibrary.fileProvider", uri.getAuthority());
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("INV-5") && text.contains("Ravi Kumar") && text.contains("201"));
    }
}
