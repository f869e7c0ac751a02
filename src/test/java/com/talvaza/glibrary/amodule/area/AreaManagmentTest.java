package com.talvaza.glibrary.amodule.area;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.MasterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AreaManagmentTest {

    @Test
    public void addsEditsAllotsAndDeletesAnArea() throws Exception {
        MasterRun run = new MasterRun("Area Management", "area", "area");
        run.create(R.id.menu_addItem, "Enter Area Name", "Reading Hall", R.id.et_area, "Reading Hall");
        run.change("Reading Hall", R.id.iv_edit, "Study Hall", R.id.et_area, "Study Hall");
        run.allot("Study Hall", R.id.iv_assign);
        MasterRun.lists(AppRun.drawer(run.dashboard, "Add Book"), R.id.sp_area, "Study Hall");
        run.remove("Study Hall", R.id.iv_delete);
    }
}
