package com.talvaza.glibrary.amodule.issue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;

import apistandin.ApiServer;

/** The circulation desk as a user works it: the rows it needs and the issue screen's steps. */
public class Desk {

    public static final LocalDate TODAY = LocalDate.now();

    /**
     * The host's start plus a member type (books: 7 days, fine 2 a day; periodicals: 3 days, 5 a day)
     * for the seeded member M-1, book A-100 and periodical "Science Today"; the camera allowed.
     */
    public static ApiServer start() throws IOException {
        ApiServer server = AppRun.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        server.add("member_type", "libid", "GL-001", "member_type", "Student", "bookdue_time", "7", "book_fine", "2",
                "pduetime", "3", "periodicals_fine", "5");
        server.rows("member").get(0).put("member_type", "Student");
        server.add("book", "libid", "GL-001", "acc_no", "A-100", "title", "Gitanjali", "book_category", "FIC",
                "price", "250");
        server.add("periodical", "libid", "GL-001", "title", "Science Today", "period", "Monthly",
                "expiry_date", "2099-01-31", "amount", "40", "price", "40");
        return server;
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a date in the date dialog just opened. */
    public static void pick(LocalDate date) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen's alert and gives its texts. */
    public static String alert() {
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return AppRun.texts(dialog.getWindow().getDecorView());
    }

    /** Answers Yes to the confirmation just shown; gives its texts. */
    public static String confirm() {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        String texts = AppRun.texts(dialog.getWindow().getDecorView());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return texts;
    }

    /** Lends book A-100 to M-1 two days ago and takes it back today, on time. */
    public static void lendAndTakeBack(BookIssue screen) {
        issue(screen, R.id.rb_book, "A-100", TODAY.minusDays(2));
        giveBack(screen, "A-100");
        click(screen, R.id.btn_submit);
        alert();
    }

    /** Signs in again for a new dashboard (its drawer opens a second entry of a group); the last sign-in's toast forgotten. */
    public static MainActivity signInAgain() {
        org.robolectric.shadows.ShadowToast.reset();
        return AppRun.signInAdmin();
    }

    /** Opens Book Issue/Return from the drawer. */
    public static BookIssue open(MainActivity dashboard) {
        return (BookIssue) AppRun.drawer(dashboard, "Book Issue/Return");
    }

    /** Picks the action and the kind, looks up M-1 where issuing, then the item. */
    public static BookIssue lookUp(BookIssue screen, int mode, int kind, String item) {
        click(screen, mode);
        click(screen, kind);
        if (mode == R.id.rb_issue) {
            type(screen, R.id.et_memId, "M-1");
            click(screen, R.id.tv_submit);
            AppRun.waitFor(() -> text(screen, R.id.et_memName).equals("Ravi Kumar"));
        }
        boolean book = kind == R.id.rb_book;
        type(screen, book ? R.id.et_accno : R.id.et_pid, item);
        click(screen, book ? R.id.tv_bsubmit : R.id.tv_psubmit);
        AppRun.waitFor(() -> !text(screen, R.id.et_Title).isEmpty());
        return screen;
    }

    /** Issues a book or periodical to M-1 with the issue date picked; gives the alert's texts. */
    public static String issue(BookIssue screen, int kind, String item, LocalDate on) {
        lookUp(screen, R.id.rb_issue, kind, item);
        click(screen, R.id.tv_issueDate);
        pick(on);
        click(screen, R.id.btn_submit);
        return alert();
    }

    /** Looks up a book to return and picks today as the return date. */
    public static BookIssue giveBack(BookIssue screen, String accNo) {
        lookUp(screen, R.id.rb_return, R.id.rb_book, accNo);
        click(screen, R.id.tv_submitDate);
        pick(TODAY);
        return screen;
    }
}
