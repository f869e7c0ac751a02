package com.talvaza.glibrary.amodule.periodicals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.AppRun;

import org.robolectric.shadows.ShadowDialog;

import apistandin.ApiServer;

/** What a user does on the periodical, invoice and expense screens: type, pick a date, confirm, touch a row. */
public class Steps {

    /** The seeded library's branch (its organization row). */
    public static String org(ApiServer server) {
        return server.rows("organization").get(0).get("id");
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the date view and sets this date (month 1-12) in the picker it opens. */
    public static void pickDate(Activity screen, int id, int year, int month, int day) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        confirm();
    }

    /** Presses the positive button of the dialog on screen. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at this position once the list shows it. */
    public static View row(RecyclerView list, int position) {
        AppRun.waitFor(() -> list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the screen shows this text, and gives all it shows. */
    public static String shows(Activity screen, String text) {
        AppRun.waitFor(() -> AppRun.texts(screen.getWindow().getDecorView()).contains(text));
        return AppRun.texts(screen.getWindow().getDecorView());
    }
}
