/*
 * Checks the drawer's report screens against the server from Desk.start. The reports covered are
 * book and member history after a loan, a category's book report over a range of ids, and the
 * periodical report with its block and delete actions. Range reports take the first and last
 * server ids on one screen and show the result on the next. The lists fill in after loading, so
 * each check waits on list text, and the tall screen keeps every row laid out so that getChildAt
 * can reach it.
 */
package com.talvaza.glibrary.amodule.reports;

import static com.talvaza.glibrary.amodule.issue.Desk.TODAY;
import static com.talvaza.glibrary.amodule.issue.Desk.click;
import static com.talvaza.glibrary.amodule.issue.Desk.text;
import static com.talvaza.glibrary.amodule.issue.Desk.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.talvaza.glibrary.amodule.issue.Desk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp") // a tall screen, so that every row of a list is laid out
public class ReportsTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Desk.start();
    }

    /** The drawer's Reports entry, after book A-100 was lent and taken back. */
    private Activity afterALoan(String entry) {
        // A loan through the issue desk gives the history reports a row to show. The same
        // dashboard then opens the drawer entry.
        MainActivity dashboard = AppRun.signInAdmin();
        Desk.lendAndTakeBack(Desk.open(dashboard));
        return AppRun.drawer(dashboard, entry);
    }

    private static String list(Activity screen, int id) {
        // Reads only the given list's text, so matches elsewhere on the screen do not count.
        return AppRun.texts(screen.findViewById(id));
    }

    /** Types a range of ids and opens the report. */
    private static Activity range(Activity screen, String first, String last) {
        type(screen, R.id.et_stId, first);
        type(screen, R.id.et_endId, last);
        click(screen, R.id.btn_submit);
        return AppRun.next(screen);
    }

    @Test
    public void bookHistoryShowsTheBooksLoans() {
        Activity screen = afterALoan("Book History");
        // With no accession number, the report answers with a toast and loads nothing.
        click(screen, R.id.btn_submit);
        assertEquals("Acc number is empty", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_accno, "A-100");
        click(screen, R.id.btn_submit);
        AppRun.waitFor(() -> list(screen, R.id.rv_bookHistory).contains("Ravi Kumar (M-1)"));
        // The loan was made and taken back today, so today's date appears in the history.
        assertTrue(list(screen, R.id.rv_bookHistory).contains(TODAY.toString()));
    }

    @Test
    public void memberHistoryShowsTheMembersLoans() {
        Activity screen = afterALoan("Member History");
        click(screen, R.id.btn_submit);
        assertTrue(AppRun.texts(screen.getWindow().getDecorView()).contains("Please Enter Member Id"));
        type(screen, R.id.et_memId, "M-1");
        click(screen, R.id.btn_submit);
        AppRun.waitFor(() -> list(screen, R.id.rv_member_report).contains("Gitanjali (A-100)"));
        // The loan that was taken back is listed with return in its row.
        assertTrue(list(screen, R.id.rv_member_report).contains("return"));
    }

    @Test
    public void bookReportListsACategorysBooksInARange() {
        // The seeded book's id opens the range, and the id of the SCI book Cosmos closes it.
        String first = server.rows("book").get(0).get("id");
        server.add("book", "libid", "GL-001", "acc_no", "101", "title", "Malgudi Days", "book_category", "Fiction", "price", "150");
        String last = server.add("book", "libid", "GL-001", "acc_no", "S-1", "title", "Cosmos", "book_category", "SCI").get("id");
        server.add("book", "libid", "GL-001", "acc_no", "A-102", "title", "Godan", "book_category", "FIC", "price", "90");
        server.add("issue", "libid", "GL-001", "type", "book", "acc_no", "A-102", "status", "issued");
        Activity screen = AppRun.drawer(AppRun.signInAdmin(), "Book Report");
        Spinner categories = screen.findViewById(R.id.sp_draderia);
        AppRun.waitFor(() -> categories.getAdapter() != null);
        // Position 1 is the FIC category, as the label awaited next confirms.
        categories.setSelection(1);
        AppRun.waitFor(() -> text(screen, R.id.tv_available).equals("Available Books FIC(2)"));
        Activity report = range(screen, first, last);
        AppRun.waitFor(() -> list(report, R.id.rv_manageBookreport).contains("Malgudi Days"));
        // The row shows accession number 101 with the category prefix FIC in front of it.
        assertTrue(list(report, R.id.rv_manageBookreport).contains("FIC101"));
        assertTrue(list(report, R.id.rv_manageBookreport).contains("Gitanjali"));
        // Cosmos is of category SCI, so it is left out even though its id closes the range.
        assertFalse(list(report, R.id.rv_manageBookreport).contains("Cosmos"));
        // Godan was added after Cosmos, so its id lies past the range's end.
        assertFalse(list(report, R.id.rv_manageBookreport).contains("Godan"));
    }

    @Test
    public void periodicalReportListsARangeAndBlocksAndDeletes() {
        String first = server.rows("periodical").get(0).get("id");
        // The new periodical's id closes the range, so the report covers the seeded periodical and
        // Kids Weekly.
        String last = server.add("periodical", "libid", "GL-001", "title", "Kids Weekly", "period", "Weekly", "amount", "60").get("id");
        Activity entry = AppRun.drawer(AppRun.signInAdmin(), "Periodical Report");
        Activity report = range(entry, first, last);
        AppRun.waitFor(() -> text(report, R.id.tv_totalperi).equals("2"));
        assertTrue(list(report, R.id.rv_PeriReport).contains("Science Today"));
        // The total expense is shown as a decimal number, hence the .0.
        assertEquals("100.0", text(report, R.id.tv_totalperiexpenses));

        androidx.recyclerview.widget.RecyclerView rows = report.findViewById(R.id.rv_PeriReport);
        rows.getChildAt(0).findViewById(R.id.llblock).performClick();
        // The confirmation's text names the periodical being blocked.
        assertTrue(Desk.confirm().contains("Do you want to block Science Today ?"));
        AppRun.waitFor(() -> "Periodical Blocked Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Blocking reloads the list. Waiting for two children again makes the next tap land on the
        // reloaded rows.
        AppRun.waitFor(() -> rows.isShown() && rows.getChildCount() == 2); // the reload after the block has come
        rows.getChildAt(1).findViewById(R.id.lldelete).performClick();
        Desk.confirm();
        AppRun.waitFor(() -> "Periodical Deleted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Only the delete lowers the shown total, from 2 to 1. The block alone leaves both rows
        // counted.
        AppRun.waitFor(() -> text(report, R.id.tv_totalperi).equals("1"));
        // A block stores trash 2 on the first periodical, and a delete stores trash 1 on the
        // second.
        assertEquals("2", server.rows("periodical").get(0).get("trash"));
        assertEquals("1", server.rows("periodical").get(1).get("trash"));
    }
}
