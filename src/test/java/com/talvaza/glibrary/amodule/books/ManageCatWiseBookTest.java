package com.talvaza.glibrary.amodule.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.books.activity.ManageCatWiseBook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ManageCatWiseBookTest {

    @Test
    public void aCategoryTileListsThatCategorysBooksAndSearchesAll() throws Exception {
        ApiServer server = AppRun.start();
        server.add("book_category", "libid", "GL-001", "book_category", "Poetry", "book_alias", "POE");
        Books.add(server, "Swami and Friends", "1");
        Books.add(server, "Gitanjali", "1", "book_category", "Poetry");
        Books.add(server, "Song Offerings", "2", "book_category", "Poetry", "trash", "2");

        ManageCatWiseBook category = (ManageCatWiseBook) Books.tile(AppRun.signInAdmin(), "Poetry");
        // The first tab (Fiction) is selected as it is added and loads its books; the tile's tab is
        // selected 100 ms later. Its books come after Fiction's here, as the test lets no time pass
        // until then (a Fiction answer later than that would be appended to Poetry's list).
        TabLayout tabs = category.findViewById(R.id.tabs);
        long end = System.currentTimeMillis() + 15000;
        while ((tabs.getTabCount() < 2 || category.findViewById(R.id.pbarbook).getVisibility() != View.GONE)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Books.waitListed(category, "Gitanjali", "Song Offerings");
        assertTrue(AppRun.texts(tabs).contains("Fiction (1)\nPoetry (2)"));

        shadowOf(category).clickMenuItem(R.id.menu_searchmember);
        assertEquals(View.VISIBLE, category.findViewById(R.id.rlsearch).getVisibility());
        EditText search = category.findViewById(R.id.etsearch);
        search.setText("swami and");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Books.waitListed(category, "Swami and Friends");
    }
}
