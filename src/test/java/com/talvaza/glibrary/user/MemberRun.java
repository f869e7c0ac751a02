package com.talvaza.glibrary.user;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;

import java.util.Map;

import apistandin.ApiServer;

/** The member's side as a user reaches it: signed in as the seeded member ravi (M-1). */
public class MemberRun {

    /** A circulation of the seeded member in the contract's form (the issue screen writes these). */
    public static Map<String, String> issue(ApiServer server, String acc, String title, String status,
                                            String fine, String finePaid) {
        String member = server.rows("member").get(0).get("id");
        return server.add("issue", "libid", "GL-001", "member_id", member, "acc_no", acc, "book_title", title,
                "status", status, "issue_date", "2026-11-01", "due_date", "2026-11-15",
                "submit_date", "returned".equals(status) ? "2026-11-20" : "", "fine", fine, "fine_paid", finePaid,
                "payment_method", "Cash");
    }

    /** Signs the member in and waits for the home's tiles. */
    public static Activity home() {
        Activity home = AppRun.signIn("ravi", "ravi123", true);
        RecyclerView tiles = home.findViewById(R.id.rv_grid);
        AppRun.waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 6);
        return home;
    }

    /** Picks the member drawer's entry and opens the screen it starts. */
    public static Activity drawer(Activity home, int entry) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(entry, 0);
        return AppRun.next(home);
    }

    public static String texts(Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    /** The list's row at the position, scrolled to as a user does. */
    private static View at(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of all the list's rows, once its answer has come. */
    public static String listed(RecyclerView list) {
        AppRun.waitFor(() -> list.getAdapter() != null);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.append(AppRun.texts(at(list, i)));
        }
        return texts.toString();
    }

    /** The row of the list that shows this text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (AppRun.texts(at(list, i)).contains(text)) {
                return at(list, i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}
