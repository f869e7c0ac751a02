package com.talvaza.glibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.squareup.picasso.PicassoProvider;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import org.robolectric.Robolectric;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apistandin.ApiServer;

/** What the host does for the app under Robolectric: the stand-in server, the looper, the screens. */
public class AppRun {

    /** Every permission the app checks: the admin may do everything. */
    static final String ALL_PERMISSIONS = ",add_area,add_book_cate,add_books,add_department,add_member,add_member_type,add_org_details,add_periodical,add_rack,add_role,add_session,add_shelf,add_subject,add_user,add_vendor,book_h_history,book_reports,circulation,del_exp,delete_area,delete_book_cate,delete_books,delete_department,delete_member,delete_member_type,delete_periodical,delete_rack,delete_role,delete_session,delete_shelf,delete_subject,delete_user,delete_vendor,edit_area,edit_book_cate,edit_books,edit_department,edit_exp,edit_member,edit_member_type,edit_periodical,edit_rack,edit_role,edit_session,edit_shelf,edit_subject,edit_user,edit_vendor,home,manage_area,manage_book_cate,manage_books,manage_books_circulation,manage_department,manage_member_type,manage_periodical,manage_rack,manage_role,manage_session,manage_shelf,manage_subject,manage_user,manage_vendor,mem_h_history,mem_sms,membership,org_details,print_id_card,user_log,";

    /**
     * The host's start: no saved sessions, the manifest's Picasso provider installed as Android
     * does, the storage permission that the dashboard asks for granted, and the stand-in with one library (id 1, subscription GL-001), one admin user and one
     * member.
     */
    public static ApiServer start() throws IOException {
        clearPreferences();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(PicassoProvider.class, "com.talvaza.glibrary.com.squareup.picasso");
        ApiServer server = ApiServer.get();
        server.clear();
        server.add("version", "version", "1", "name", "1.0", "content", "", "mandatory", "0");
        server.add("country", "nicename", "India", "phonecode", "91");
        server.add("country", "nicename", "Nepal", "phonecode", "977");
        server.add("library", "subs_id", "GL-001", "subs_status", "active", "glib_name", "City Library",
                "end_date", "2099-12-31", "org_count", "5");
        server.add("book_category", "libid", "GL-001", "book_category", "Fiction", "book_alias", "FIC");
        String org = server.add("organization", "libid", "GL-001", "address", "City Library Main").get("id");
        server.add("user", "libid", "GL-001", "username", "admin", "password", "admin123", "name", "Asha Admin",
                "phone_no", "9800000001", "email", "admin@city.example", "account_type", "admin",
                "permission", ALL_PERMISSIONS, "lib_id", "," + org + ",", "lib_names", ",City Library Main,");
        server.add("member", "libid", "GL-001", "lib_id", org, "username", "ravi", "password", "ravi123",
                "special_no", "M-1", "applicant_name", "Ravi Kumar", "email", "ravi@mail.example",
                "mobile_number", "9800000002");
        return server;
    }

    /** Signs in on the Login screen as a user does: library id 1, then the name and password; gives the next screen. */
    public static Activity signIn(String username, String password, boolean member) {
        Activity login = Robolectric.buildActivity(com.talvaza.glibrary.window.Login.class).setup().get();
        ((TextView) login.findViewById(R.id.et_libraryId)).setText("1");
        login.findViewById(R.id.iv_conf).performClick();
        waitFor(() -> "Library Id Verified".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        if (member) {
            ((android.widget.CheckBox) login.findViewById(R.id.chk_member)).setChecked(true);
            android.widget.Spinner branches = login.findViewById(R.id.sp_gym);
            waitFor(() -> branches.getAdapter() != null && branches.getAdapter().getCount() > 1);
            branches.setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((TextView) login.findViewById(R.id.et_username)).setText(username);
        ((TextView) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return next(login);
    }

    /** The seeded admin's dashboard, its first loads answered. */
    public static MainActivity signInAdmin() {
        MainActivity dashboard = (MainActivity) signIn("admin", "admin123", false);
        waitFor(() -> texts(dashboard.getWindow().getDecorView()).matches("(?s).*Total Members: \\d.*"));
        return dashboard;
    }

    /** Clicks the drawer entry with this title (a group's child, or a group with none) and opens the screen it starts. */
    public static Activity drawer(MainActivity dashboard, String title) {
        android.widget.ExpandableListView list = dashboard.findViewById(R.id.lvExp);
        android.widget.ExpandableListAdapter menu = list.getExpandableListAdapter();
        for (int g = 0; g < menu.getGroupCount(); g++) {
            for (int c = 0; c < menu.getChildrenCount(g); c++) {
                if (title.equals(menu.getChild(g, c))) {
                    list.expandGroup(g);
                    list.performItemClick(null, list.getFlatListPosition(
                            android.widget.ExpandableListView.getPackedPositionForChild(g, c)), 0);
                    return next(dashboard);
                }
            }
            if (menu.getChildrenCount(g) == 0 && title.equals(menu.getGroup(g))) {
                list.expandGroup(g);
                return next(dashboard);
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another screen and takes that start. */
    public static Intent startedIntent(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for the activity to start another screen and gives the screen's class name. */
    public static String started(Activity from) {
        return startedIntent(from).getComponent().getClassName();
    }

    /** Waits for the activity to start another screen, then opens that screen as Android would. */
    public static Activity next(Activity from) {
        Intent intent = startedIntent(from);
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void clearPreferences() {
        for (String name : new String[]{"appSession", "userappSession", "appRemember", "appDash"}) {
            RuntimeEnvironment.getApplication().getSharedPreferences(name, 0).edit().clear().commit();
        }
    }

    /** The texts a person sees on the screen, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG. */
    public static void picture(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
