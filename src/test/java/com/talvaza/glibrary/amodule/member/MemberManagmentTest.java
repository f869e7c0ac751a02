package com.talvaza.glibrary.amodule.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import apistandin.ApiServer;

/** Member Management: the lists and their counts, search, block, unblock and delete. */
@RunWith(RobolectricTestRunner.class)
public class MemberManagmentTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
    }

    @Test
    public void listsMembersAndBlockedMembersWithTheirCountsAndPagesOnScroll() {
        // Adds M-2 to M-22, 21 members, who join the seeded M-1 for 22 unblocked members.
        for (int i = 2; i <= 22; i++) {
            Members.add(server, "Reader " + i, "M-" + i);
        }
        // A trash value of 1 puts this member on the blocked tab.
        Members.add(server, "Barred Person", "M-99", "trash", "1");
        Activity list = Members.list("Ravi Kumar");
        TabLayout tabs = list.findViewById(R.id.tabs);
        // The all-members count is 23, counting the blocked member too, while the list itself
        // pages only the 22 unblocked members.
        assertEquals("All Members (23)", tabs.getTabAt(0).getText().toString());
        assertEquals("Block Members (1)", tabs.getTabAt(1).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rv_manageMember);
        // The first page holds 20 rows.
        assertEquals(20, rows.getAdapter().getItemCount());

        // Scrolling to the last row of the first page, index 19, loads the next page: 20 plus 2
        // gives 22.
        rows.scrollToPosition(19);
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 22);

        tabs.getTabAt(1).select();
        Members.shows(list, "Barred Person");
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void searchFindsAMemberByNameOrNumberAndCancelBringsTheListBack() {
        Members.add(server, "Meena Shah", "M-7");
        Activity list = Members.list("Meena Shah");
        shadowOf(list).clickMenuItem(R.id.menu_searchmember);
        EditText search = list.findViewById(R.id.etsearch);
        // Lower-case input still finds "Meena Shah", so the name search does not depend on case.
        search.setText("meena shah");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView rows = list.findViewById(R.id.rv_manageMember);
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        Members.shows(list, "Meena Shah");

        // A member number also matches, and the earlier result must be gone from the rows.
        search.setText("M-1");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Members.shows(list, "Ravi Kumar");
        assertFalse(AppRun.texts(rows).contains("Meena"));

        search.setText("nobody");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.waitFor(() -> Members.screen(list).contains("No Member Found"));

        // Cancelling the search restores the full list of M-1 and M-7.
        shadowOf(list).clickMenuItem(R.id.menu_cancleSearch);
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void blocksUnblocksAndDeletesAfterTheirConfirmations() {
        Activity list = Members.list("Ravi Kumar");
        // Block is on the all tab; the blocked tab's count becoming 1 and trash set to 1 on the
        // server show it took effect.
        act(list, 0, R.id.iv_block, "Do you want to Block 'Ravi Kumar' ?", "Block Members (1)");
        assertEquals("Member Blocked Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Members.row(server, "member", "special_no", "M-1").get("trash"));

        // Unblock runs from the blocked tab, setting trash back to 0 and emptying that tab.
        act(list, 1, R.id.iv_unblock, "Do you want to Unblock 'Ravi Kumar' ?", "Block Members (0)");
        assertEquals("0", Members.row(server, "member", "special_no", "M-1").get("trash"));

        // Delete removes the member row entirely rather than marking it, so the server's member
        // table ends up empty.
        act(list, 0, R.id.iv_delete, "Do you want to Delete Ravi Kumar ?", "All Members (0)");
        assertTrue(server.rows("member").isEmpty());
    }

    /** On the tab, clicks the member's action, says Yes to its question and waits for the tab count. */
    private void act(Activity list, int tab, int action, String question, String count) {
        // The tab is selected first so that the row and its action icon belong to that tab's list;
        // the wait on the tab text shows that the server call finished.
        TabLayout tabs = list.findViewById(R.id.tabs);
        tabs.getTabAt(tab).select();
        Members.shows(list, "Ravi Kumar");
        Members.click(list, "Ravi Kumar", action);
        assertEquals(question, Members.confirm());
        AppRun.waitFor(() -> AppRun.texts(tabs).contains(count));
    }
}
