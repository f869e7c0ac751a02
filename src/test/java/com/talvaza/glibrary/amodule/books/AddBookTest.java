/*
 * Covers adding and editing books through the Add Book screen against the test API server. setUp
 * seeds one rack, department, subject, vendor, shelf and area for the spinners, plus one Fiction
 * book numbered 7. Each test opens Add Book (or Books Management), fills it in, submits, and then
 * checks the toast, the listed cards and the row the server stored. The ebook test also feeds a
 * picked PDF back through the content resolver and the activity result.
 */
package com.talvaza.glibrary.amodule.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.books.activity.AddBook;
import com.talvaza.glibrary.amodule.books.activity.ManageBook;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AddBookTest {
    /**
     * Started fresh in each setUp and read by the tests to check stored rows.
     */
    ApiServer server;
    /**
     * Kept so that its generated id can be compared with the rack the new book stores.
     */
    Map<String, String> rack;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        // Each seeded row belongs to library GL-001, which is the admin's library, so it fills one
        // of the Add Book spinners.
        rack = server.add("book_rack", "libid", "GL-001", "book_rack", "R-1");
        server.add("department", "libid", "GL-001", "department", "Literature");
        server.add("subject", "libid", "GL-001", "libsubject", "English");
        server.add("vendor", "libid", "GL-001", "name", "Book House");
        server.add("shelf", "libid", "GL-001", "bookshelf", "S-1");
        server.add("area", "libid", "GL-001", "area", "Ground Floor");
        // The existing Fiction book numbered 7 is why choosing Fiction must bring 8 as the next
        // accession number.
        Books.add(server, "Swami and Friends", "7");
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Add Book from the drawer, its lists filled and Fiction chosen, which brings the next number. */
    private AddBook openWithFiction() {
        AddBook add = (AddBook) AppRun.drawer(AppRun.signInAdmin(), "Add Book");
        Books.pick(add, R.id.sp_draderia, "Fiction");
        // The accession number arrives only after the category is picked, so submitting earlier
        // would send the wrong or an empty number.
        AppRun.waitFor(() -> "8".equals(((TextView) add.findViewById(R.id.et_accno)).getText().toString()));
        return add;
    }

    @Test
    public void addsABookThatShowsInBooksManagementAndTheDashboard() {
        AddBook add = openWithFiction();
        Books.pick(add, R.id.sp_jalraFen, "R-1");
        Books.pick(add, R.id.sp_bookDepart, "Literature");
        Books.pick(add, R.id.sp_subject, "English");
        Books.pick(add, R.id.sp_vendor, "Book House");
        Books.pick(add, R.id.sp_shelf, "S-1");
        Books.pick(add, R.id.sp_area, "Ground Floor");
        type(add, R.id.et_title, "Malgudi Days");
        type(add, R.id.et_author, "R. K. Narayan");
        type(add, R.id.et_pap, "Mysore");
        type(add, R.id.et_price, "300");
        add.findViewById(R.id.btn_submit).performClick();

        // Submitting moves on to Books Management, which must then list both the seeded book and
        // the new one.
        ManageBook manage = (ManageBook) AppRun.next(add);
        assertEquals("Book added successfully", ShadowToast.getTextOfLatestToast());
        Books.waitListed(manage, "Swami and Friends", "Malgudi Days");
        // The card shows the accession number 8 behind the FIC prefix.
        assertTrue(AppRun.texts(Books.card(manage, "Malgudi Days")).contains("FIC8"));
        Map<String, String> book = Books.row(server, "Malgudi Days");
        assertEquals("Fiction", book.get("book_category"));
        assertEquals("300", book.get("price"));
        // The book stores the rack by its row id, not by the name R-1 that was picked.
        assertEquals(rack.get("id"), book.get("rack_srno"));

        manage.onBackPressed();
        MainActivity dashboard = (MainActivity) AppRun.next(manage);
        // Going back to the dashboard must count 2 books: the seeded one plus the one just added.
        AppRun.waitFor(() -> AppRun.texts(dashboard.getWindow().getDecorView()).contains("Total Books: 2"));
    }

    @Test
    public void addsAnEbookWithThePdfPickedForIt() throws Exception {
        // Granting storage and camera access in advance lets the upload click go straight to
        // starting the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AddBook add = openWithFiction();
        ((CheckBox) add.findViewById(R.id.chk_ebook)).setChecked(true);
        add.findViewById(R.id.upload_pdf).performClick();
        // A tiny but well-formed PDF is written to the cache, because the picked URI must resolve
        // to a real file path.
        File pdf = new File(add.getCacheDir(), "malgudi.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4\n%\u00e2\u00e3\n1 0 obj\n<<>>\nendobj\n%%EOF\n".getBytes("ISO-8859-1"));
        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/41");
        RoboCursor found = new RoboCursor();
        // The content resolver answers a query on the picked URI with a one-row cursor whose DATA
        // column holds that file's path.
        found.setColumnNames(List.of(MediaStore.Images.ImageColumns.DATA));
        found.setResults(new Object[][]{{pdf.getPath()}});
        shadowOf(add.getContentResolver()).setCursor(picked, found);
        // Delivers RESULT_OK with the picked URI to the very intent that the upload click started,
        // just as the picker would.
        shadowOf(add).receiveResult(AppRun.startedIntent(add), Activity.RESULT_OK, new Intent().setData(picked));
        type(add, R.id.et_title, "Malgudi Days");
        // The author name carries non-ASCII letters, to check that they are stored unchanged.
        type(add, R.id.et_author, "R. K. Nārāyaṇ");
        type(add, R.id.et_pap, "Mysore");
        add.findViewById(R.id.btn_submit).performClick();

        ManageBook manage = (ManageBook) AppRun.next(add);
        // On the ebook path the toast shows the server's raw JSON answer rather than the plain
        // message.
        assertEquals("{\"error\":\"false\",\"msg\":\"Book added successfully\"}", ShadowToast.getTextOfLatestToast());
        Map<String, String> book = Books.row(server, "Malgudi Days");
        assertEquals("1", book.get("ebook"));
        // Only the file name is stored, not its cache path.
        assertEquals("malgudi.pdf", book.get("eb_pdf"));
        assertEquals("R. K. Nārāyaṇ", book.get("authors"));
        Books.waitListed(manage, "Swami and Friends", "Malgudi Days");
        // An ebook's card shows the PDF link, which cards of other books keep hidden.
        assertEquals(View.VISIBLE, Books.card(manage, "Malgudi Days").findViewById(R.id.llpdf).getVisibility());
    }

    @Test
    public void tellsOfAnEmptyTitleAndSendsNothing() {
        AddBook add = openWithFiction();
        type(add, R.id.et_author, "R. K. Narayan");
        add.findViewById(R.id.btn_submit).performClick();
        AppRun.waitFor(() -> AppRun.texts(add.getWindow().getDecorView()).contains("Title is empty"));
        // The book table still holds only the seeded book, so the failed check sent no request.
        assertEquals(1, server.rows("book").size());
    }

    @Test
    public void editsABookFromBooksManagement() {
        ManageBook manage = (ManageBook) AppRun.drawer(AppRun.signInAdmin(), "Books Management");
        Books.waitListed(manage, "Swami and Friends");
        Books.card(manage, "Swami and Friends").findViewById(R.id.lledit).performClick();
        AddBook edit = (AddBook) AppRun.next(manage);
        assertEquals("Swami and Friends", ((TextView) edit.findViewById(R.id.et_title)).getText().toString());
        // Waiting until the stored category is preselected matters, since a submit before then
        // could send a different category.
        AppRun.waitFor(() -> "Fiction".equals(((android.widget.Spinner) edit.findViewById(R.id.sp_draderia)).getSelectedItem()));
        type(edit, R.id.et_title, "Swami and His Friends");
        type(edit, R.id.et_price, "275");
        edit.findViewById(R.id.btn_submit).performClick();

        ManageBook after = (ManageBook) AppRun.next(edit);
        Books.waitListed(after, "Swami and His Friends");
        Map<String, String> book = Books.row(server, "Swami and His Friends");
        assertEquals("275", book.get("price"));
        // Editing keeps the accession number 7 and the category, and the table still has one row,
        // so the edit updated the book instead of adding one.
        assertEquals("7", book.get("acc_no"));
        assertEquals("Fiction", book.get("book_category"));
        assertEquals(1, server.rows("book").size());
    }
}
