package com.talvaza.glibrary.amodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;

import apistandin.ApiServer;

/**
 * Drives one master screen as a user does: its list with the Assigned / Recently Added tabs, the
 * add form from the menu, and each row's edit, allot and delete actions.
 */
public class MasterRun {
    public final ApiServer server;
    public final MainActivity dashboard;
    /** The list screen now open. */
    public Activity list;

    /** Signs in as the admin and opens the screen by its drawer entry. */
    public MasterRun(String drawerEntry) throws IOException {
        server = AppRun.start();
        // Storage was granted before, so the dashboard asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dashboard = AppRun.signInAdmin();
        list = AppRun.drawer(dashboard, drawerEntry);
        loaded(null);
    }

    /** Opens the add form from the list's menu item. */
    public Activity add(int menuItem) {
        shadowOf(list).clickMenuItem(menuItem);
        return AppRun.next(list);
    }

    /** Types into the form (id, text, id, text...) and submits it; gives the texts the form then shows. */
    public static String submit(Activity form, Object... idsAndTexts) {
        for (int i = 0; i + 1 < idsAndTexts.length; i += 2) {
            ((TextView) form.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        form.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return AppRun.texts(form.getWindow().getDecorView());
    }

    /** Submits the form and takes the list screen it opens once saved. */
    public void save(Activity form, Object... idsAndTexts) {
        submit(form, idsAndTexts);
        list = AppRun.next(form);
        loaded(null);
    }

    /** Switches the list to a tab (R.id.rb_ass / R.id.rb_unass) and waits for its rows. */
    public String tab(int radio) {
        RecyclerView.Adapter<?> before = rows().getAdapter();
        list.findViewById(radio).performClick();
        loaded(before);
        return shows();
    }

    /** The list's visible texts. */
    public String shows() {
        return AppRun.texts(rows());
    }

    /** The row showing this text. */
    public View row(String text) {
        RecyclerView rows = rows();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in\n" + shows());
    }

    /** Taps the row's edit action and gives the form it opens. */
    public Activity edit(String name, int editAction) {
        row(name).findViewById(editAction).performClick();
        return AppRun.next(list);
    }

    /** Taps the row's allot action, ticks the library in the picker and submits; the list reloads. */
    public void allot(String name, int allotAction) {
        row(name).findViewById(allotAction).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView libraries = picker.findViewById(R.id.rv_allorg);
        AppRun.waitFor(() -> libraries.getChildCount() > 0);
        libraries.getChildAt(0).findViewById(R.id.chk_select).performClick();
        RecyclerView.Adapter<?> before = rows().getAdapter();
        picker.findViewById(R.id.tv_submit).performClick();
        loaded(before);
    }

    /** Taps the row's delete action and confirms; the list reloads. */
    public void delete(String name, int deleteAction) {
        row(name).findViewById(deleteAction).performClick();
        RecyclerView.Adapter<?> before = rows().getAdapter();
        ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        loaded(before);
    }

    /** The one row of a table with this value, asserting there is exactly one. */
    public Map<String, String> stored(String table, String key, String value) {
        Map<String, String> found = null;
        int n = 0;
        for (Map<String, String> row : server.rows(table)) {
            if (value.equals(row.get(key))) {
                found = row;
                n++;
            }
        }
        assertEquals(table + " rows with " + key + "=" + value, 1, n);
        return found;
    }

    /** The organisation id the signed-in admin works in, as allot records it (",6,"). */
    public String library() {
        return "," + server.rows("organization").get(0).get("id") + ",";
    }

    /** Waits until a spinner of the screen lists this entry. */
    public static void lists(Activity screen, int spinner, String entry) {
        Spinner s = screen.findViewById(spinner);
        AppRun.waitFor(() -> {
            for (int i = 0; s.getAdapter() != null && i < s.getAdapter().getCount(); i++) {
                if (entry.equals(String.valueOf(s.getAdapter().getItem(i)))) {
                    return true;
                }
            }
            return false;
        });
    }

    private RecyclerView rows() {
        return find(list.getWindow().getDecorView());
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the list's answer: a new adapter in place of the one before. */
    private void loaded(RecyclerView.Adapter<?> before) {
        RecyclerView rows = rows();
        AppRun.waitFor(() -> rows.getAdapter() != null && rows.getAdapter() != before);
        AppRun.waitFor(() -> rows.getChildCount() == rows.getAdapter().getItemCount());
    }
}
