/*
 * Hands MasterRun.round the rack screen's labels, table names, name field, two rack names and
 * spinner id, so the shared round can add, edit, allot and delete a rack.
 */
package com.talvaza.glibrary.amodule.jalraFen;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.MasterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JalraFenManagmentTest {

    @Test
    public void addsEditsAllotsAndDeletesARack() throws Exception {
        MasterRun.round("Book Rack", "book_rack", "book_rack", "Enter Rack Name", R.id.et_rack, "Rack A", "Rack B", R.id.sp_jalraFen);
    }
}
