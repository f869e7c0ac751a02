package com.talvaza.glibrary.amodule.department;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.MasterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManageDeaprtmentTest {

    @Test
    public void addsEditsAllotsAndDeletesADepartment() throws Exception {
        MasterRun run = new MasterRun("Department Management", "department", "department");
        run.create(R.id.menu_addItem, "Enter department name", "Science", R.id.et_deaprtmentName, "Science");
        run.change("Science", R.id.iv_edit, "Physics", R.id.et_deaprtmentName, "Physics");
        run.allot("Physics", R.id.iv_assign);
        MasterRun.lists(AppRun.drawer(run.dashboard, "Add Book"), R.id.sp_bookDepart, "Physics");
        run.remove("Physics", R.id.iv_delete);
    }
}
