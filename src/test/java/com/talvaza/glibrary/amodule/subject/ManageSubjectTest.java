package com.talvaza.glibrary.amodule.subject;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.MasterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManageSubjectTest {

    @Test
    public void addsEditsAllotsAndDeletesASubject() throws Exception {
        MasterRun run = new MasterRun("Subject Management", "subject", "libsubject");
        run.create(R.id.menu_addItem, "Enter subject name", "History", R.id.et_subName, "History");
        run.change("History", R.id.iv_edit, "Geography", R.id.et_subName, "Geography");
        run.allot("Geography", R.id.iv_assign);
        MasterRun.lists(AppRun.drawer(run.dashboard, "Add Book"), R.id.sp_subject, "Geography");
        run.remove("Geography", R.id.iv_delete);
    }
}
