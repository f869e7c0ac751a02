/*
 * Drives the session master screen through MasterRun from creation to deletion. Along the way it
 * checks that the edited session reaches the Add Member spinner. Once no session remains, it
 * checks that Add Member offers a snackbar action that starts AddSession.
 */
package com.talvaza.glibrary.amodule.session;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.MasterRun;
import com.talvaza.glibrary.amodule.session.activity.AddSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManageSessionTest {

    @Test
    public void addsEditsAllotsAndDeletesASession() throws Exception {
        MasterRun run = new MasterRun("Session Management", "session", "from");
        // A member type exists, so AddMember's offer to add one doesn't stand before the session's.
        run.server.add("member_type", "libid", "GL-001", "member_type", "General");
        run.create(R.id.menu_addItem, "Insert session start year", "2024", R.id.et_sessionSt, "2024", R.id.et_sessionEnd, "2025");
        // The row is found by its start year and must then read "2026 - 2027" with spaces, while
        // the Add Member spinner later lists the same session as "2026-2027".
        run.change("2024", R.id.iv_edit, "2026 - 2027", R.id.et_sessionSt, "2026", R.id.et_sessionEnd, "2027");
        run.allot("2026", R.id.iv_assign);
        MasterRun.lists(AppRun.drawer(run.dashboard, "Add Member"), R.id.sp_session, "2026-2027");
        run.remove("2026", R.id.iv_delete);
        // With no session left, AddMember offers to add one.
        Activity addMember = AppRun.drawer(AppRun.signInAdmin(), "Add Member");
        // waitFor polls until the snackbar text is in the view tree, because the session list is
        // read from the server after the screen opens.
        AppRun.waitFor(() -> AppRun.texts(addMember.getWindow().getDecorView()).contains("No Session Found!!"));
        addMember.findViewById(R.id.snackbar_action).performClick();
        // AppRun.started gives the started activity's class name, so the comparison is by name
        // string.
        assertEquals(AddSession.class.getName(), AppRun.started(addMember));
    }
}
