/*
 * Checks Role Management from the admin dashboard: adding a role with ticked permission groups,
 * editing and then deleting a stored role, and refusing a role with no name. On the role form,
 * permissions are a RecyclerView of groups, each with a checkbox labelled with the group's name. A
 * role's permissions are stored as one string of comma-separated codes. The tests look for each
 * code wrapped in commas, so one code cannot match inside a longer one.
 */
package com.talvaza.glibrary.amodule.role;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ManageRoleTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
    }

    /** Role Management, its list loaded. */
    private Activity manageRole() {
        Activity screen = AppRun.drawer(AppRun.signInAdmin(), "Role Management");
        // Waiting for the adapter means later row lookups see the loaded roles.
        AppRun.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rv_batch)).getAdapter() != null);
        return screen;
    }

    /** Ticks or unticks a permission group on the role form, once the permissions are shown. */
    private static void tick(Activity form, String group) {
        RecyclerView groups = form.findViewById(R.id.rv_permission);
        // Groups load after the form opens, so the loop first waits for rows to appear.
        AppRun.waitFor(() -> groups.getChildCount() > 0);
        // Only rows that are laid out now are searched. A group further down, off the screen, is
        // not found and the helper fails.
        for (int i = 0; i < groups.getChildCount(); i++) {
            CheckBox box = groups.getChildAt(i).findViewById(R.id.all_mem);
            if (group.equals(box.getText().toString())) {
                box.performClick();
                // Advances the main looper by 100 ms so that whatever the click posted runs before
                // the next step.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return;
            }
        }
        // Reached when no visible row's checkbox label matches the group.
        throw new AssertionError("no permission group " + group);
    }

    private static String texts(Activity screen) {
        return AppRun.texts(screen.getWindow().getDecorView());
    }

    @Test
    public void addsARoleWithThePermissionsTicked() {
        Activity screen = manageRole();
        shadowOf(screen).clickMenuItem(R.id.menu_addItem);
        Activity form = AppRun.next(screen);
        ((TextView) form.findViewById(R.id.et_role)).setText("Auditor");
        tick(form, "Home");
        tick(form, "Organization Details");
        form.findViewById(R.id.btn_submit).performClick();
        AppRun.waitFor(() -> "Role added successfully".equals(ShadowToast.getTextOfLatestToast()));
        Activity list = AppRun.next(form);
        AppRun.waitFor(() -> texts(list).contains("Auditor"));
        String permission = server.rows("role").get(0).get("permission");
        // Ticking Home grants home, and ticking Organization Details grants both org_details and
        // add_org_details.
        for (String code : new String[]{",home,", ",org_details,", ",add_org_details,"}) {
            assertTrue(permission, permission.contains(code));
        }
        // A group that was not ticked leaves its code out of the string.
        assertFalse(permission, permission.contains(",user_log,"));
    }

    @Test
    public void editsARolesNameAndPermissionsThenDeletesIt() {
        // The stored string starts with a parenthesis and a comma and ends each code with a comma,
        // so every code, the first included, sits between commas.
        Map<String, String> role = server.add("role", "libid", "GL-001", "name", "Clerk", "permission", "(,home,user_log,"
                + "manage_member_type,manage_book_cate,manage_area,manage_shelf,manage_rack,manage_session,manage_department,"
                + "manage_subject,manage_role,manage_user,manage_vendor,manage_periodical,manage_books,");
        Activity screen = manageRole();
        RecyclerView roles = screen.findViewById(R.id.rv_batch);
        AppRun.waitFor(() -> roles.getChildCount() == 1);
        roles.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        Activity form = AppRun.next(screen);
        assertEquals("Clerk", ((TextView) form.findViewById(R.id.et_role)).getText().toString());
        ((TextView) form.findViewById(R.id.et_role)).setText("Senior Clerk");
        // Audit Trail is already granted in the stored role, so this tap unticks it. The update
        // must then drop user_log.
        tick(form, "Audit Trail");
        tick(form, "Organization Details");
        // scrolled down to the last group, the rows above are reused for the groups below
        RecyclerView groups = form.findViewById(R.id.rv_permission);
        // Scrolling to the end makes the form reuse the upper rows for lower groups. The saved
        // permissions must still follow the ticks made before, not the state of the reused rows.
        while (groups.canScrollVertically(1)) {
            groups.scrollBy(0, 50);
        }
        form.findViewById(R.id.btn_submit).performClick();
        AppRun.waitFor(() -> "Role updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The role map is the server's row, so it reflects the update.
        assertEquals("Senior Clerk", role.get("name"));
        assertTrue(role.get("permission"), role.get("permission").contains(",org_details,"));
        assertFalse(role.get("permission"), role.get("permission").contains(",user_log,"));

        Activity list = AppRun.next(form);
        RecyclerView shown = list.findViewById(R.id.rv_batch);
        AppRun.waitFor(() -> shown.getChildCount() == 1);
        shown.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // Deleting first asks for confirmation through an alert dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> "Role Deleted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.rows("role").isEmpty());
    }

    @Test
    public void anEmptyRoleNameIsRefused() {
        Activity screen = manageRole();
        shadowOf(screen).clickMenuItem(R.id.menu_addItem);
        Activity form = AppRun.next(screen);
        // A group is ticked so that the name is the only input missing.
        tick(form, "Home");
        form.findViewById(R.id.btn_submit).performClick();
        // The form shows the error text and stores no role.
        AppRun.waitFor(() -> texts(form).contains("Please insert role name"));
        assertTrue(server.rows("role").isEmpty());
    }
}
