/*
 * Tests the member home with circulations seeded straight into the ApiServer. The tests cover the
 * six tiles' counts and fine sums, the rows each tile opens in UDashDetailAct, the toast when no
 * fine is due, the history tab, logout, and leaving the home before the dashboard answers. A row
 * for member 999 is added so the checks can prove that only the seeded member's rows count.
 */
package com.talvaza.glibrary.user.memberdash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.user.MemberRun;
import com.talvaza.glibrary.user.uDashDetail.activity.UDashDetailAct;
import com.talvaza.glibrary.window.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class UserHomeTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
    }

    /** Ravi has Gitanjali out, returned Godan late (fine 50, 20 paid); another member's book is out too. */
    private Activity homeWithCirculations() {
        MemberRun.issue(server, "FIC1", "Gitanjali", "issued", "0", "0");
        MemberRun.issue(server, "FIC2", "Godan", "returned", "50", "20");
        // This row has no dates, since it only has to stay out of every figure and list the member
        // sees.
        server.add("issue", "libid", "GL-001", "member_id", "999", "acc_no", "FIC3", "book_title", "Kafan",
                "status", "issued", "fine", "10", "fine_paid", "0");
        return MemberRun.home();
    }

    private static TextView tile(Activity home, String title) {
        // Returns the count TextView of the grid row whose texts contain the title.
        return MemberRun.row(home.findViewById(R.id.rv_grid), title).findViewById(R.id.count);
    }

    /** Opens the tile's details and gives the texts of its rows. */
    private static String openTile(Activity home, String title) {
        MemberRun.row(home.findViewById(R.id.rv_grid), title).findViewById(R.id.mainll).performClick();
        Activity detail = AppRun.next(home);
        assertEquals(UDashDetailAct.class, detail.getClass());
        return MemberRun.listed(detail.findViewById(R.id.rv_history));
    }

    @Test
    public void tilesCountTheMembersIssuedReturnedAndDueBooksAndFines() {
        Activity home = homeWithCirculations();
        // Issued counts both of the member's rows whatever their status, while returned and due
        // count one each; Kafan's 10 is not part of the fines.
        assertEquals("2", tile(home, "Total Issue Books").getText().toString());
        assertEquals("1", tile(home, "Total Return Books").getText().toString());
        assertEquals("1", tile(home, "Total Due Books").getText().toString());
        // The fines sum to 0 + 50 = 50 and the paid amounts to 0 + 20 = 20, so the due fine is 50
        // − 20 = 30.
        assertEquals("50", tile(home, "Total Fine Amount").getText().toString());
        assertEquals("20", tile(home, "Paid Fine Amount").getText().toString());
        assertEquals("30", tile(home, "Due Fine Amount").getText().toString());
    }

    @Test
    public void leavingTheHomeBeforeTheDashboardAnswersEndsQuietly() {
        MemberRun.home();
        ActivityController<UserHome> reopened;
        View bar;
        // The stand-in answers under its own lock, so the dashboard's answer comes after the member has left
        synchronized (server) {
            // While the server's monitor is held, its answer cannot arrive, so the screen is
            // built, shown and torn down first; the fragment's progress bar is fetched while the
            // fragment still has its view.
            reopened = Robolectric.buildActivity(UserHome.class).setup();
            bar = reopened.get().getSupportFragmentManager().findFragmentById(R.id.frame_container)
                    .getView().findViewById(R.id.pbar);
            reopened.pause().stop().destroy();
        }
        // Once the lock is released, the answer reaches a destroyed screen, and the test expects
        // the bar to end hidden without any failure.
        AppRun.waitFor(() -> bar.getVisibility() == View.GONE);
    }

    @Test
    public void eachTileListsItsRows() {
        Activity home = homeWithCirculations();
        String due = openTile(home, "Total Due Books");
        // The due list holds only the member's still-issued book.
        assertTrue(due, due.contains("Gitanjali") && !due.contains("Godan") && !due.contains("Kafan"));
        String returned = openTile(home, "Total Return Books");
        // Returned rows show submit_date 2026-11-20 formatted as "Nov 20, 2026".
        assertTrue(returned.contains("Godan") && returned.contains("Nov 20, 2026") && !returned.contains("Gitanjali"));
        String issued = (openTile(home, "Total Issue Books"));
        assertTrue(issued.contains("Godan") && issued.contains("Gitanjali"));
        String fines = (openTile(home, "Due Fine Amount"));
        // Godan's fine row shows total, paid and due as Rs 50, Rs 20 and Rs 30.
        assertTrue(fines, fines.contains("Rs 50") && fines.contains("Rs 20") && fines.contains("Rs 30"));
        String paid = (openTile(home, "Paid Fine Amount"));
        // The paid list shows the amount along with the payment_method, which MemberRun.issue sets
        // to Cash.
        assertTrue(paid, paid.contains("Rs 20") && paid.contains("Cash"));
    }

    @Test
    public void dueFineTileTellsOfNoDueAmount() {
        // A fine of 50 fully paid leaves 50 − 50 = 0 due, so the tile shows 0 and a click brings a
        // toast.
        MemberRun.issue(server, "FIC2", "Godan", "returned", "50", "50");
        Activity home = MemberRun.home();
        assertEquals("0", tile(home, "Due Fine Amount").getText().toString());
        MemberRun.row(home.findViewById(R.id.rv_grid), "Due Fine Amount").findViewById(R.id.mainll).performClick();
        assertEquals("No Due Amount", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyTabListsTheMembersCirculations() {
        Activity home = homeWithCirculations();
        home.findViewById(R.id.navigation_history).performClick();
        // The tab swaps in a view with its own rv_history; waiting for it avoids reading the list
        // before the swap.
        AppRun.waitFor(() -> home.findViewById(R.id.rv_history) != null);
        String history = MemberRun.listed(home.findViewById(R.id.rv_history));
        assertTrue(history, history.contains("Gitanjali") && history.contains("Godan") && !history.contains("Kafan"));
        // History rows show the issue date formatted, so 2026-11-01 reads "Nov 01, 2026", and each
        // row also shows the accession number.
        assertTrue(history.contains("Nov 01, 2026") && history.contains("FIC2"));
    }

    @Test
    public void logoutReturnsToLoginWithTheSessionCleared() {
        Activity home = MemberRun.home();
        ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_logout, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming logout starts Login, finishes the home and empties the userappSession
        // preferences.
        assertEquals(Login.class, AppRun.next(home).getClass());
        assertTrue(home.isFinishing());
        assertTrue(home.getSharedPreferences("userappSession", 0).getAll().isEmpty());
        assertEquals("Logged Out Successfully", ShadowToast.getTextOfLatestToast());
    }
}
