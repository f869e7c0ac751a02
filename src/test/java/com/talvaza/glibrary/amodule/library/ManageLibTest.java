/*
 * Covers Master > Organization Details: the library list, adding a library, editing one and
 * refusing an incomplete form. Each test first seeds a second branch, North, and then puts
 * comma-wrapped library ids on the admin's user row through manageLib before signing in. The
 * country spinner is made to select as a device does for the whole test, and the property is
 * cleared afterwards. The add test goes on to check that a new library reaches the allotted user's
 * branch dialog and the login screen's branch spinner.
 */
package com.talvaza.glibrary.amodule.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.talvaza.glibrary.amodule.library.activity.ManageLib;
import com.talvaza.glibrary.window.Login;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ManageLibTest {
    ApiServer server;
    /**
     * The North Branch row as the server holds it, so edits made through the screen can be read
     * back from this map.
     */
    Map<String, String> north;
    /**
     * The seeded library's id wrapped in commas; if its id were 5, main would be ",5," and adding
     * North with id 9 gives ",5,9,".
     */
    String main;

    @Before
    public void setUp() throws Exception {
        // the country list selects as a device does: its listener hears of it on layout, with the row's view
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = AppRun.start();
        main = "," + server.rows("organization").get(0).get("id") + ",";
        north = server.add("organization", "libid", "GL-001", "name", "North Branch", "address", "North Road",
                "city", "Pune", "email", "north@city.example", "phone", "9800000003", "country", server.rows("country").get(0).get("id"));
    }

    @After
    public void tearDown() {
        // Cleared so that later tests in the same JVM do not inherit the real spinner selection.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Gives the admin these libraries, as an allotment does, and opens Master > Organization Details. */
    private Activity manageLib(String libIds, String libNames) {
        // The user row is changed before signing in, so the sign-in reads the new library list.
        Map<String, String> admin = server.rows("user").get(0);
        admin.put("lib_id", libIds);
        admin.put("lib_names", libNames);
        Activity screen = AppRun.drawer(AppRun.signInAdmin(), "Organization Details");
        // Waits until the list has at least one row, so callers can read texts or pick rows right
        // away.
        AppRun.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rv_manageGymRv)).getChildCount() > 0);
        return screen;
    }

    private static String texts(Activity screen) {
        return AppRun.texts(screen.getWindow().getDecorView());
    }

    private static void type(Activity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /**
     * Submitting raises a platform AlertDialog that asks for confirmation, and its positive button
     * sends the form.
     */
    private static void submitAndConfirm(Activity form) {
        form.findViewById(R.id.btn_submit).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listsTheLibrariesTheUserMayWorkIn() {
        // North is given alongside the seeded library, so the list must show the All Library entry
        // and North's name, id, city and phone.
        Activity screen = manageLib(main + north.get("id") + ",", ",City Library Main,North Branch,");
        String shown = texts(screen);
        assertTrue(shown, shown.contains("All Library"));
        assertTrue(shown, shown.contains("North Branch (" + north.get("id") + ")"));
        assertTrue(shown, shown.contains("Pune"));
        assertTrue(shown, shown.contains("Mob: 9800000003"));
    }

    @Test
    public void addsALibraryThatMembersAndAllottedUsersThenSee() {
        Activity screen = manageLib(main, ",City Library Main,");
        shadowOf(screen).clickMenuItem(R.id.menu_addItem);
        Activity form = AppRun.next(screen);
        Spinner countries = form.findViewById(R.id.sp_ucountry);
        AppRun.waitFor(() -> countries.getAdapter() != null);
        type(form, R.id.et_orgName, "South Branch");
        type(form, R.id.et_orgAddress, "South Road");
        type(form, R.id.et_city, "Agra");
        type(form, R.id.et_orgemail, "south@city.example");
        type(form, R.id.et_orgPhone, "9800000004");
        // Position 2 is expected to save the second country row (index 1), so the spinner holds
        // one entry ahead of the country rows.
        countries.setSelection(2);
        submitAndConfirm(form);
        AppRun.waitFor(() -> "Library added successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ManageLib.class.getName(), AppRun.started(form));
        // Index 2 because the seeded library is row 0 and North is row 1.
        Map<String, String> south = server.rows("organization").get(2);
        assertEquals("South Branch", south.get("name"));
        assertEquals("GL-001", south.get("libid"));
        assertEquals(server.rows("country").get(1).get("id"), south.get("country"));

        // The new library is allotted to the admin, and the sign-in after it must list the library
        // in the dialog that the floating button opens.
        Map<String, String> admin = server.rows("user").get(0);
        admin.put("lib_id", main + south.get("id") + ",");
        MainActivity dashboard = AppRun.signInAdmin();
        dashboard.findViewById(R.id.fabButton).performClick();
        AppRun.waitFor(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("South Branch"));
        // Cleared so that the wait below cannot match the earlier toast that confirmed the add.
        ShadowToast.reset();
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.et_libraryId, "1");
        login.findViewById(R.id.iv_conf).performClick();
        AppRun.waitFor(() -> "Library Id Verified".equals(ShadowToast.getTextOfLatestToast()));
        ((CheckBox) login.findViewById(R.id.chk_member)).setChecked(true);
        Spinner branches = login.findViewById(R.id.sp_gym);
        // With the member box checked, the branch spinner must reach four entries; the fourth is
        // checked against the text the screen is expected to give the new branch.
        AppRun.waitFor(() -> branches.getAdapter() != null && branches.getAdapter().getCount() == 4);
        assertEquals("South road", branches.getAdapter().getItem(3));
    }

    @Test
    public void editsALibrarysDetails() {
        Activity screen = manageLib(main + north.get("id") + ",", ",City Library Main,North Branch,");
        RecyclerView list = screen.findViewById(R.id.rv_manageGymRv);
        // Row 2 is North, after the All Library entry and the seeded library; its address action
        // opens a popup whose edit item opens the form.
        list.getChildAt(2).findViewById(R.id.action_address).performClick();
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_edit).performClick();
        Activity form = AppRun.next(screen);
        // North was seeded with the first country row, so the form is ready once the spinner shows
        // position 1.
        AppRun.waitFor(() -> ((Spinner) form.findViewById(R.id.sp_ucountry)).getSelectedItemPosition() == 1);
        type(form, R.id.et_city, "Nagpur");
        submitAndConfirm(form);
        Activity updated = AppRun.next(form);
        AppRun.waitFor(() -> texts(updated).contains("Nagpur"));
        // The edit is read back through the same map that add returned for North; the name must
        // stay as it was.
        assertEquals("Nagpur", north.get("city"));
        assertEquals("North Branch", north.get("name"));
    }

    @Test
    public void anEmptyRequiredFieldIsRefused() {
        Activity screen = manageLib(main, ",City Library Main,");
        shadowOf(screen).clickMenuItem(R.id.menu_addItem);
        Activity form = AppRun.next(screen);
        // Only the name is filled, so submit must show the required-fields message and add no row;
        // the count stays at the two seeded libraries.
        type(form, R.id.et_orgName, "South Branch");
        form.findViewById(R.id.btn_submit).performClick();
        AppRun.waitFor(() -> texts(form).contains(form.getString(R.string.requiredFields)));
        assertEquals(2, server.rows("organization").size());
    }
}
