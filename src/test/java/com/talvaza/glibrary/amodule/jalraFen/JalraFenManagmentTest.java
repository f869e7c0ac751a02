package com.talvaza.glibrary.amodule.jalraFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.MasterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JalraFenManagmentTest {

    @Test
    public void addsEditsAllotsAndDeletesARack() throws Exception {
        MasterRun run = new MasterRun("Book Rack");
        Activity form = run.add(R.id.menu_addItem);
        assertTrue(MasterRun.submit(form).contains("Enter Rack Name"));
        assertTrue(run.server.rows("book_rack").isEmpty());

        run.save(form, R.id.et_rack, "Rack A");
        assertTrue(run.tab(R.id.rb_unass).contains("Rack A"));

        run.save(run.edit("Rack A", R.id.iv_edit), R.id.et_rack, "Rack B");
        assertEquals("Rack B", run.stored("book_rack", "libid", "GL-001").get("book_rack"));

        run.allot("Rack B", R.id.iv_assign);
        assertEquals(run.library(), run.stored("book_rack", "book_rack", "Rack B").get("lib_id"));
        assertTrue(run.shows().contains("City Library Main"));

        run.delete("Rack B", R.id.iv_delete);
        assertFalse(run.shows().contains("Rack B"));
        assertTrue(run.server.rows("book_rack").isEmpty());
    }
}
