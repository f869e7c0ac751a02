/*
 * Runs MasterRun's add, edit, allot and delete round for subjects in one call, passing a prompt
 * text, the name field, an original and an edited name, and the spinner that should list the
 * subject.
 */
package com.talvaza.glibrary.amodule.subject;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.MasterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManageSubjectTest {

    @Test
    public void addsEditsAllotsAndDeletesASubject() throws Exception {
        MasterRun.round("Subject Management", "subject", "libsubject", "Enter subject name", R.id.et_subName, "History",
                "Geography", R.id.sp_subject);
    }
}
