/*
 * Covers Books Management: paging through in-use books, the state tabs and their counts, the
 * per-book actions that move a book between tabs, search, and opening an ebook. Books are seeded
 * on the test API server, whose trash field picks the tab (none for in use, 3 for write-off, 2 for
 * block, 1 for void, "lost" for lost). open and tab both wait until the list holds exactly the
 * given titles.
 */
package com.talvaza.glibrary.amodule.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.books.activity.ManageBook;
import com.talvaza.glibrary.amodule.books.activity.ViewEbook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ManageBookTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
    }

    /**
     * Opens the screen from the drawer after an admin sign-in and waits until exactly these titles
     * are listed.
     */
    private ManageBook open(String... listed) {
        ManageBook manage = (ManageBook) AppRun.drawer(AppRun.signInAdmin(), "Books Management");
        Books.waitListed(manage, listed);
        return manage;
    }

    /**
     * Tab positions are 0 in use, 1 write-off, 2 block, 3 void and 4 lost.
     */
    private static void tab(ManageBook manage, int tab, String... listed) {
        ((TabLayout) manage.findViewById(R.id.tabs)).getTabAt(tab).select();
        Books.waitListed(manage, listed);
    }

    @Test
    public void listsTheBooksOfEachStateInTabsWithTheirCountsAPageAtATime() {
        // 22 books are more than one page, so listing them all means scrolling to the end and
        // loading a second page; %02d gives titles Book 01 to Book 22 in order.
        String[] inUse = new String[22];
        for (int i = 0; i < inUse.length; i++) {
            inUse[i] = String.format("Book %02d", i + 1);
            Books.add(server, inUse[i], String.valueOf(i + 1));
        }
        Books.add(server, "Written off", "30", "trash", "3");
        Books.add(server, "Blocked", "31", "trash", "2");
        Books.add(server, "Void", "32", "trash", "1");
        Books.add(server, "Lost", "33", "trash", "lost", "lost_resion", "Left on a train");
        // A book of library GL-002 must appear in no tab and in no count.
        server.add("book", "libid", "GL-002", "book_category", "Fiction", "title", "Another library's", "acc_no", "1");

        ManageBook manage = open(inUse);
        // a tab chosen within the 3 s before the next page that the scroll to the end asked for keeps its own list
        tab(manage, 1, "Written off");
        // Lets the 3 s go by, after which the next page asked for on the in-use tab must not have
        // been appended to the write-off list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Written off\n", Books.listed(manage));
        String tabs = AppRun.texts(manage.findViewById(R.id.tabs));
        // Every state tab shows a count of 1, and the other library's book is not counted.
        assertTrue(tabs, tabs.contains("Write-Off Books (1)\nBlock Books (1)\nVoid Books (1)\nLost Books (1)"));
        tab(manage, 2, "Blocked");
        tab(manage, 3, "Void");
        tab(manage, 4, "Lost");
        // The lost card shows the reason it was stored with.
        assertTrue(AppRun.texts(Books.card(manage, "Lost")).contains("Left on a train"));
        tab(manage, 0, inUse);
        // the scroll to the list's end asks for one more page; its loading row goes when that has come
        RecyclerView list = manage.findViewById(R.id.rv_manageBook);
        // The item count falls back to exactly 22 once the loading row is gone.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == inUse.length);
        shadowOf(manage).clickMenuItem(R.id.menu_searchmember);
        ((EditText) manage.findViewById(R.id.etsearch)).setText("book");
        ((EditText) manage.findViewById(R.id.etsearch)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Searching "book" matches the 22 in-use titles, which all start with Book, and none of
        // the titles in the other states.
        Books.waitListed(manage, inUse);
    }

    @Test
    public void movesABookBetweenTabsByItsActions() {
        Map<String, String> book = Books.add(server, "Swami and Friends", "1");
        String title = book.get("title");
        ManageBook manage = open(title);
        Books.card(manage, title).findViewById(R.id.lllost).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.btn_submit).performClick();
        // An empty reason is refused with a toast and does not close the dialog, so the same
        // dialog can be filled in and sent again.
        assertEquals("Reason is empty", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.et_reason)).setText("Left on a train");
        reason.findViewById(R.id.btn_submit).performClick();
        Books.answered(manage, "Book marked lost");
        // The row map that Books.add returned is asserted on after each action, so these checks
        // read what the server stored.
        assertEquals("Left on a train", book.get("lost_resion"));

        // the tab the book then stands in, its action there, the answer, the state it moves to
        Object[][] steps = {{4, R.id.llreStore, "Book restored", null}, {0, R.id.llblock, "Book blocked", "2"},
                {2, R.id.llunblock, "Book unblocked", null}, {0, R.id.llwriteoff, "Book written off", "3"},
                {1, R.id.llmakeused, "Book is in use again", null}, {0, R.id.lldelete, "Book deleted", "1"},
                {3, R.id.llreStore, "Book restored", null}, {0, R.id.lldelete, "Book deleted", "1"}};
        // Each step moves to the tab the book should now be in (which fails if it isn't listed
        // there), performs the action, and checks the new trash value; null means back in use.
        for (Object[] step : steps) {
            tab(manage, (int) step[0], title);
            Books.act(manage, title, (int) step[1], (String) step[2]);
            assertEquals(step[3], book.get("trash"));
        }
        // The last delete left the book in the void tab, where a permanent delete takes the row
        // off the server.
        tab(manage, 3, title);
        Books.act(manage, title, R.id.llpermaDelete, "Book deleted for good");
        assertTrue(server.rows("book").isEmpty());
    }

    @Test
    public void searchesBooksByTitleAuthorOrNumber() {
        Books.add(server, "Swami and Friends", "1");
        Books.add(server, "The Guide", "2");
        Books.add(server, "Godan", "3", "authors", "Premchand");
        ManageBook manage = open("Swami and Friends", "The Guide", "Godan");
        shadowOf(manage).clickMenuItem(R.id.menu_searchmember);
        EditText search = manage.findViewById(R.id.etsearch);
        // Title matching ignores case, the author matches too, and FIC1 finds the book by its
        // prefixed accession number 1.
        String[][] searches = {{"the guide", "The Guide"}, {"premchand", "Godan"}, {"FIC1", "Swami and Friends"}};
        for (String[] s : searches) {
            search.setText(s[0]);
            search.onEditorAction(EditorInfo.IME_ACTION_DONE);
            Books.waitListed(manage, s[1]);
        }
        search.setText("no such book");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A search with no match shows a message in place of the list.
        AppRun.waitFor(() -> AppRun.texts(manage.getWindow().getDecorView()).contains("No books found"));
    }

    @Test
    public void opensAnEbookInTheViewerWithItsPdfLink() {
        Map<String, String> book = Books.add(server, "Gitanjali", "4", "ebook", "1", "eb_pdf", "gitanjali.pdf");
        ManageBook manage = open("Gitanjali");
        Books.card(manage, "Gitanjali").findViewById(R.id.llpdf).performClick();
        ViewEbook viewer = (ViewEbook) AppRun.next(manage);
        assertEquals("https://docs.google.com/viewer?url=" + server.url + "/uploads/books/" + book.get("id") + "/gitanjali.pdf",
                shadowOf((WebView) viewer.findViewById(R.id.browser)).getLastLoadedUrl());
    }
}
