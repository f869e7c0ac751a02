/*
 * Issues book A-100 and the seeded periodical to M-1 at the desk, then opens Manage Circulation
 * from a new dashboard and checks that each tab lists its item with a count. Deleting the
 * periodical from its tab, after Yes to the confirmation, must leave one issue row on the server,
 * and that row must be the book's.
 */
package com.talvaza.glibrary.amodule.issueMng.activity;

import static com.talvaza.glibrary.amodule.issue.Desk.TODAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.issue.BookIssue;
import com.talvaza.glibrary.amodule.issue.Desk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ManageIssuedTest {

    @Test
    public void listsTheCirculationsAndDeletesOne() throws Exception {
        ApiServer server = Desk.start();
        BookIssue desk = Desk.open(AppRun.signInAdmin());
        Desk.issue(desk, R.id.rb_book, "A-100", TODAY);
        // The periodical is looked up by its server id, not by its title, so the id is read back
        // from the row Desk.start added.
        String periodical = server.rows("periodical").get(0).get("id");
        Desk.issue(desk, R.id.rb_periodical, periodical, TODAY);

        // Desk.signInAgain clears the last toast and gives a fresh dashboard, and the circulation
        // screen is opened from that dashboard's drawer.
        ManageIssued screen = (ManageIssued) AppRun.drawer(Desk.signInAgain(), "Manage Circulation");
        AppRun.waitFor(() -> AppRun.texts(screen.recyclerView).contains("Gitanjali(A-100)"));
        assertTrue(AppRun.texts(screen.recyclerView).contains("Ravi Kumar(M-1)"));
        assertEquals("Issued Books (1)", screen.tabLayout.getTabAt(0).getText().toString());

        screen.tabLayout.getTabAt(1).select();
        AppRun.waitFor(() -> AppRun.texts(screen.recyclerView).contains("Science Today(" + periodical + ")"));
        screen.findViewById(R.id.lldelete).performClick();
        assertTrue(Desk.confirm().contains("Do you want to delete Science Today ?"));
        // The tab's count drops to 0 only after the delete has gone through, so the server rows
        // can be checked once this wait ends.
        AppRun.waitFor(() -> "Issued Periodicals (0)".equals(screen.tabLayout.getTabAt(1).getText().toString()));
        assertEquals(1, server.rows("issue").size());
        assertEquals("book", server.rows("issue").get(0).get("type"));
    }
}
