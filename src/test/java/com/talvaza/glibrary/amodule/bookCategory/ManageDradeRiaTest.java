/*
 * Drives the book category screen through MasterRun: it creates Poetry, renames it Verse with a
 * new alias, allots it, checks that the Add Book category spinner and a fresh dashboard list it,
 * then deletes it.
 */
package com.talvaza.glibrary.amodule.bookCategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.MasterRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManageDradeRiaTest {

    @Test
    public void addsEditsAllotsAndDeletesABookCategory() throws Exception {
        MasterRun run = new MasterRun("Book Category", "book_category", "book_category");
        // The create step fills in both the category name and its alias, because a category
        // carries a short alias beside its name.
        run.create(R.id.menu_addItem, "Enter Book category", "Poetry", R.id.et_draderia, "Poetry", R.id.et_bookalias, "POE");
        run.change("Poetry", R.id.iv_edit, "Verse", R.id.et_draderia, "Verse", R.id.et_bookalias, "VRS");
        // Reads the server's stored row for Verse, so the alias edit is proven to reach the server
        // and not just the screen.
        assertEquals("VRS", run.stored("Verse").get("book_alias"));
        run.allot("Verse", R.id.iv_assign);
        // The renamed category must be offered in the Add Book screen's category spinner.
        MasterRun.lists(AppRun.drawer(run.dashboard, "Add Book"), R.id.sp_draderia, "Verse");
        // A new sign-in reloads the dashboard, whose text must hold a 0 line directly before
        // Verse, since the category has no books yet.
        assertTrue(AppRun.texts(AppRun.signInAdmin().getWindow().getDecorView()).contains("0\nVerse\n"));
        run.remove("Verse", R.id.iv_delete);
    }
}
