/*
 * Checks the area master screen end to end by handing MasterRun.round the area screen's title,
 * table and field names, entry hint, name field, two area names and the Add Book area spinner.
 */
package com.talvaza.glibrary.amodule.area;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.MasterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric runs the app's activities on the JVM, so the whole round happens in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaManagmentTest {

    @Test
    public void addsEditsAllotsAndDeletesAnArea() throws Exception {
        MasterRun.round("Area Management", "area", "area", "Enter Area Name", R.id.et_area, "Reading Hall",
                "Study Hall", R.id.sp_area);
    }
}
