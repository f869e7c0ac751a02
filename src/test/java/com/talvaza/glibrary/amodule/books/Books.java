package com.talvaza.glibrary.amodule.books;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import apistandin.ApiServer;

/** Steps the books tests share: a book in the stand-in, the books shown on a list screen, a book's actions. */
public class Books {

    /** A Fiction book of the library's branch (more fields as key, value...). */
    static Map<String, String> add(ApiServer server, String title, String accNo, String... more) {
        List<String> row = new ArrayList<>(Arrays.asList("libid", "GL-001", "org_id", server.rows("organization").get(0).get("id"),
                "book_category", "Fiction", "title", title,
                "authors", "R. K. Narayan", "acc_no", accNo, "price", "250", "publisher_and_place", "Chennai", "ebook", "0"));
        row.addAll(Arrays.asList(more));
        return server.add("book", row.toArray(new String[0]));
    }

    /** The book row (the stand-in's) with this title, or null. */
    static Map<String, String> row(ApiServer server, String title) {
        return server.rows("book").stream().filter(b -> title.equals(b.get("title"))).findFirst().orElse(null);
    }

    /** The titles of the books the screen lists, one a line, scrolling down the list to each. */
    static String listed(Activity screen) {
        StringBuilder titles = new StringBuilder();
        RecyclerView list = screen.findViewById(R.id.rv_manageBook);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            TextView title = shown(list, i).findViewById(R.id.tv_title);
            titles.append(title == null ? "" : title.getText() + "\n");
        }
        return titles.toString();
    }

    /** The dashboard's tile for this category, scrolled to and clicked; gives the screen it opens. */
    static Activity tile(MainActivity dashboard, String category) {
        RecyclerView tiles = dashboard.findViewById(R.id.rv_dash);
        AppRun.waitFor(() -> tiles.getAdapter() != null);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View tile = shown(tiles, i);
            if (category.equals(((TextView) tile.findViewById(R.id.dash_text)).getText().toString())) {
                tile.findViewById(R.id.cv_item).performClick();
                return AppRun.next(dashboard);
            }
        }
        throw new AssertionError("no tile " + category);
    }

    private static View shown(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the screen lists exactly these titles. */
    static void waitListed(Activity screen, String... titles) {
        String expected = titles.length == 0 ? "" : String.join("\n", titles) + "\n";
        AppRun.waitFor(() -> listed(screen).equals(expected));
    }

    /** The card of the listed book with this title, scrolled to. */
    static View card(Activity screen, String title) {
        RecyclerView list = screen.findViewById(R.id.rv_manageBook);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View card = shown(list, i);
            TextView shown = card.findViewById(R.id.tv_title);
            if (shown != null && title.equals(shown.getText().toString())) {
                return card;
            }
        }
        throw new AssertionError(title + " not listed: " + listed(screen));
    }

    /** Clicks the book's action, answers Yes where it asks, and waits for the stand-in's message and the list it reloads. */
    static void act(Activity screen, String title, int action, String message) {
        ShadowToast.reset();
        View button = card(screen, title).findViewById(action);
        if (button.getVisibility() != View.VISIBLE) {
            throw new AssertionError("no such action on " + title);
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        answered(screen, message);
    }

    /** Waits for the stand-in's message and the list the screen then reloads. */
    static void answered(Activity screen, String message) {
        AppRun.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast())
                && screen.findViewById(R.id.pbarbook).getVisibility() == View.GONE);
    }

    /** Chooses the entry with this label once the spinner's list has come. */
    public static void pick(Activity screen, int spinner, String label) {
        Spinner list = screen.findViewById(spinner);
        AppRun.waitFor(() -> list.getAdapter() != null && position(list, label) >= 0);
        list.setSelection(position(list, label));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int position(Spinner list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }
}
