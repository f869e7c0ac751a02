/*
 * Checks the Current Dues screen after a book and a periodical have been issued at the desk: only
 * the overdue book is listed, the two tabs carry their counts, and the search menu opens a search
 * bar titled Search Book.
 */
package com.talvaza.glibrary.amodule.crntdues.activity;

import static com.talvaza.glibrary.amodule.issue.Desk.TODAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.issue.BookIssue;
import com.talvaza.glibrary.amodule.issue.Desk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ManageCurrentDuesTest {

    /** Only what is past its due date and not returned is due: the book issued 10 days ago, not today's periodical. */
    @Test
    public void listsWhatIsOverdueAndOpensItsSearch() throws Exception {
        ApiServer server = Desk.start();
        BookIssue desk = Desk.open(AppRun.signInAdmin());
        // Issued 10 days ago; with the due date shown as TODAY minus 3, that is 7 days after
        // issue, so the book is 3 days overdue.
        Desk.issue(desk, R.id.rb_book, "A-100", TODAY.minusDays(10));
        // The periodical is issued today, so it is not yet past its due date.
        Desk.issue(desk, R.id.rb_periodical, server.rows("periodical").get(0).get("id"), TODAY);

        // Signing in again gives a dashboard that loads after both issues have been made.
        ManageCurrentDues screen = (ManageCurrentDues) AppRun.drawer(Desk.signInAgain(), "Current Dues");
        // The overdue book is listed as its title with its accession number in brackets.
        AppRun.waitFor(() -> AppRun.texts(screen.dues_recy).contains("Gitanjali(A-100)"));
        assertTrue(AppRun.texts(screen.dues_recy).contains(TODAY.minusDays(3).toString()));
        assertEquals("Due Books (1)", screen.tabs.getTabAt(0).getText().toString());
        screen.tabs.getTabAt(1).select();
        // The periodicals count loads only once its tab is selected, so the test waits for it to
        // read 0.
        AppRun.waitFor(() -> "Due Periodicals (0)".equals(screen.tabs.getTabAt(1).getText().toString()));

        screen.findViewById(R.id.menu_searchmember).performClick();
        assertEquals(View.VISIBLE, screen.searchLayout.getVisibility());
        assertEquals("Search Book", screen.getSupportActionBar().getTitle().toString());
    }
}
