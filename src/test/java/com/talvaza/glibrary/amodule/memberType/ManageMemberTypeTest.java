/*
 * Runs a member type through MasterRun's master-data steps. It creates the type from the add menu
 * with its limits, due days and fines, renames it and changes one limit, allots it, and then
 * deletes it. Between the steps it checks the stored row, that the Add Member form's type spinner
 * lists the type, and that the dashboard counts the type's members.
 */
package com.talvaza.glibrary.amodule.memberType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.MasterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManageMemberTypeTest {

    @Test
    public void addsEditsAllotsAndDeletesAMemberType() throws Exception {
        MasterRun run = new MasterRun("Member Type", "member_type", "member_type");
        run.create(R.id.menu_addItem, "Please insert member type", "Student", R.id.et_memtype, "Student",
                R.id.et_bookConst, "2", R.id.et_periodicalConst, "1", R.id.et_bookdue, "14", R.id.et_finebook, "5",
                R.id.et_periodicalsdue, "7", R.id.et_fineperiodicals, "2");
        // Only the name and the book limit are edited, so the periodical due days of 7 must
        // survive the update.
        run.change("Student", R.id.iv_edit, "Scholar", R.id.et_memtype, "Scholar", R.id.et_bookConst, "4");
        assertEquals("4", run.stored("Scholar").get("max_bookcons"));
        assertEquals("7", run.stored("Scholar").get("pduetime"));
        run.allot("Scholar", R.id.iv_assign);
        MasterRun.lists(AppRun.drawer(run.dashboard, "Add Member"), R.id.sp_memType, "Scholar");
        // The member row is put straight on the server so that the dashboard's tile has one member
        // of this type to count.
        run.server.add("member", "libid", "GL-001", "special_no", "M-2", "applicant_name", "Mira", "member_type", "Scholar");
        // The dashboard's tile for the type counts its one member.
        assertTrue(AppRun.texts(AppRun.signInAdmin().getWindow().getDecorView()).contains("1\nScholar\n"));
        run.remove("Scholar", R.id.iv_delete);
    }
}
