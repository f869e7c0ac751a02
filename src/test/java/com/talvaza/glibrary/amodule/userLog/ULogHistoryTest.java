/*
 * Checks the Audit Trail screen against audit rows that are written either by the app itself or
 * directly into the ApiServer. One test shows that picking another user in the user list switches
 * the log to that user's entries, and that the my-log menu item switches back to the admin's own.
 * The other test filters by a day through the filter dialog and a date picker, then scrolls to the
 * end of a long list. setUp starts the server and keeps the first user's id, which logged uses as
 * log_by.
 */
package com.talvaza.glibrary.amodule.userLog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ULogHistoryTest {
    ApiServer server;
    String admin;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        admin = server.rows("user").get(0).get("id");
    }

    /** Audit Trail, once it shows this text. */
    private static Activity auditTrail(String shows) {
        Activity screen = AppRun.drawer(AppRun.signInAdmin(), "Audit Trail");
        AppRun.waitFor(() -> texts(screen).contains(shows));
        return screen;
    }

    private static String texts(Activity screen) {
        return AppRun.texts(screen.getWindow().getDecorView());
    }

    private void logged(String user, String date, String page) {
        // An entry shows as page_name followed by the activity in parentheses, so page "book" with
        // activity "add" reads "book (add)", the form the tests search for.
        server.add("audit", "libid", "GL-001", "log_by", user, "page_name", page, "activity", "add",
                "date", date, "time", "10:30:00", "logs", "");
    }

    @Test
    public void listsTheActionsOfTheChosenUserAndMyOwn() {
        // Deleting this role through the app makes the app write its own "role (delete)" audit
        // entry under the admin, which the test later tells apart from the clerk's entry.
        server.add("role", "libid", "GL-001", "name", "Clerk", "permission", "(,home,");
        Activity roles = AppRun.drawer(AppRun.signInAdmin(), "Role Management");
        RecyclerView list = roles.findViewById(R.id.rv_batch);
        AppRun.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> "Role Deleted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The clerk goes straight into the server after the deletion and gets one book entry, so
        // the two users have disjoint logs.
        Map<String, String> vik = server.add("user", "libid", "GL-001", "username", "vik", "password", "vik123",
                "name", "Vikram Rao", "account_type", "clerk", "permission", "(,home,");
        logged(vik.get("id"), "2024-01-05", "book");

        Activity screen = auditTrail("role (delete)");
        RecyclerView users = screen.findViewById(R.id.rv_users);
        // Two user rows are listed; the test picks the second and expects the clerk's book entry
        // to replace the admin's.
        AppRun.waitFor(() -> users.getChildCount() == 2);
        ((RadioButton) users.getChildAt(1).findViewById(R.id.rb_uname)).performClick();
        AppRun.waitFor(() -> texts(screen).contains("book (add)"));
        assertFalse(texts(screen).contains("role (delete)"));

        shadowOf(screen).clickMenuItem(R.id.menu_mylog);
        // The my-log menu item must bring back the admin's entry and drop the clerk's.
        AppRun.waitFor(() -> texts(screen).contains("role (delete)") && !texts(screen).contains("book (add)"));
    }

    @Test
    public void filtersTheLogByTheChosenDay() {
        logged(admin, "2024-01-05", "book");
        logged(admin, "2024-02-10", "member");
        // Fifty more rows on the same day make the list long, so the day's book entry needs
        // scrolling before it appears among the list's attached views.
        for (int i = 0; i < 50; i++) {
            logged(admin, "2024-01-05", "shelf");
        }
        Activity screen = auditTrail("shelf (add)");
        screen.findViewById(R.id.fabdate).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.tv_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 0 is January and this picks 5 Jan 2024, shown
        // as "Jan 05, 2024".
        picker.updateDate(2024, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the picker's callback write the date into the filter dialog
        // before OK is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.btn_ok).performClick();
        AppRun.waitFor(() -> texts(screen).contains("shelf (add)"));
        assertTrue(texts(screen).contains("Jan 05, 2024"));
        RecyclerView list = screen.findViewById(R.id.rv_userlog);
        AppRun.waitFor(() -> {
            // Each poll scrolls to the current last item, so if more rows have been added since
            // the last poll, the next poll reaches further.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return texts(screen).contains("book (add)");
        });
        String shown = texts(screen);
        // The February member entry must not pass the day filter.
        assertFalse(shown, shown.contains("member (add)"));
    }
}
