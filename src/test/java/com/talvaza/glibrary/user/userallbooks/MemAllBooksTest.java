/*
 * Tests the member's All Books screen against the in-memory ApiServer. Each test seeds book rows
 * of library GL-001 under the first organization, opens the screen from the member drawer and
 * waits for the RecyclerView's adapter to hold an exact row count. The tests cover page-by-page
 * loading, issued versus available status, search including its own second page, and requesting a
 * book through a confirm dialog, which is then checked as a requestbook row on the server.
 */
package com.talvaza.glibrary.user.userallbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.user.MemberRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MemAllBooksTest {
    /**
     * Shared by the tests: server comes from setUp, and books and list are set by openAllBooks
     * before any row is looked up.
     */
    ApiServer server;
    Activity books;
    RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
    }

    /** Books of the member's branch, as the book screen adds them; the accession number n. */
    private void book(int n, String title, String author) {
        // org_id comes from the first organization row, so get(0) throws unless AppRun.start left
        // one. acc_no and book_id are both n, and the category FIC is the prefix the screen shows,
        // as in Acc no : FIC21.
        server.add("book", "libid", "GL-001", "org_id", server.rows("organization").get(0).get("id"),
                "book_id", String.valueOf(n), "acc_no", String.valueOf(n), "book_category", "FIC", "title", title,
                "authors", author, "price", "250");
    }

    private void openAllBooks(int rows) {
        books = MemberRun.drawer(MemberRun.home(), R.id.nav_allbooks);
        list = books.findViewById(R.id.rv_book);
        // Waiting for the exact count, rather than just for an adapter, keeps the assertions from
        // reading a list that is still filling.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    }

    @Test
    public void listsTheLibrarysBooksPageByPageWithTheirStatus() {
        for (int n = 1; n <= 25; n++) {
            book(n, "Book " + n, "Author " + n);
        }
        book(26, "Godan", "Premchand");
        // This book belongs to library GL-002 and reuses acc_no 1. It is excluded only through the
        // count of 26 below, not by a direct check.
        server.add("book", "libid", "GL-002", "title", "Elsewhere", "acc_no", "1");
        // Issuing Book 3 should make its row read Status: issued, while Book 4 stays available.
        MemberRun.issue(server, "3", "Book 3", "issued", "0", "0");
        openAllBooks(20);
        assertTrue(AppRun.texts(MemberRun.row(list, "Book 3\n")).contains("Status: issued"));
        assertTrue(AppRun.texts(MemberRun.row(list, "Book 4\n")).contains("Status: available"));
        // Scrolling to index 19, the last row of the first page of 20, makes the list fetch page
        // 2. The count then reaches 26: 20 plus the remaining 6 books of GL-001.
        list.scrollToPosition(19);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 26);
        String page2 = AppRun.texts(MemberRun.row(list, "Book 21\n"));
        // The accession shown joins the category and acc_no, FIC plus 21.
        assertTrue(page2, page2.contains("by Author 21") && page2.contains("Acc no : FIC21"));
        // a search's second page is the search's too
        shadowOf(books).clickMenuItem(R.id.menu_searchmember);
        ((EditText) books.findViewById(R.id.etsearch)).setText("book");
        ((EditText) books.findViewById(R.id.etsearch)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The search term book matches the 25 titles Book 1 to Book 25 but not Godan, so the first
        // search page again fills to 20.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        // The wait is for more than 21 rows, not an exact count. Book 25 being listed proves that
        // page 2 came from the search, and Godan missing proves it was not the unfiltered list's
        // page 2.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 21);
        String found = MemberRun.listed(list);
        assertTrue(found, found.contains("Book 25") && !found.contains("Godan"));
    }

    @Test
    public void searchShowsTheMatchingBooksWithTheirStatus() {
        book(1, "Godan", "Premchand");
        book(2, "Gitanjali", "Tagore");
        MemberRun.issue(server, "FIC2", "Gitanjali", "issued", "0", "0");
        openAllBooks(2);
        shadowOf(books).clickMenuItem(R.id.menu_searchmember);
        EditText search = books.findViewById(R.id.etsearch);
        // Lowercase tagore must still find the author Tagore, and only that one book, as the count
        // of 1 below requires.
        search.setText("tagore");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1);
        String found = MemberRun.listed(list);
        assertTrue(found, found.contains("Gitanjali") && found.contains("Status: issued") && !found.contains("Godan"));
    }

    @Test
    public void requestsABook() {
        book(1, "Godan", "Premchand");
        openAllBooks(1);
        MemberRun.row(list, "Godan").findViewById(R.id.tv_requestbook).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains("Do you want to Request 'Godan' ?"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> "Book requested successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The request row ties the book to the member. book_acc is FIC1, the category and acc_no
        // joined, and mem_id is M-1, the membership number the member home shows in LoginTest. A
        // non-empty date is all that is checked of the date.
        Map<String, String> request = server.rows("requestbook").get(0);
        assertEquals("1", request.get("book_id"));
        assertEquals("FIC1", request.get("book_acc"));
        assertEquals("M-1", request.get("mem_id"));
        assertFalse(request.get("date").isEmpty());
    }
}
