package com.talvaza.glibrary.amodule.member;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import apistandin.ApiServer;

/** What the members tests do again and again: the member list, its rows, dialogs, form fields. */
final class Members {

    private Members() {
    }

    /** A member of the seeded library's branch, as a test adds one. */
    static Map<String, String> add(ApiServer server, String name, String number, String... more) {
        Map<String, String> member = server.add("member", "libid", "GL-001", "lib_id", server.rows("organization").get(0).get("id"),
                "applicant_name", name, "special_no", number, "mobile_number", "9811111111", "gender", "female");
        for (int i = 0; i + 1 < more.length; i += 2) {
            member.put(more[i], more[i + 1]);
        }
        return member;
    }

    /** The table's row whose key holds this value. */
    static Map<String, String> row(ApiServer server, String table, String key, String value) {
        return server.rows(table).stream().filter(r -> value.equals(r.get(key))).findFirst().orElse(null);
    }

    /** The member list, opened from the dashboard's drawer, once it shows this name. */
    static Activity list(String name) {
        Activity list = AppRun.drawer(AppRun.signInAdmin(), "Member Management");
        shows(list, name);
        return list;
    }

    static void shows(Activity list, String text) {
        AppRun.waitFor(() -> AppRun.texts(list.findViewById(R.id.rv_manageMember)).contains(text));
    }

    static String screen(Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    /** Clicks a view of the list's row that shows this name. */
    static void click(Activity list, String name, int view) {
        RecyclerView rows = list.findViewById(R.id.rv_manageMember);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.texts(rows.getChildAt(i)).contains(name)) {
                (view == 0 ? rows.getChildAt(i) : rows.getChildAt(i).findViewById(view)).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The open dialog's text, after its Yes is clicked. */
    static String confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Picks a date in the picker that the date view opens. */
    static void date(Activity activity, int view, int year, int month, int day) {
        Dialog before = dialog();
        activity.findViewById(view).performClick();
        AppRun.waitFor(() -> dialog() != before && dialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks the spinner's entry with this text once its entries have come. */
    static void pick(View root, int id, String entry) {
        Spinner spinner = root.findViewById(id);
        AppRun.waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (entry.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                AppRun.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }
}
