/*
 * Tests BookIssue, the one screen for issuing, reissuing and returning books and periodicals.
 * Desk.start seeds the member, book and periodical, and setUp opens the screen from the admin's
 * dashboard. Each test drives the screen through Desk helpers and checks the newest issue row on
 * the server; some then sign in again to see the change on the dashboard or the member's home.
 */
package com.talvaza.glibrary.amodule.issue;

import static com.talvaza.glibrary.amodule.issue.Desk.TODAY;
import static com.talvaza.glibrary.amodule.issue.Desk.click;
import static com.talvaza.glibrary.amodule.issue.Desk.text;
import static com.talvaza.glibrary.amodule.issue.Desk.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.talvaza.glibrary.user.MemberRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class BookIssueTest {
    ApiServer server;
    BookIssue screen;

    @Before
    public void setUp() throws Exception {
        server = Desk.start();
        screen = Desk.open(AppRun.signInAdmin());
    }

    private Map<String, String> circulation() {
        // The newest circulation row is the last in the list, which is the one the last action
        // wrote or changed.
        return server.rows("issue").get(server.rows("issue").size() - 1);
    }

    @Test
    public void issuesABookAndTheCountsFollow() {
        Desk.lookUp(screen, R.id.rb_issue, R.id.rb_book, "A-100");
        assertEquals("Gitanjali", text(screen, R.id.et_Title));
        click(screen, R.id.tv_issueDate);
        Desk.pick(TODAY.minusDays(10));
        // Issued 10 days ago, due 3 days ago: a book is lent for 7 days.
        assertEquals(TODAY.minusDays(3).toString(), text(screen, R.id.tv_dueDate));
        click(screen, R.id.btn_submit);
        assertTrue(Desk.alert().contains("Book issued successfully"));
        assertEquals("issued", circulation().get("status"));
        assertEquals(server.rows("member").get(0).get("id"), circulation().get("member_id"));

        // After the issue the same screen is reused to check the refusals for an unknown member
        // and an unknown book.
        type(screen, R.id.et_memId, "M-9");
        click(screen, R.id.tv_submit);
        AppRun.waitFor(() -> "No Member Found".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.et_memId, "M-1");
        click(screen, R.id.tv_submit);
        AppRun.waitFor(() -> text(screen, R.id.et_memName).equals("Ravi Kumar"));
        type(screen, R.id.et_accno, "A-999");
        click(screen, R.id.tv_bsubmit);
        AppRun.waitFor(() -> "No book found".equals(ShadowToast.getTextOfLatestToast()));

        // The new loan shows on a fresh dashboard as the one current due.
        MainActivity later = Desk.signInAgain();
        assertTrue(AppRun.texts(later.getWindow().getDecorView()).contains("Current Dues: 1"));
        // The member's own home, signed in as that member, has a grid of loan counts.
        android.app.Activity home = AppRun.signIn("ravi", "ravi123", true);
        AppRun.waitFor(() -> AppRun.texts(home.getWindow().getDecorView()).contains("Total Due Books"));
        assertTrue(AppRun.texts(home.getWindow().getDecorView()).contains("Total Return Books\n1\nTotal Due Books"));
    }

    @Test
    public void issuesAPeriodical() {
        String id = server.rows("periodical").get(0).get("id");
        assertTrue(Desk.issue(screen, R.id.rb_periodical, id, TODAY).contains("Periodical issued successfully"));
        assertEquals("periodical", circulation().get("type"));
        assertEquals(id, circulation().get("periodical_id"));
        assertEquals("Science Today", circulation().get("title"));
        // A periodical is lent for 3 days, not the 7 a book gets.
        assertEquals(TODAY.plusDays(3).toString(), circulation().get("due_date"));

        android.app.Activity home = MemberRun.home();
        MemberRun.row(home.findViewById(R.id.rv_grid), "Total Due Books").findViewById(R.id.mainll).performClick();
        assertTrue(MemberRun.listed(AppRun.next(home).findViewById(R.id.rv_history)).contains("Science Today"));
    }

    /** Two categories may both hold a book 1: the number as the app shows it (alias and number) names one. */
    @Test
    public void issuesByTheCategoryAliasAndNumber() {
        server.add("book_category", "libid", "GL-001", "book_category", "History", "book_alias", "HIS");
        server.add("book", "libid", "GL-001", "acc_no", "1", "title", "Godan", "book_category", "Fiction");
        server.add("book", "libid", "GL-001", "acc_no", "1", "title", "Discovery of India", "book_category", "History");
        // "HIS1" is the History alias HIS followed by accession number 1, so only the History book
        // matches.
        assertTrue(Desk.issue(screen, R.id.rb_book, "HIS1", TODAY).contains("Book issued successfully"));
        assertEquals("Discovery of India", circulation().get("book_title"));
    }

    @Test
    public void reissueExtendsTheDueDate() {
        Desk.issue(screen, R.id.rb_book, "A-100", TODAY);
        Desk.lookUp(screen, R.id.rb_reissue, R.id.rb_book, "A-100");
        assertEquals("Ravi Kumar", text(screen, R.id.et_showmemName));
        click(screen, R.id.tv_reissueDate);
        Desk.pick(TODAY.plusDays(5));
        click(screen, R.id.btn_submit);
        assertTrue(Desk.alert().contains("Book reissue done"));
        assertEquals(TODAY.plusDays(5).toString(), circulation().get("reissue_date"));
        // The new due date is the reissue date plus 7, so today + 5 + 7 = today + 12.
        assertEquals(TODAY.plusDays(12).toString(), circulation().get("due_date"));
    }

    /** The fine is the days past the due date times the member type's fine a day (3 x 2); none when on time. */
    @Test
    public void returnChargesTheFineOnlyWhenLate() {
        // Issued 10 days ago, the book is 3 days late by the 7-day loan.
        Desk.issue(screen, R.id.rb_book, "A-100", TODAY.minusDays(10));
        Desk.giveBack(screen, "A-100");
        assertEquals("6", text(screen, R.id.tv_fineAmount));
        ((android.widget.Spinner) screen.findViewById(R.id.sp_upaymentType)).setSelection(1);
        // A lone "." is typed first, so the paid amount field handles input that is not a number
        // before the real 6 replaces it.
        type(screen, R.id.et_uPaidAmount, ".");
        type(screen, R.id.et_uPaidAmount, "6");
        click(screen, R.id.btn_submit);
        assertTrue(Desk.alert().contains("Book return done"));
        assertEquals("returned", circulation().get("status"));
        assertEquals("6", circulation().get("fine"));
        assertEquals("Cash", circulation().get("payment_method"));

        Desk.issue(screen, R.id.rb_book, "A-100", TODAY);
        Desk.giveBack(screen, "A-100");
        // On time, the fine fields stay hidden and the return goes through with no payment typed.
        assertTrue(!screen.fineLayout.isShown());
        click(screen, R.id.btn_submit);
        // The alert must be taken before the row is read, just as after every other submit.
        Desk.alert();
        assertEquals("returned", circulation().get("status"));
        assertEquals("0", circulation().get("fine"));
    }

    /** The camera is a device: the code's detectors are handed images of the member's and the book's codes. */
    @Test
    public void scanReadsTheMemberAndTheAccessionNumber() throws Exception {
        click(screen, R.id.iv_scan_mem);
        // The frame goes straight to the detector the scan click set up, and the decoded text
        // fills the member id field.
        screen.barcodeDetectorMem.receiveFrame(code("M-1"));
        AppRun.waitFor(() -> text(screen, R.id.et_memId).equals("M-1"));
        click(screen, R.id.tv_submit);
        AppRun.waitFor(() -> text(screen, R.id.et_memName).equals("Ravi Kumar"));
        click(screen, R.id.iv_scan);
        screen.barcodeDetector.receiveFrame(code("A-100"));
        AppRun.waitFor(() -> text(screen, R.id.et_Title).equals("Gitanjali"));
        assertEquals("A-100", text(screen, R.id.et_accno));
    }

    private static com.google.android.gms.vision.Frame code(String text) throws Exception {
        com.google.zxing.common.BitMatrix code = new com.google.zxing.MultiFormatWriter()
                .encode(text, com.google.zxing.BarcodeFormat.CODE_128, 300, 80);
        android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(300, 80, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 80; y++) {
                // Set modules become opaque black pixels and clear ones opaque white.
                image.setPixel(x, y, code.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        return new com.google.android.gms.vision.Frame.Builder().setBitmap(image).build();
    }

    /** A server that knows no member by the id answers an empty list: the wait ends with a word. */
    @Test
    public void anEmptyMemberAnswerEndsTheWait() {
        // A shown progress dialog stands in for a lookup under way, so the test can see whether
        // the answer dismisses it.
        screen.progressDialog = new android.app.ProgressDialog(screen);
        screen.progressDialog.show();
        // The listener is built the way the screen builds it, then given an empty JSON array
        // directly, without a server call.
        new MemberNameResponseListener(new MemberNameClickListener(screen)).onResponse(new org.json.JSONArray());
        assertTrue(!screen.progressDialog.isShowing());
        assertEquals("No Member Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyMemberIdIsRefused() {
        type(screen, R.id.et_accno, "A-100");
        // A book looked up before any member is chosen is refused at once: no title is filled in
        // and no issue row is written.
        click(screen, R.id.tv_bsubmit);
        assertEquals("Please select member", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.et_Title));
        assertTrue(server.rows("issue").isEmpty());
    }
}
