/*
 * Runs the shared MasterRun round for departments (add, edit, allot to a book and delete) through
 * the Department Management drawer entry.
 */
package com.talvaza.glibrary.amodule.department;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.MasterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManageDeaprtmentTest {

    @Test
    public void addsEditsAllotsAndDeletesADepartment() throws Exception {
        MasterRun.round("Department Management", "department", "department", "Enter department name",
                R.id.et_deaprtmentName, "Science", "Physics", R.id.sp_bookDepart);
    }
}
