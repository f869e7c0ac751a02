/*
 * Tests the record screens and the rack report, which open only through MainActivity.navigateTo
 * under the drawer's Reports group. Desk.start seeds the server used for lending, and setUp signs
 * in the admin once per test. Each test opens a screen through open, then searches on it and waits
 * for the list to show the match.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import static com.talvaza.glibrary.amodule.issue.Desk.TODAY;
import static com.talvaza.glibrary.amodule.issue.Desk.click;
import static com.talvaza.glibrary.amodule.issue.Desk.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.books.Books;
import com.talvaza.glibrary.amodule.issue.Desk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apistandin.ApiServer;

/** The records and the rack report, which this version opens only through the dashboard's own dispatch. */
@RunWith(RobolectricTestRunner.class)
public class RecordsDispatchTest {
    ApiServer server;
    MainActivity dashboard;

    @Before
    public void setUp() throws Exception {
        server = Desk.start();
        dashboard = AppRun.signInAdmin();
    }

    private Activity open(String title) {
        // The group index is looked up by title in groupTitles, so the call still reaches the
        // right group if groups are reordered.
        dashboard.navigateTo(title, dashboard.groupTitles.indexOf("Reports"));
        // The started screen is a new activity; AppRun.next gives it for the test to drive.
        return AppRun.next(dashboard);
    }

    /** Types into a record screen's field, submits, and waits for the list to show the text. */
    private static void search(Activity screen, int field, String value, int list, String shown) {
        type(screen, field, value);
        click(screen, R.id.btn_submit);
        // Waits because the list fills from the server response after the submit.
        AppRun.waitFor(() -> AppRun.texts(screen.findViewById(list)).contains(shown));
    }

    @Test
    public void recordsListTheLoans() {
        com.talvaza.glibrary.amodule.issue.BookIssue desk = Desk.open(dashboard);
        // Lends and takes back book A-100, then lends a periodical, so each record has one loan to
        // list.
        Desk.lendAndTakeBack(desk);
        String periodical = server.rows("periodical").get(0).get("id");
        Desk.issue(desk, R.id.rb_periodical, periodical, TODAY);

        Activity book = open("Book Record");
        search(book, R.id.et_bAccNumber, "A-100", R.id.rv_book_report, "Ravi Kumar (M-1)");
        // The book was returned, so its record shows it as Available.
        assertEquals("Available", Desk.text(book, R.id.tv_status));
        search(open("Member Record"), R.id.et_memId, "M-1", R.id.rv_member_report, "Science Today (" + periodical + ")");
        search(open("Periodical Record"), R.id.et_periodicalId, periodical, R.id.rv_periodical_report, "Ravi Kumar (M-1)");
    }

    @Test
    public void rackReportListsTheBooksAddedOntoARack() {
        server.add("book_rack", "libid", "GL-001", "book_rack", "R1");
        server.add("book_rack", "libid", "GL-001", "book_rack", "R2");
        Activity add = AppRun.drawer(dashboard, "Add Book");
        // Book category and rack must be chosen before the accession number is filled in.
        Books.pick(add, R.id.sp_draderia, "Fiction");
        Books.pick(add, R.id.sp_jalraFen, "R1");
        // Waits for the accession number to be filled in before typing the rest, so the form is
        // complete when it is submitted.
        AppRun.waitFor(() -> !Desk.text(add, R.id.et_accno).isEmpty());
        type(add, R.id.et_title, "Malgudi Days");
        type(add, R.id.et_author, "R. K. Narayan");
        type(add, R.id.et_pap, "Mysore");
        click(add, R.id.btn_submit);
        // The activity started after the save must be consumed here, so open later returns the
        // rack report and not this screen.
        AppRun.next(add);
        Activity screen = open("Book Rack Report");
        // Submitting before any rack is chosen is refused with a toast.
        click(screen, R.id.btn_submit);
        assertEquals("Please select Rack Name", ShadowToast.getTextOfLatestToast());
        Spinner racks = screen.findViewById(R.id.sp_jalraFen);
        // Racks load from the server; setSelection before the adapter is set would have nothing to
        // select.
        AppRun.waitFor(() -> racks.getAdapter() != null);
        // Position 1 is taken here as rack R1, the rack the book was added to.
        racks.setSelection(1);
        click(screen, R.id.btn_submit);
        AppRun.waitFor(() -> AppRun.texts(screen.findViewById(R.id.rv_BookRackreport)).contains("Malgudi Days"));
    }

    @Test
    public void fineRecordShowsItsFixedEntries() {
        // This screen fetches nothing for the test to drive; it only lists fixed entries.
        String shown = AppRun.texts(open("Fine Record").getWindow().getDecorView());
        assertTrue(shown.contains("Api parsing remaining (420)"));
        assertTrue(shown.contains("Api parsing remaining (50)"));
    }
}
