/*
 * Runs a vendor through MasterRun's create, change, allot and remove steps. After the edit it
 * checks that the GST field is stored in tin_no. It also checks that the allotted vendor is
 * offered by the vendor spinners of both Add Book and Add Periodical.
 */
package com.talvaza.glibrary.amodule.vendor;

import static org.junit.Assert.assertEquals;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.MasterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManageVendorTest {

    @Test
    public void addsEditsAllotsAndDeletesAVendor() throws Exception {
        MasterRun run = new MasterRun("Vendor Management", "vendor", "name");
        run.create(R.id.menu_adduser, "Please enter vendor name", "Book House", R.id.et_Name, "Book House",
                R.id.et_CellPhone, "9800000011", R.id.et_gst, "GST-1", R.id.et_Address, "Main Road");
        run.change("Book House", R.id.ll_editmember, "Paper Mill", R.id.et_Name, "Paper Mill", R.id.et_gst, "GST-2");
        // The form's GST field is saved under the tin_no column.
        assertEquals("GST-2", run.stored("Paper Mill").get("tin_no"));
        run.allot("Paper Mill", R.id.ll_assign);
        // Both the book and the periodical entry screens must list the allotted vendor.
        MasterRun.lists(AppRun.drawer(run.dashboard, "Add Book"), R.id.sp_vendor, "Paper Mill");
        MasterRun.lists(AppRun.drawer(run.dashboard, "Add Periodical"), R.id.sp_vendor, "Paper Mill");
        run.remove("Paper Mill", R.id.ll_deletemember);
    }
}
