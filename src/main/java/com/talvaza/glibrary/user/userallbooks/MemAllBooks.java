/*
 * Member screen that lists a library's books and lets the member search them and request one.
 * loadBooks fetches the first page, plain or by keyword, into a fresh books list, and
 * BooksResponseListener attaches a BookAdapter. LoadMoreListener, RemoveLoadingItemRunnable,
 * loadPage and MoreBooksResponseListener then add later pages. A request passes through onRequest,
 * a confirmation dialog, RequestConfirmListener, requestBook and RequestResponseListener. The
 * helper classes read and write this activity's package-private fields directly, so books,
 * bookAdapter, paginationState, currentPage and searchKeyword are state they all share.
 */
package com.talvaza.glibrary.user.userallbooks;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.books.list.Book;
import app.books.list.BookAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;

import com.talvaza.glibrary.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MemAllBooks extends AppCompatActivity implements BookAdapter.OnBookRequestListener
{

    RelativeLayout searchLayout;
    EditText searchEditText;
    ImageView clearSearchButton;

    /**
     * Each loadBooks call replaces this list rather than clearing it, and
     * RemoveLoadingItemRunnable compares references with it to notice a reload.
     */
    List<Book> books;
    RecyclerView bookList;
    BookAdapter bookAdapter;

    ProgressBar progressBar;

          MenuItem searchMenuItem,cancelSearchMenuItem,addBookMenuItem;

    /**
     * Empty means no further page is being fetched. LoadMoreListener sets it, and
     * MoreBooksResponseListener and loadBooks clear it.
     */
    String paginationState="";
    /**
     * Page last requested: loadBooks resets it to 1 and RemoveLoadingItemRunnable increments it
     * before each loadPage call.
     */
    int currentPage=1;
    /**
     * SearchEditorListener sets it and the cancel and home actions clear it. loadPage reads it to
     * choose between the search and plain endpoints.
     */
    String searchKeyword="";

    String baseUrl,org_id,lib_id;
    String mem_id;

    @Override
    public void onRequest(Book book, String key)
    {
        // Only the key "request", in any letter case, opens the dialog; other keys are ignored.
        if (key.equalsIgnoreCase("request"))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(MemAllBooks.this);
            builder.setTitle("Confirm?");
            builder.setMessage("Do you want to Request '" + book.getTitle() + "' ?" );
            builder.setPositiveButton("Yes", new RequestConfirmListener(MemAllBooks.this,book));
            builder.setNegativeButton(android.R.string.no, new CancelDialogListener(MemAllBooks.this));
            // The dialog can't be dismissed by back or an outside tap, so the member must choose
            // Yes or No.
            builder.setCancelable(false);
            builder.show();
        }
    }

    void requestBook(Book book) {
        // The same dialog goes to both the response and error listeners, so whichever one Volley
        // calls closes it.
        final ProgressDialog dialog = new ProgressDialog(MemAllBooks.this);
        dialog.setTitle("Requesting...");
        dialog.show();

        Date currentDate = Calendar.getInstance().getTime();
        // The device's current date in yyyy-MM-dd form is sent as the request date.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(currentDate);

        BookRequestAddRequest request = new BookRequestAddRequest(
                MemAllBooks.this,
                Request.Method.POST,
                baseUrl + "/api/add_master.php?type=requestbook",
                new RequestResponseListener(MemAllBooks.this,dialog),
                new RequestErrorListener(MemAllBooks.this,dialog),
                book,
                date
        );

        Volley.newRequestQueue(MemAllBooks.this).add(request);
    }

    void loadBooks(String key)
    {
        // Resetting here lets paging start afresh for the new list. A still-pending
        // RemoveLoadingItemRunnable sees the replaced list and does nothing.
        paginationState="";
        currentPage=1;

        // The list stays hidden and the spinner shows until BooksResponseListener or
        // BooksErrorListener runs.
        bookList.setVisibility(View.GONE);

        books = new ArrayList<Book>();

        progressBar.setVisibility(View.VISIBLE);

        String url;
        // An empty key selects the plain list endpoint and any other key selects the search
        // endpoint with the keyword encoded, e.g. "data science" is sent as data%20science.
        if (key.equalsIgnoreCase("")) {
            url = baseUrl + "/api/view_master.php?type=books&page=" + currentPage + "&libid=" + lib_id + "&org_id=" + org_id;
        } else {
            url = baseUrl + "/api/search_book.php?type=book&keyword=" + Uri.encode(key) + "&page=" + currentPage + "&libid=" + lib_id + "&org_id=" + org_id;
        }

        JsonArrayRequest request = new JsonArrayRequest(
                url,
                new BooksResponseListener(MemAllBooks.this),
                new BooksErrorListener(MemAllBooks.this)
        );

        request.setRetryPolicy(new BooksRetryPolicy(MemAllBooks.this));

        Volley.newRequestQueue(MemAllBooks.this).add(request);
    }

    /**
     * Fetches page number "page" of the plain list, or of the search that searchKeyword holds. The
     * rows are appended by MoreBooksResponseListener.
     */
    final void loadPage(int page) {
        String url = baseUrl + "/api/view_master.php?type=books&page=" + page+"&libid="+lib_id+"&org_id="+org_id;
        if (!searchKeyword.equals("")) {
            url = baseUrl + "/api/search_book.php?type=book&keyword=" + Uri.encode(searchKeyword) + "&page=" + page + "&libid=" + lib_id + "&org_id=" + org_id;
        }

        JsonArrayRequest request = new JsonArrayRequest(
                url,
                new MoreBooksResponseListener(MemAllBooks.this),
                new MoreBooksErrorListener(MemAllBooks.this)
        );

        request.setRetryPolicy(new MoreBooksRetryPolicy(MemAllBooks.this));

        Volley.newRequestQueue(MemAllBooks.this).add(request);
    }

    @Override
    public void onBackPressed()
    {
        // Finishes at once, even in search mode, whereas the up button leaves search mode first.
        MemAllBooks.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_memallbooks);

        getSupportActionBar().setTitle("All Books");

        // The server base URL comes from the appSession preferences and the member, organisation
        // and library ids from userappSession. Any missing value becomes an empty string.
        SharedPreferences sharedPreferences = getSharedPreferences("appSession", MODE_PRIVATE);
        baseUrl = sharedPreferences.getString("userBaseUrl", "");

        SharedPreferences memberPreferences = MemAllBooks.this.getSharedPreferences("userappSession", MODE_PRIVATE);
        memberPreferences.getString("userId", "");
        mem_id = memberPreferences.getString("member_id", "");
        org_id = memberPreferences.getString("orgId", "");
        lib_id = memberPreferences.getString("libId", "");

        progressBar = findViewById(R.id.pbar);

        searchLayout = findViewById(R.id.rlsearch);
        // The search bar stays hidden until the search menu item is chosen.
        searchLayout.setVisibility(View.GONE);

        searchEditText = findViewById(R.id.etsearch);

        clearSearchButton = findViewById(R.id.iv_cross);

        bookList = findViewById(R.id.rv_book);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false);
        bookList.setLayoutManager(layoutManager);

        searchEditText.setOnEditorActionListener(new SearchEditorListener(MemAllBooks.this));
        clearSearchButton.setOnClickListener(new ClearSearchListener(MemAllBooks.this));

        // The screen opens with the unfiltered list.
        loadBooks("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_search_book, menu);

        searchMenuItem = menu.findItem(R.id.menu_searchmember);
        cancelSearchMenuItem = menu.findItem(R.id.menu_cancleSearch);
        addBookMenuItem = menu.findItem(R.id.menu_addbook);

        // At start only the search item is visible. The add item is hidden in every branch of this
        // screen.
        searchMenuItem.setVisible(true);
        cancelSearchMenuItem.setVisible(false);
        addBookMenuItem.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu)
    {
        switch (menu.getItemId())
        {
            case R.id.menu_searchmember:
               // The title also marks search mode; the home case checks it.
               getSupportActionBar().setTitle("Search Book");
                searchMenuItem.setVisible(false);
                cancelSearchMenuItem.setVisible(true);
                addBookMenuItem.setVisible(false);
                searchLayout.setVisibility(View.VISIBLE);
                // The old list is hidden until a keyword is submitted.
                bookList.setVisibility(View.GONE);
                break;
            case R.id.menu_cancleSearch:
                searchEditText.setText("");
                // With the keyword cleared, later loadPage calls use the plain list endpoint
                // again.
                searchKeyword="";
                getSupportActionBar().setTitle("All Books");
                searchMenuItem.setVisible(true);
                cancelSearchMenuItem.setVisible(false);
                addBookMenuItem.setVisible(false);
                searchLayout.setVisibility(View.GONE);

                loadBooks("");
                break;
            case android.R.id.home:

                // In search mode, home acts like cancel search; otherwise it navigates up to the
                // parent screen.
                if (getSupportActionBar().getTitle().toString().equalsIgnoreCase("Search Book")) {
                    searchEditText.setText("");
                    searchKeyword="";
                    getSupportActionBar().setTitle("All Books");
                    searchMenuItem.setVisible(true);
                    cancelSearchMenuItem.setVisible(false);
                    addBookMenuItem.setVisible(false);
                    searchLayout.setVisibility(View.GONE);

                    loadBooks("");
                } else {
                    NavUtils.navigateUpFromSameTask(MemAllBooks.this);
                }
                break;
        }
        // True is returned for every item, including ones no case matches.
        return true;
    }

}
