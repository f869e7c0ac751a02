package com.talvaza.glibrary.amodule.session;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.MasterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManageSessionTest {

    @Test
    public void addsEditsAllotsAndDeletesASession() throws Exception {
        MasterRun run = new MasterRun("Session Management", "session", "from");
        run.create(R.id.menu_addItem, "Insert session start year", "2024", R.id.et_sessionSt, "2024", R.id.et_sessionEnd, "2025");
        run.change("2024", R.id.iv_edit, "2026 - 2027", R.id.et_sessionSt, "2026", R.id.et_sessionEnd, "2027");
        run.allot("2026", R.id.iv_assign);
        MasterRun.lists(AppRun.drawer(run.dashboard, "Add Member"), R.id.sp_session, "2026-2027");
        run.remove("2026", R.id.iv_delete);
    }
}
