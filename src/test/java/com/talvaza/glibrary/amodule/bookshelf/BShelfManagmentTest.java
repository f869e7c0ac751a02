/*
 * Checks the shelf master screen end to end by handing MasterRun.round its title, table and field
 * names, entry hint, name field, two shelf names and the Add Book shelf spinner.
 */
package com.talvaza.glibrary.amodule.bookshelf;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.MasterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BShelfManagmentTest {

    @Test
    public void addsEditsAllotsAndDeletesAShelf() throws Exception {
        MasterRun.round("Shelf Management", "shelf", "bookshelf", "Enter Shelf Name", R.id.et_shelf, "Shelf 1", "Shelf 2",
                R.id.sp_shelf);
    }
}
