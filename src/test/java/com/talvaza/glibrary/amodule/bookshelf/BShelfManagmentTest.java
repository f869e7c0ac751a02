package com.talvaza.glibrary.amodule.bookshelf;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.MasterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BShelfManagmentTest {

    @Test
    public void addsEditsAllotsAndDeletesAShelf() throws Exception {
        MasterRun run = new MasterRun("Shelf Management", "shelf", "bookshelf");
        run.create(R.id.menu_addItem, "Enter Shelf Name", "Shelf 1", R.id.et_shelf, "Shelf 1");
        run.change("Shelf 1", R.id.iv_edit, "Shelf 2", R.id.et_shelf, "Shelf 2");
        run.allot("Shelf 2", R.id.iv_assign);
        MasterRun.lists(AppRun.drawer(run.dashboard, "Add Book"), R.id.sp_shelf, "Shelf 2");
        run.remove("Shelf 2", R.id.iv_delete);
    }
}
