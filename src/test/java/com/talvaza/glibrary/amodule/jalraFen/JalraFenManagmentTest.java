package com.talvaza.glibrary.amodule.jalraFen;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.MasterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JalraFenManagmentTest {

    @Test
    public void addsEditsAllotsAndDeletesARack() throws Exception {
        MasterRun run = new MasterRun("Book Rack", "book_rack", "book_rack");
        run.create(R.id.menu_addItem, "Enter Rack Name", "Rack A", R.id.et_rack, "Rack A");
        run.change("Rack A", R.id.iv_edit, "Rack B", R.id.et_rack, "Rack B");
        run.allot("Rack B", R.id.iv_assign);
        MasterRun.lists(AppRun.drawer(run.dashboard, "Add Book"), R.id.sp_jalraFen, "Rack B");
        run.remove("Rack B", R.id.iv_delete);
    }
}
