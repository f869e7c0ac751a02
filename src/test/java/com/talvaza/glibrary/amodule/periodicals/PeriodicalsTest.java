/*
 * Exercises the periodical screens from the admin dashboard: adding through the form, editing a
 * row, moving rows between the All, Block and Void tabs, and searching. Rows are either typed in
 * through the UI or put straight on the server with periodical(). Each check waits on the screen's
 * text through Steps.shows or reads the server's periodical rows. The maps that server.add returns
 * reflect later updates, which the trash checks rely on.
 */
package com.talvaza.glibrary.amodule.periodicals;

import static com.talvaza.glibrary.amodule.periodicals.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.talvaza.glibrary.amodule.periodicals.activity.AddPeriodical;
import com.talvaza.glibrary.amodule.periodicals.activity.ManagePeriodical;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PeriodicalsTest {
    ApiServer server;
    MainActivity dashboard;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        dashboard = AppRun.signInAdmin();
    }

    /**
     * Stores a periodical with fixed details for the seeded library and its branch. With an empty
     * trash value it is listed under All, and the returned map is the server's row, so later
     * changes show through it.
     */
    private Map<String, String> periodical(String title, String trash) {
        return server.add("periodical", "libid", "GL-001", "org_id", org(server), "title", title, "period", "Weekly",
                "vendor", "", "publisher_and_place", "Press, Delhi", "amount", "300", "price", "300", "trash", trash);
    }

    private ManagePeriodical manage() {
        return (ManagePeriodical) AppRun.drawer(dashboard, "Periodical Management");
    }

    @Test
    public void addsAPeriodicalThatThenShowsInManagementAndOnTheDashboard() {
        Activity add = AppRun.drawer(dashboard, "Add Periodical");
        // Submitting the empty form sets an error on the title field and stores nothing.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please insert title", ((EditText) add.findViewById(R.id.et_title)).getError().toString());
        assertTrue(server.rows("periodical").isEmpty());

        type(add, R.id.et_title, "Science Today");
        ((Spinner) add.findViewById(R.id.sp_period)).setSelection(3);
        type(add, R.id.et_pap, "Vigyan Press, Pune");
        type(add, R.id.et_subno, "SUB-9");
        // pickDate takes months 1 to 12, so these dates are stored as 2026-01-05 and 2026-12-31.
        pickDate(add, R.id.tv_susDate, 2026, 1, 5);
        pickDate(add, R.id.tv_expDate, 2026, 12, 31);
        type(add, R.id.et_amt, "450");
        type(add, R.id.et_topic, "Physics");
        add.findViewById(R.id.btn_submit).performClick();

        // A successful add moves on to Periodical Management.
        ManagePeriodical manage = (ManagePeriodical) AppRun.next(add);
        String shown = shows(manage, "Science Today");
        assertTrue(shown, shown.contains("All Periodicals (1)") && shown.contains("Monthly") && shown.contains("2026-01-05"));
        Map<String, String> row = server.rows("periodical").get(0);
        // The list does not show these fields, so they are checked on the stored row. The 450
        // typed into et_amt is stored as price.
        assertEquals("SUB-9 2026-12-31 450 Physics", row.get("subscription_no") + " " + row.get("expiry_date") + " "
                + row.get("price") + " " + row.get("topics"));
        // A fresh sign-in rebuilds the dashboard, and its count includes the new periodical.
        shows(AppRun.signInAdmin(), "Total Periodicals: 1");
    }

    @Test
    public void editsAPeriodicalInItsForm() {
        periodical("Kids Digest", "");
        ManagePeriodical manage = manage();
        // The edit action opens the form filled from the row, with the spinner set to the stored
        // period.
        row(manage.findViewById(R.id.rv_periodical), 0).findViewById(R.id.lledit).performClick();
        AddPeriodical edit = (AddPeriodical) AppRun.next(manage);
        assertEquals("Press, Delhi", ((EditText) edit.findViewById(R.id.et_pap)).getText().toString());
        assertEquals("Weekly", ((Spinner) edit.findViewById(R.id.sp_period)).getSelectedItem());

        type(edit, R.id.et_title, "Kids Digest Weekly");
        edit.findViewById(R.id.btn_submit).performClick();
        shows(AppRun.next(edit), "Kids Digest Weekly");
        // The edit updates the same row instead of adding a second one.
        assertEquals("Kids Digest Weekly", server.rows("periodical").get(0).get("title"));
    }

    @Test
    public void blocksUnblocksVoidsAndRestoresBetweenTheTabs() {
        Map<String, String> kept = periodical("Daily News", ""), moved = periodical("Film Fare", "");
        ManagePeriodical manage = manage();
        RecyclerView list = manage.findViewById(R.id.rv_periodical);
        TabLayout tabs = manage.findViewById(R.id.tabs);
        // Row 1, Film Fare, is blocked, which leaves one row in All.
        act(list, 1, R.id.llblock);
        shows(manage, "All Periodicals (1)");
        tabs.getTabAt(1).select();
        // The Block tab holds only the blocked Film Fare.
        assertFalse(shows(manage, "Block Periodicals (1)").contains("Daily News"));
        act(list, 0, R.id.llunblock);
        // the list reloads all the library's periodicals, as after the other actions
        shows(manage, "All Periodicals (2)");
        // After the unblock, Film Fare's trash is empty again, the same as any row in All.
        assertEquals("", moved.get("trash"));

        // Deleting row 0, Daily News, moves it to Void and sets its trash to 1.
        act(list, 0, R.id.lldelete);
        shows(manage, "All Periodicals (1)");
        tabs.getTabAt(2).select();
        assertTrue(shows(manage, "Void Periodicals (1)").contains("Daily News"));
        assertEquals("1", kept.get("trash"));
        // Restoring from Void clears trash and brings the row back to All.
        act(list, 0, R.id.llreStore);
        shows(manage, "All Periodicals (2)");
        assertEquals("", kept.get("trash"));
    }

    /** Taps a row's action and confirms it. */
    private void act(RecyclerView list, int position, int action) {
        row(list, position).findViewById(action).performClick();
        confirm();
    }

    @Test
    public void searchesThePeriodicals() {
        periodical("Daily News", "");
        periodical("Film Fare", "");
        ManagePeriodical manage = manage();
        shows(manage, "All Periodicals (2)");
        EditText search = manage.findViewById(R.id.etsearch);
        // Lower-case film still finds Film Fare.
        search.setText("film");
        // The search is triggered through the keyboard's done action.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(shows(manage, "Film Fare").contains("Daily News"));
    }
}
