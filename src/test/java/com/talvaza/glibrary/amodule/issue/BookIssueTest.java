package com.talvaza.glibrary.amodule.issue;

import static com.talvaza.glibrary.amodule.issue.Desk.TODAY;
import static com.talvaza.glibrary.amodule.issue.Desk.click;
import static com.talvaza.glibrary.amodule.issue.Desk.text;
import static com.talvaza.glibrary.amodule.issue.Desk.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class BookIssueTest {
    ApiServer server;
    MainActivity dashboard;

    @Before
    public void setUp() throws Exception {
        server = Desk.start();
        dashboard = AppRun.signInAdmin();
    }

    private Map<String, String> circulation() {
        return server.rows("issue").get(server.rows("issue").size() - 1);
    }

    @Test
    public void issuesABookAndTheCountsFollow() {
        BookIssue screen = Desk.lookUp(dashboard, R.id.rb_issue, R.id.rb_book, "A-100");
        assertEquals("Gitanjali", text(screen, R.id.et_Title));
        click(screen, R.id.tv_issueDate);
        Desk.pick(TODAY.minusDays(10));
        assertEquals(TODAY.minusDays(3).toString(), text(screen, R.id.tv_dueDate));
        click(screen, R.id.btn_submit);
        assertTrue(Desk.alert().contains("Book issued successfully"));
        assertEquals("issued", circulation().get("status"));
        assertEquals(server.rows("member").get(0).get("id"), circulation().get("member_id"));

        type(screen, R.id.et_memId, "M-9");
        click(screen, R.id.tv_submit);
        AppRun.waitFor(() -> "No Member Found".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.et_memId, "M-1");
        click(screen, R.id.tv_submit);
        AppRun.waitFor(() -> text(screen, R.id.et_memName).equals("Ravi Kumar"));
        type(screen, R.id.et_accno, "A-999");
        click(screen, R.id.tv_bsubmit);
        AppRun.waitFor(() -> "No book found".equals(ShadowToast.getTextOfLatestToast()));

        MainActivity later = AppRun.signInAdmin();
        assertTrue(AppRun.texts(later.getWindow().getDecorView()).contains("Current Dues: 1"));
        android.app.Activity home = AppRun.signIn("ravi", "ravi123", true);
        AppRun.waitFor(() -> AppRun.texts(home.getWindow().getDecorView()).contains("Total Due Books"));
        assertTrue(AppRun.texts(home.getWindow().getDecorView()).contains("Total Return Books\n1\nTotal Due Books"));
    }
}
