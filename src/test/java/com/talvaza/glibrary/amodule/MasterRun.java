package com.talvaza.glibrary.amodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
    private Activity list;
    /** The stand-in's table of this master and its name field. */
    private final String table, nameKey;

    /** Signs in as the admin and opens the screen by its drawer entry. */
    public MasterRun(String drawerEntry, String table, String nameKey) throws IOException {
        this.table = table;
        this.nameKey = nameKey;
        server = AppRun.start();
        dashboard = AppRun.signInAdmin();
        list = AppRun.drawer(dashboard, drawerEntry);
        loaded(null);
    }

    /**
     * The whole round on a master whose form has one name field and whose rows have the usual
     * actions: add (after an empty try), edit, allot, the new name in AddBook's list, delete.
     */
    public static void round(String drawerEntry, String table, String nameKey, String emptyMessage, int field,
                             String name, String changed, int addBookList) throws IOException {
        MasterRun run = new MasterRun(drawerEntry, table, nameKey);
        run.create(R.id.menu_addItem, emptyMessage, name, field, name);
        run.change(name, R.id.iv_edit, changed, field, changed);
        run.allot(changed, R.id.iv_assign);
        lists(AppRun.drawer(run.dashboard, "Add Book"), addBookList, changed);
        run.remove(changed, R.id.iv_delete);
    }

    /**
     * Opens the add form, submits it empty (its message shows, nothing is stored), then fills and
     * saves it; the Recently Added tab lists the new row.
     */
    public void create(int menuItem, String emptyMessage, String name, Object... idsAndTexts) {
        Activity form = add(menuItem);
        int before = server.rows(table).size();
        assertTrue(submit(form).contains(emptyMessage));
        assertEquals(before, server.rows(table).size());
        save(form, idsAndTexts);
        assertTrue(tab(R.id.rb_unass).contains(name));
    }

    /** Opens the row's edit form (it shows the row's name) and saves it; the list shows the change. */
    public void change(String name, int editAction, String changed, Object... idsAndTexts) {
        Activity form = edit(name, editAction);
        assertTrue(AppRun.texts(form.getWindow().getDecorView()).contains(name));
        save(form, idsAndTexts);
        assertTrue(shows().contains(changed));
    }

    /** Allots the row to the admin's library; the list then shows it under that library's name. */
    public void allot(String name, int allotAction) {
        row(name).findViewById(allotAction).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView libraries = picker.findViewById(R.id.rv_allorg);
        AppRun.waitFor(() -> libraries.getChildCount() > 0);
        libraries.getChildAt(0).findViewById(R.id.chk_select).performClick();
        RecyclerView.Adapter<?> before = rows().getAdapter();
        picker.findViewById(R.id.tv_submit).performClick();
        loaded(before);
        assertEquals(library(), stored(name).get("lib_id"));
        assertTrue(AppRun.texts(row(name)).contains("City Library Main"));
    }

    /** Deletes the row after confirming; it leaves the list and the stand-in. */
    public void remove(String name, int deleteAction) {
        row(name).findViewById(deleteAction).performClick();
        RecyclerView.Adapter<?> before = rows().getAdapter();
        ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        loaded(before);
        assertFalse(shows().contains(name));
        assertTrue(named(name).isEmpty());
    }

    /** The stored row of this master with this name, asserting there is exactly one. */
    public Map<String, String> stored(String name) {
        List<Map<String, String>> found = named(name);
        assertEquals(table + " rows named " + name, 1, found.size());
        return found.get(0);
    }

    private List<Map<String, String>> named(String name) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : server.rows(table)) {
            if (name.equals(row.get(nameKey))) {
                found.add(row);
            }
        }
        return found;
    }

    /** Opens the add form from the list's menu item. */
    private Activity add(int menuItem) {
        shadowOf(list).clickMenuItem(menuItem);
        return AppRun.next(list);
    }

    /** Types into the form (id, text, id, text...) and submits it; gives the texts the form then shows. */
    private static String submit(Activity form, Object... idsAndTexts) {
        for (int i = 0; i + 1 < idsAndTexts.length; i += 2) {
            ((TextView) form.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        form.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return AppRun.texts(form.getWindow().getDecorView());
    }

    /** Submits the form and takes the list screen it opens once saved. */
    private void save(Activity form, Object... idsAndTexts) {
        submit(form, idsAndTexts);
        list = AppRun.next(form);
        loaded(null);
    }

    /** Switches the list to a tab (R.id.rb_ass / R.id.rb_unass) and waits for its rows. */
    private String tab(int radio) {
        RecyclerView.Adapter<?> before = rows().getAdapter();
        list.findViewById(radio).performClick();
        loaded(before);
        return shows();
    }

    /** The list's visible texts. */
    private String shows() {
        return AppRun.texts(rows());
    }

    /** The row showing this text. */
    private View row(String text) {
        RecyclerView rows = rows();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in\n" + shows());
    }

    /** Taps the row's edit action and gives the form it opens. */
    private Activity edit(String name, int editAction) {
        row(name).findViewById(editAction).performClick();
        return AppRun.next(list);
    }

    /** The organisation id the signed-in admin works in, as allot records it (",6,"). */
    private String library() {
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

    /** Waits for the list's answer: a new adapter in place of the one before, or no rows (the list hides). */
    private void loaded(RecyclerView.Adapter<?> before) {
        RecyclerView rows = rows();
        AppRun.waitFor(() -> rows.getVisibility() == View.GONE || rows.getAdapter() != null && rows.getAdapter() != before);
        AppRun.waitFor(() -> rows.getVisibility() == View.GONE || rows.getChildCount() == rows.getAdapter().getItemCount());
    }
}
