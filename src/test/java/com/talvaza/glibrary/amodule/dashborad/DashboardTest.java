/*
 * Tests the admin's dashboard, MainActivity, under Robolectric against the in-process ApiServer
 * that AppRun.start returns. setUp seeds the shared server and records the main library's
 * organization id in org before each test. Tests then change server rows and reload with
 * Dash.pull, expanding a drawer group or signing in afresh, and read the result through Dash and
 * AppRun helpers. The tests cover the tile figures and their screens, the drawer entries per
 * permission, switching between allotted libraries, an expired subscription, logout and the exit
 * prompt.
 */
package com.talvaza.glibrary.amodule.dashborad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.talvaza.glibrary.window.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Made new by setUp for each test, so rows a test adds or clears never reach another test.
     */
    ApiServer server;
    /**
     * Id of the first organization row, which the dashboard treats as the signed-in admin's
     * library; every GL-001 row seeded below is tied to it.
     */
    String org;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        // Rows are string maps, so the id comes back as text and is placed straight into org_id
        // and lib_id columns.
        org = server.rows("organization").get(0).get("id");
        server.add("member_type", "libid", "GL-001", "member_type", "Student");
        // With the member AppRun.start already holds, this makes the two that Total Members
        // expects, but only this one is of type Student.
        server.add("member", "libid", "GL-001", "lib_id", org, "special_no", "M-2", "applicant_name", "Sita", "member_type", "Student");
        server.add("book", "libid", "GL-001", "org_id", org, "book_category", "Fiction", "price", "450");
        // Filed under "FIC" rather than "Fiction", yet the test expects the Fiction tile to count
        // it, giving 2.
        server.add("book", "libid", "GL-001", "org_id", org, "book_category", "FIC", "price", "300");
        server.add("periodical", "libid", "GL-001", "org_id", org, "price", "200");
        // Fines 30 and 1200 add up to 1230, and only 10 is paid; the one row left "issued" is the
        // single current due.
        server.add("issue", "libid", "GL-001", "org_id", org, "member_id", "1", "status", "issued", "fine", "30", "fine_paid", "10");
        server.add("issue", "libid", "GL-001", "org_id", org, "member_id", "1", "status", "returned", "fine", "1200", "fine_paid", "0");
        server.add("expense", "libid", "GL-001", "org_id", org, "amount", "75");
        // Belongs to another libid (GL-002), so neither Total Books nor the price total may
        // include it.
        server.add("book", "libid", "GL-002", "book_category", "Fiction", "price", "999");
    }

    @Test
    public void showsTheLibrarysFiguresAndReloadsThemAfterChanges() throws Exception {
        MainActivity dashboard = AppRun.signInAdmin();
        // Waits until the text appears, because the figures arrive from the server after the
        // activity starts.
        Dash.shows(dashboard.getWindow(), "Total Books: 2");
        String texts = AppRun.texts(dashboard.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Total Periodicals: 1\nTotal Members: 2\nCurrent Dues: 1"));
        // "Fiction" and "FIC" books count together.
        assertEquals("2", Dash.count(dashboard, "Fiction"));
        assertEquals("1", Dash.count(dashboard, "Student"));
        // 30 + 1200 = 1230, which the tile shortens to "1.2k".
        assertEquals("1.2k", Dash.count(dashboard, "Fine Amount"));
        assertEquals("10", Dash.count(dashboard, "Fine Amount Collection"));
        // Due is 1230 - 10 = 1220, also shown as "1.2k".
        assertEquals("1.2k", Dash.count(dashboard, "Fine Amount Due"));
        assertEquals("75", Dash.count(dashboard, "Expense"));
        // 450 + 300 = 750 from the two GL-001 books; the periodical's 200 and the GL-002 book's
        // 999 are left out.
        assertEquals("750", dashboard.getSharedPreferences("appDash", 0).getString("dbookExpenses", ""));

        // Added after the first load, so the new figure can only come from the reload that
        // Dash.pull triggers.
        server.add("book", "libid", "GL-001", "org_id", org, "book_category", "Fiction", "price", "50");
        Dash.pull(dashboard);
        Dash.shows(dashboard.getWindow(), "Total Books: 3");
        assertEquals("3", Dash.count(dashboard, "Fiction"));

        // No pull here: expanding drawer group 1 is expected to reload the figures on its own, so
        // the count goes from 2 to 3.
        server.add("member", "libid", "GL-001", "lib_id", org, "special_no", "M-3", "member_type", "Student");
        ((ExpandableListView) dashboard.findViewById(R.id.lvExp)).expandGroup(1);
        Dash.shows(dashboard.getWindow(), "Total Members: 3");
        assertEquals("2", Dash.count(dashboard, "Student"));
    }

    @Test
    public void tilesOpenTheirScreensAndAnEmptyOneIsNotAvailable() throws Exception {
        // Each tile is clicked in turn and its started intent is taken before the next click.
        MainActivity dashboard = AppRun.signInAdmin();
        Dash.tile(dashboard, "Fiction").performClick();
        Intent books = AppRun.startedIntent(dashboard);
        assertEquals("ManageCatWiseBook", Dash.screen(books));
        // The category tile passes its category to the book screen as the extra "bcategory".
        assertEquals("Fiction", books.getStringExtra("bcategory"));
        Dash.tile(dashboard, "Student").performClick();
        assertEquals("MemberManagment", Dash.screen(AppRun.startedIntent(dashboard)));
        Dash.tile(dashboard, "Expense").performClick();
        assertEquals("ExpenseManager", Dash.screen(AppRun.startedIntent(dashboard)));

        // With no issue rows left, every fine figure drops to 0.
        server.rows("issue").clear();
        Dash.pull(dashboard);
        // Clicks only after the reload shows 0, because a tile with a zero figure answers with a
        // toast and opens nothing.
        AppRun.waitFor(() -> Dash.count(dashboard, "Fine Amount").equals("0"));
        Dash.tile(dashboard, "Fine Amount").performClick();
        assertEquals("Not available", ShadowToast.getTextOfLatestToast());
    }

    /** Every drawer entry as "title=screen" (the screen its click opens), group by group. */
    private static String entries(MainActivity dashboard) {
        // Each child title is clicked through Dash.open, so this walk also checks that every entry
        // opens a screen, not only that it is listed.
        ExpandableListAdapter menu = ((ExpandableListView) dashboard.findViewById(R.id.lvExp)).getExpandableListAdapter();
        List<String> entries = new ArrayList<>();
        for (int g = 0; g < menu.getGroupCount(); g++) {
            for (int c = 0; c < menu.getChildrenCount(g); c++) {
                String title = (String) menu.getChild(g, c);
                entries.add(title + "=" + Dash.screen(Dash.open(dashboard, title)));
            }
        }
        // Order follows the adapter, group by group, so the expected strings below also fix the
        // drawer's order.
        return String.join(",", entries);
    }

    @Test
    public void aUserWithSomePermissionsSeesOnlyTheirEntries() throws Exception {
        // Permissions, library ids and library names are stored comma-bordered (",a,b,"), as the
        // user rows elsewhere in these tests are.
        server.add("user", "libid", "GL-001", "username", "clerk", "password", "clerk123", "name", "Cleo Clerk",
                "email", "", "permission", ",membership,circulation,", "lib_id", "," + org + ",", "lib_names", ",City Library Main,");
        MainActivity clerk = (MainActivity) AppRun.signIn("clerk", "clerk123", false);
        Dash.shows(clerk.getWindow(), "Total Members: 2");
        // Holding only membership and circulation, the clerk still gets both expense entries and
        // the About, Share and Rate entries, but no settings or report entries.
        assertEquals("Member Management=MemberManagment,Manage Invoice=InvoiceManagement,"
                + "Book Issue/Return=BookIssue,Current Dues=ManageCurrentDues,SMS History=SmsHistory,"
                + "Add Expense=AddExpense,Manage Expense=ExpenseManager,About Us=AboutUs,"
                + "Share App=android.intent.action.CHOOSER,Rate Us=android.intent.action.VIEW", entries(clerk));
        // The toolbar's add-member button stays hidden for this user.
        assertFalse(clerk.findViewById(R.id.toolbar_addmember).isShown());
    }

    @Test
    public void aFullAdminSeesEveryEntryEachOpeningItsScreen() throws Exception {
        MainActivity admin = AppRun.signInAdmin();
        assertEquals("Organization Details=ManageLib,Member Type=ManageMemberType,Book Category=ManageDradeRia,"
                + "Area Management=AreaManagment,Shelf Management=BShelfManagment,Book Rack=JalraFenManagment,"
                + "Session Management=ManageSession,Department Management=ManageDeaprtment,"
                + "Subject Management=ManageSubject,Role Management=ManageRole,User Management=UserManagment,"
                + "Audit Trail=ULogHistory,Vendor Management=ManageVendor,Add Member=AddMember,"
                + "Member Management=MemberManagment,Manage Invoice=InvoiceManagement,Add Periodical=AddPeriodical,"
                + "Periodical Management=ManagePeriodical,Add Book=AddBook,Books Management=ManageBook,"
                + "Book Issue/Return=BookIssue,Manage Circulation=ManageIssued,Current Dues=ManageCurrentDues,"
                + "SMS History=SmsHistory,Add Expense=AddExpense,Manage Expense=ExpenseManager,"
                + "Book History=BookHistoryReports,Member History=MemberHistoryReport,Book Report=BookReports,"
                + "Periodical Report=PeriodicalReports,About Us=AboutUs,Share App=android.intent.action.CHOOSER,"
                + "Rate Us=android.intent.action.VIEW", entries(admin));
    }

    @Test
    public void anAdminAllottedASecondLibrarySwitchesToAllLibrariesAndToEach() throws Exception {
        // A second library that the admin is not yet allotted; its one member must stay out of the
        // count at first.
        String east = server.add("organization", "libid", "GL-001", "name", "City Library East", "address", "East Road").get("id");
        server.add("member", "libid", "GL-001", "lib_id", east, "special_no", "E-1", "applicant_name", "Esha");
        MainActivity dashboard = AppRun.signInAdmin();
        Dash.shows(dashboard.getWindow(), "Total Members: 2");
        // The library switcher button stays hidden while the user holds a single library.
        assertFalse(dashboard.findViewById(R.id.fabButton).isShown());

        Map<String, String> admin = server.rows("user").get(0);
        // Changes the admin's row in place; only the Dash.pull that follows makes the dashboard
        // see the second library.
        admin.put("lib_id", "," + org + "," + east + ",");
        admin.put("lib_names", ",City Library Main,City Library East,");
        Dash.pull(dashboard);
        AppRun.waitFor(() -> dashboard.findViewById(R.id.fabButton).isShown());
        dashboard.findViewById(R.id.fabButton).performClick();
        Dialog switcher = ShadowDialog.getLatestDialog();
        RecyclerView libraries = switcher.findViewById(R.id.rv_library);
        AppRun.waitFor(() -> libraries.getChildCount() > 0);
        // The switcher lists "All Library" first, then each allotted library in lib_names order.
        assertEquals("All Library", ((TextView) libraries.getChildAt(0).findViewById(R.id.tv_gymname)).getText().toString());
        libraries.getChildAt(0).findViewById(R.id.rb_select).performClick();

        // Picking a library starts a new dashboard activity, which AppRun.next returns.
        Activity all = AppRun.next(dashboard);
        // All libraries together: 2 members of the main library plus 1 of the east library.
        Dash.shows(all.getWindow(), "Total Members: 3");
        assertEquals("All Library", ((TextView) all.findViewById(R.id.toolbar_appname)).getText().toString());
        server.add("book_rack", "libid", "GL-001", "book_rack", "East Rack", "lib_id", "," + east + ",");
        Activity racks = AppRun.drawer((MainActivity) all, "Book Rack");
        Dash.shows(racks.getWindow(), "East Rack");
        // Under All Library the rack screen shows racks of every allotted library, each with its
        // library's name.
        assertTrue(AppRun.texts(racks.getWindow().getDecorView()).contains("East Rack\nCity Library East"));
        all.findViewById(R.id.fabButton).performClick();
        RecyclerView again = ShadowDialog.getLatestDialog().findViewById(R.id.rv_library);
        AppRun.waitFor(() -> again.getChildCount() == 3);
        // Index 2 is the east library: 0 is All Library, 1 the main one, 2 the east one.
        assertTrue(((TextView) again.getChildAt(2).findViewById(R.id.tv_gymname)).getText().toString().contains("City Library East"));
        again.getChildAt(2).findViewById(R.id.rb_select).performClick();
        Activity eastBoard = AppRun.next(all);
        Dash.shows(eastBoard.getWindow(), "Total Members: 1");
    }

    @Test
    public void anExpiredSubscriptionAsksToRenewAndKeepsNewMembersOut() throws Exception {
        // An end date in the past marks the library's subscription as expired when the admin signs
        // in.
        server.rows("library").get(0).put("end_date", "2020-01-31");
        MainActivity dashboard = AppRun.signInAdmin();
        Dialog renew = ShadowDialog.getLatestDialog();
        Dash.shows(renew.getWindow(), "Your subscription has expired");
        // OK dials a number and dismisses the renew dialog.
        renew.findViewById(R.id.btn_ok).performClick();
        Intent call = AppRun.startedIntent(dashboard);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+91-5550100001", call.getDataString());
        assertFalse(renew.isShowing());

        // While the subscription is expired, adding a member shows a fresh dialog and starts no
        // activity.
        dashboard.findViewById(R.id.toolbar_addmember).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != renew && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(dashboard).peekNextStartedActivity());
    }

    @Test
    public void logoutAsksFirstThenClearsTheSessionAndOpensLogin() throws Exception {
        MainActivity dashboard = AppRun.signInAdmin();
        dashboard.findViewById(R.id.toolbar_logout).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels: the activity stays open and the session keeps the user's
        // name.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(dashboard.isFinishing());
        assertEquals("Asha Admin", dashboard.getSharedPreferences("appSession", 0).getString("userName", ""));

        dashboard.findViewById(R.id.toolbar_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Login.class.getName(), AppRun.started(dashboard));
        assertTrue(dashboard.isFinishing());
        assertTrue(dashboard.getSharedPreferences("appSession", 0).getAll().isEmpty());
        assertTrue(dashboard.getSharedPreferences("appDash", 0).getAll().isEmpty());
    }

    @Test
    public void communicateEntriesOpenOneAfterAnotherAndBackAsksToExit() throws Exception {
        MainActivity dashboard = AppRun.signInAdmin();
        // About Us is opened as an activity, while Share App and Rate Us only start intents, so
        // all three are opened in turn from the same dashboard.
        Activity about = AppRun.drawer(dashboard, "About Us");
        assertTrue(AppRun.texts(about.getWindow().getDecorView()).contains("Version 1.0"));
        Intent share = Dash.open(dashboard, "Share App");
        // Share App starts a chooser that wraps the real message as Intent.EXTRA_INTENT.
        Intent message = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(message.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.talvaza.glibrary"));
        assertEquals("https://play.google.com/store/apps/details?id=com.talvaza.glibrary", Dash.open(dashboard, "Rate Us").getDataString());

        // Back does not close the dashboard at once; it first asks for confirmation.
        dashboard.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(exit.getWindow().getDecorView()).contains("Do you want to Exit?"));
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Finishing is waited for, because it happens after the positive click, not during it.
        AppRun.waitFor(dashboard::isFinishing);
    }
}
