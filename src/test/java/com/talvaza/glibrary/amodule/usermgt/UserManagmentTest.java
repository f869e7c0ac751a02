/*
 * Exercises User Management end to end. The tests cover adding a user with a role, the drawer a
 * role-limited user then sees, editing and deleting, allotting a library, cropping a picked photo
 * into the form, and refusing an empty name. setUp starts the ApiServer and seeds an Auditor role
 * whose permissions later show up in the users given it. The helpers open the list on a chosen
 * tab, open the add form with a role picked, type fields in a fixed order, and submit until a
 * given toast appears. The tests then check both the screens and the server's rows.
 */
package com.talvaza.glibrary.amodule.usermgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class UserManagmentTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        // The role's permission list holds home and user_log, the two entries the later tests
        // expect to be copied or absent.
        server.add("role", "libid", "GL-001", "name", "Auditor", "permission", "(,home,user_log,");
    }

    /** User Management, on the Unassigned tab when asked, once it lists this user. */
    private static Activity userManagement(boolean unassigned, String user) {
        Activity screen = AppRun.drawer(AppRun.signInAdmin(), "User Management");
        // Checking rb_unass switches to users with no library allotted; the admin row does not
        // belong there, so on this tab the wait also needs it gone, proving the switched list has
        // loaded.
        if (unassigned) {
            ((RadioButton) screen.findViewById(R.id.rb_unass)).setChecked(true);
        }
        AppRun.waitFor(() -> texts(screen).contains(user) && (!unassigned || !texts(screen).contains("Asha Admin")));
        return screen;
    }

    /** The add-user form from User Management's menu, with the Auditor role chosen. */
    private static Activity addUserForm() {
        Activity list = userManagement(false, "Asha Admin");
        shadowOf(list).clickMenuItem(R.id.menu_adduser);
        Activity form = AppRun.next(list);
        Spinner roles = form.findViewById(R.id.sp_uType);
        // The spinner fills after a server answer; once it holds two entries, position 1 is the
        // Auditor role, as the later account_type check of auditor confirms.
        AppRun.waitFor(() -> roles.getAdapter() != null && roles.getAdapter().getCount() == 2);
        roles.setSelection(1);
        RecyclerView permissions = form.findViewById(R.id.rv_permission);
        // Picking a role loads its permission rows; waiting for them keeps a submit from running
        // before the role's permissions are in the form.
        AppRun.waitFor(() -> permissions.getChildCount() > 0);
        return form;
    }

    /** Types name, phone, email, username, password and its confirmation. */
    private static void fill(Activity form, String... values) {
        // Values map to fields by position, so fewer values fill only the first fields, and more
        // than six would run past the array.
        int[] ids = {R.id.et_uName, R.id.et_uPhone, R.id.et_uEmail, R.id.et_uUsername, R.id.et_uPwd, R.id.et_ucnfPwd};
        for (int i = 0; i < values.length; i++) {
            ((TextView) form.findViewById(ids[i])).setText(values[i]);
        }
    }

    private static void submitAndWaitFor(Activity form, String toast) {
        form.findViewById(R.id.btn_submit).performClick();
        // Polls until the latest toast has exactly this text, so the text must be what this submit
        // produces.
        AppRun.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String texts(Activity screen) {
        return AppRun.texts(screen.getWindow().getDecorView());
    }

    private Map<String, String> seedUser() {
        // Empty lib_id and lib_names keep vik on the Unassigned tab; the tests read the app's
        // later writes through the returned map.
        return server.add("user", "libid", "GL-001", "username", "vik", "password", "vik123", "name", "Vikram Rao",
                "phone_no", "9800000005", "email", "vik@city.example", "account_type", "auditor",
                "permission", "(,home,user_log,", "lib_id", "", "lib_names", "");
    }

    @Test
    public void addsAUserWithARoleWhoIsThenUnassigned() {
        Activity form = addUserForm();
        fill(form, "Nina Rao", "9800000006", "nina@city.example", "nina", "nina123", "nina123");
        submitAndWaitFor(form, "User added successfully");
        // After a successful submit the form starts the list again as a new activity, so the tab
        // is switched on that one.
        Activity list = AppRun.next(form);
        ((RadioButton) list.findViewById(R.id.rb_unass)).setChecked(true);
        AppRun.waitFor(() -> texts(list).contains("Nina Rao"));
        // Row 0 is the seeded admin and row 1 the new user, whose permission string must carry
        // ",user_log," from the role and lack ",manage_user,".
        Map<String, String> nina = server.rows("user").get(1);
        assertEquals("auditor", nina.get("account_type"));
        assertTrue(nina.get("permission"), nina.get("permission").contains(",user_log,"));
        assertFalse(nina.get("permission"), nina.get("permission").contains(",manage_user,"));
    }

    @Test
    public void aUserWithARoleSeesOnlyThatRolesEntries() {
        Activity form = addUserForm();
        fill(form, "Nina Rao", "9800000006", "nina@city.example", "nina", "nina123", "nina123");
        submitAndWaitFor(form, "User added successfully");
        AppRun.started(form);
        // MemberRun signs members in with true as the third argument, so false signs the new user
        // in on the staff side.
        Activity dashboard = AppRun.signIn("nina", "nina123", false);
        ExpandableListView drawer = dashboard.findViewById(R.id.lvExp);
        AppRun.waitFor(() -> drawer.getExpandableListAdapter() != null);
        ExpandableListAdapter menu = drawer.getExpandableListAdapter();
        List<Object> entries = new ArrayList<>();
        // Collects every child entry of every drawer group; group headers are left out, so only
        // leaf entries are compared.
        for (int g = 0; g < menu.getGroupCount(); g++) {
            for (int c = 0; c < menu.getChildrenCount(g); c++) {
                entries.add(menu.getChild(g, c));
            }
        }
        assertTrue(entries.toString(), entries.contains("Audit Trail"));
        // None of these entries is in the Auditor's permission list, so none may appear.
        for (String entry : new String[]{"User Management", "Role Management", "Organization Details", "Add Book", "Add Member"}) {
            assertFalse(entries.toString(), entries.contains(entry));
        }
    }

    @Test
    public void editsAndDeletesAUser() {
        Map<String, String> vik = seedUser();
        Activity list = userManagement(true, "Vikram Rao");
        RecyclerView users = list.findViewById(R.id.rv_manageUser);
        users.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        Activity form = AppRun.next(list);
        // The edit form preselects the user's role; waiting for position 1 ensures the user's data
        // has loaded before the name is read.
        AppRun.waitFor(() -> ((Spinner) form.findViewById(R.id.sp_uType)).getSelectedItemPosition() == 1);
        assertEquals("Vikram Rao", ((TextView) form.findViewById(R.id.et_uName)).getText().toString());
        // Only name and phone are retyped; the password fields stay as loaded, and the stored
        // password must still be vik123.
        fill(form, "Vikram Rao", "9811111111");
        submitAndWaitFor(form, "User updated successfully");
        assertEquals("9811111111", vik.get("phone_no"));
        assertEquals("vik123", vik.get("password"));

        Activity updated = AppRun.next(form);
        ((RadioButton) updated.findViewById(R.id.rb_unass)).setChecked(true);
        AppRun.waitFor(() -> texts(updated).contains("9811111111"));
        ((RecyclerView) updated.findViewById(R.id.rv_manageUser)).getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> "User Deleted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The deleted row's map must be gone from the server's user rows.
        assertFalse(server.rows("user").contains(vik));
    }

    @Test
    public void allotsAUserToALibrary() {
        Map<String, String> vik = seedUser();
        Activity list = userManagement(true, "Vikram Rao");
        ((RecyclerView) list.findViewById(R.id.rv_manageUser)).getChildAt(0).findViewById(R.id.iv_assign).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView libraries = dialog.findViewById(R.id.rv_allorg);
        // Only the seeded organization exists, so the dialog lists exactly one library.
        AppRun.waitFor(() -> libraries.getChildCount() == 1);
        ((CheckBox) libraries.getChildAt(0).findViewById(R.id.chk_select)).setChecked(true);
        dialog.findViewById(R.id.tv_submit).performClick();
        AppRun.waitFor(() -> "Library allotted successfully".equals(ShadowToast.getTextOfLatestToast()));
        String main = server.rows("organization").get(0).get("id");
        // Both columns are comma-wrapped lists; with one library chosen, an organization id of 7
        // would be stored as ",7,".
        assertEquals("," + main + ",", vik.get("lib_id"));
        assertEquals(",City Library Main,", vik.get("lib_names"));
        // Allotting moves the user off the Unassigned list and onto the Assigned tab.
        AppRun.waitFor(() -> !texts(list).contains("Vikram Rao"));
        ((RadioButton) list.findViewById(R.id.rb_ass)).setChecked(true);
        AppRun.waitFor(() -> texts(list).contains("Vikram Rao"));
    }

    @Test
    public void aPickedPhotoIsCroppedIntoTheForm() throws Exception {
        // Both permissions are granted up front so the add_image click can go on without a runtime
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity form = addUserForm();
        form.findViewById(R.id.add_image).performClick();
        // The image click opens a crop screen, which in turn asks for a picture through
        // startActivityForResult.
        Activity crop = AppRun.next(form);
        File picture = new File(crop.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 800x600 PNG is written to the crop screen's cache dir and then returned as the
            // picker's result through a file Uri.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // Robolectric does not pass a result back between activities, so the crop screen's result
        // code and intent are handed to the form by hand.
        shadowOf(form).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Bitmap shown = ((BitmapDrawable) ((ImageView) form.findViewById(R.id.user_img)).getDrawable()).getBitmap();
        // Here both sides are scaled by 512/800 = 0.64, so the 800x600 picture shows as 512x384
        // with its 4:3 ratio kept.
        assertEquals(512, shown.getWidth());
        assertEquals(384, shown.getHeight());

        fill(form, "Nina Rao", "9800000006", "nina@city.example", "nina", "nina123", "nina123");
        submitAndWaitFor(form, "User added successfully");
        Map<String, String> nina = server.rows("user").get(1);
        // The photo is stored under the new user's id with a .png suffix, e.g. id 5 gives "5.png".
        assertEquals(nina.get("id") + ".png", nina.get("logo"));
    }

    @Test
    public void anEmptyNameIsRefused() {
        Activity form = addUserForm();
        fill(form, "", "9800000006", "nina@city.example", "nina", "nina123", "nina123");
        submitAndWaitFor(form, "Please Enter Name");
        // The empty name stops the form before any request, so the server still holds only the
        // seeded admin.
        assertEquals(1, server.rows("user").size());
    }
}
