/*
 * An activity that lists library books under five listing tabs with a search bar. It sends the
 * Volley requests behind each book action. onCreate reads session values from the appSession
 * preferences, builds the tabs and calls loadDashboard. searchBooks starts a fresh list at page 1,
 * and loadBooks fetches later pages into the same list. Book actions from the adapter arrive in
 * onAction, which opens a confirm or reason dialog. The dialog's listener then calls one of the
 * action methods, each showing a ProgressDialog and posting a request. The listener classes
 * receive this activity and read or change its package-private fields directly, so those fields
 * form the shared state between them.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.book.adapter.Book;
import app.book.adapter.BookAdapter;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import com.android.volley.RetryPolicy;
import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;

public class ManageBook  extends AppCompatActivity implements BookAdapter.ItemActionListener {

    String baseUrl;
    String orgId;
    /**
     * Next page number; searchBooks resets it to 1 and LoadNextPageRunnable increments it before
     * calling loadBooks.
     */
    int currentPage = 1;
    /**
     * Comma-separated permission names from the session; a name is matched as ",name,", so it must
     * have a comma on both sides in the stored string.
     */
    String permissions;
    LinearLayout mainLayout;
    EditText searchField;
    TextView notFoundView;
    ProgressBar progressBar;
    ImageView clearIcon;
    RelativeLayout searchLayout;
    LinearLayout listLayout;
    LinearLayout headerLayout;
    String libraryId, userId;
    RecyclerView bookRecycler;
    BookAdapter bookAdapter;
    /**
     * searchBooks replaces this list with a new one rather than clearing it. LoadNextPageRunnable
     * compares it by reference to notice that it was replaced.
     */
    List<Book> bookList;
    /**
     * Every action method overwrites this, so it always refers to the most recently shown dialog.
     */
    ProgressDialog progressDialog;
    TabLayout tabLayout;
    MenuItem searchItem, cancelSearchItem, addBookItem;

    String pendingQuery = "";
    /**
     * LoadNextPageRunnable sets this to "" when the list was replaced while a page was pending.
     */
    String lastQuery = "";
    /**
     * Listing type handed to loadDashboard from onCreate.
     */
    String filterType = "all";

    /**
     * The category values all, write, block, void and lost select a listing type. Any other value
     * is sent as a search keyword, encoded for the URL.
     */
    void loadBooks(String category, final int currentPage) {
        // The parameter currentPage shadows the field, so the page sent is the one passed in.
        String url = "";
        if (category.equalsIgnoreCase("all")) {
            // Example: category "lost" with page 3 builds baseUrl +
            // "/api/view_master.php?type=lost&page=3&libid=…&org_id=…".
            url = baseUrl + "/api/view_master.php?type=books&page=" + currentPage + "&libid=" + libraryId + "&org_id=" + orgId;
        } else if (category.equalsIgnoreCase("write")) {
            url = baseUrl + "/api/view_master.php?type=write_off&page=" + currentPage + "&libid=" + libraryId + "&org_id=" + orgId;
        } else if (category.equalsIgnoreCase("block")) {
            url = baseUrl + "/api/view_master.php?type=block_book&page=" + currentPage + "&libid=" + libraryId + "&org_id=" + orgId;
        } else if (category.equalsIgnoreCase("void")) {
            url = baseUrl + "/api/view_master.php?type=void_book&page=" + currentPage + "&libid=" + libraryId + "&org_id=" + orgId;
        } else if (category.equalsIgnoreCase("lost")) {
            url = baseUrl + "/api/view_master.php?type=lost&page=" + currentPage + "&libid=" + libraryId + "&org_id=" + orgId;
        } else {
            // Uri.encode keeps characters such as '&' or spaces in a keyword from splitting the
            // query string.
            url = baseUrl + "/api/search_book.php?type=book&keyword=" + Uri.encode(category) + "&page=" + currentPage + "&libid=" + libraryId + "&org_id=" + orgId;
        }
        // With only a URL and two listeners, JsonArrayRequest sends a GET.
        Request<JSONArray> jsonArrayRequest = new JsonArrayRequest(url,
                new ManageBookListResponseListener(this),
                new LoadingCompleteListener(this));
        // No retries happen, so any failure of a page request ends in the LoadingCompleteListener
        // toast.
        RetryPolicy retryPolicy = new ExtendedRetryPolicy(this);
        jsonArrayRequest.setRetryPolicy(retryPolicy);
        Volley.newRequestQueue(ManageBook.this).add(jsonArrayRequest);
    }

    /**
     * The reason dialog is handed to DeleteBookResponseListener along with this activity; book_id
     * and reason go to LostBookRequest as form data.
     */
    void submitLostBook(String book_id, String reason, Dialog dialog) {
        progressDialog = new ProgressDialog(ManageBook.this);
        progressDialog.setTitle("please wait...");
        progressDialog.show();
        String url = baseUrl + "/api/delete_master.php?type=book_lost";
        Request<String> stringRequest = new LostBookRequest(this, Request.Method.POST, url, new DeleteBookResponseListener(this, dialog),
                new ManageBookProgressErrorListener(this), book_id, reason);
        // 500000 ms initial timeout and one retry. With a backoff multiplier of 1.0, Volley's
        // retry timeout becomes 500000 + 500000 × 1.0 = 1000000 ms.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(500000, 1, 1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
        Volley.newRequestQueue(ManageBook.this).add(stringRequest);
    }
    void makeUsedBook(String book_id) {
        progressDialog = new ProgressDialog(ManageBook.this);
        progressDialog.setTitle("Making Used book...");
        progressDialog.show();
        // Uses the same retry policy as submitLostBook.
        Request<String> stringRequest = new ManageBookIdRequest(this, Request.Method.POST, baseUrl + "/api/delete_master.php?type=unwrite_off", new ManageBookWriteResponseListener(this),
                new ManageBookReloadErrorListener(this), book_id);
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(500000, 1, 1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
        Volley.newRequestQueue(ManageBook.this).add(stringRequest);
    }
    /**
     * The reason argument receives book_title from onAction and becomes the dialog title. The lost
     * reason itself is typed into et_reason and read by BookReasonSubmitListener.
     */
    private void showLostReasonDialog(String book_id, String reason) {
        View sheetView = View.inflate(this, R.layout.dialog_lost_reason, null);
        Dialog mybottomsheetdialog = new Dialog(ManageBook.this);
        mybottomsheetdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mybottomsheetdialog.setContentView(sheetView);
        TextView tv_title = mybottomsheetdialog.findViewById(R.id.tv_title);
        TextView tv_accno = mybottomsheetdialog.findViewById(R.id.tv_accno);
        EditText et_reason = mybottomsheetdialog.findViewById(R.id.et_reason);
        Button submitBtn = mybottomsheetdialog.findViewById(R.id.btn_submit);
        tv_title.setText(reason);
        // The accession-number line is always shown empty.
        tv_accno.setText("");
        ImageView closeDialogImg = mybottomsheetdialog.findViewById(R.id.closeDialogImg);
        // Both the close icon and the submit button are given the dialog, so each handler can act
        // on this exact instance.
        closeDialogImg.setOnClickListener(new BookDialogDismissListener(this, mybottomsheetdialog));
        submitBtn.setOnClickListener(new BookReasonSubmitListener(this, et_reason, book_id, mybottomsheetdialog));
        mybottomsheetdialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        // Centres the dialog on screen and gives it the DialogAnimation_2 window animation.
        mybottomsheetdialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        mybottomsheetdialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.cv_bg));
        mybottomsheetdialog.getWindow();
        mybottomsheetdialog.show();
    }
    final void permanentDeleteBook(String book_id)  {
        progressDialog = new ProgressDialog(ManageBook.this);
        progressDialog.setTitle("Permanent deleting...");
        progressDialog.show();
        // Sends book_id to the pdelete_books endpoint, with the same retry policy as
        // submitLostBook.
        Request<String> stringRequest = new ManageBookDeleteRequest(this, Request.Method.POST, baseUrl + "/api/delete_master.php?type=pdelete_books", new ManageBookVoidResponseListener(this),
                new ManageBookDeleteErrorListener(this), book_id);
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(500000, 1, 1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
        Volley.newRequestQueue(ManageBook.this).add(stringRequest);
    }
    final void blockBook(String book_id)  {
            progressDialog = new ProgressDialog(ManageBook.this);
            progressDialog.setTitle("Blockig...");
            progressDialog.show();
        // Posts book_id to the block_book endpoint; ManageBookActionResponseListener handles
        // success, as it does for deleteBook.
        Request<String> stringRequest = new ManageBookStatusRequest(this, Request.Method.POST, baseUrl + "/api/delete_master.php?type=block_book", new ManageBookActionResponseListener(this),
                new ManageBookDismissErrorListener(this), book_id);
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(500000, 1, 1.0f);
            stringRequest.setRetryPolicy(retryPolicy);
            Volley.newRequestQueue(ManageBook.this).add(stringRequest);
    }
    final void deleteBook(String book_id)  {
            progressDialog = new ProgressDialog(ManageBook.this);
            progressDialog.setTitle("Deleting...");
            progressDialog.show();
     // DeleteBookRequest adds libraryId and userId to the form when the request is sent.
     Request<String> stringRequest = new DeleteBookRequest(this, Request.Method.POST, baseUrl + "/api/delete_master.php?type=books", new ManageBookActionResponseListener(this), new ManageBookLoadErrorListener(this), book_id);
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(500000, 1, 1.0f);
            stringRequest.setRetryPolicy(retryPolicy);
            Volley.newRequestQueue(ManageBook.this).add(stringRequest);
    }
    /**
     * typeSelected is not used in the URL; it is passed to ManageBookCountResponseListener for use
     * once the counts arrive.
     */
    final void loadDashboard(final String typeSelected) {
        progressBar.setVisibility(View.VISIBLE);
        // The list stays hidden until a listener shows it again; DashboardErrorListener does not.
        listLayout.setVisibility(View.GONE);
        // A POST whose parameters are all in the query string, because DashboardRequest adds no
        // form fields.
        Request<String> stringRequest = new DashboardRequest(this, Request.Method.POST, baseUrl + "/api/view_master.php?type=dashboard&libid=" + libraryId + "&org_id=" + orgId, new ManageBookCountResponseListener(this, typeSelected), new DashboardErrorListener(this));
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(500000, 1, 1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
        Volley.newRequestQueue(ManageBook.this).add(stringRequest);
    }
    final void restoreVoidBook(String book_id) {
        progressDialog = new ProgressDialog(ManageBook.this);
        progressDialog.setTitle("Restoring...");
        progressDialog.show();
        // Restores a void book through the void_book endpoint, with the same retry policy as
        // submitLostBook.
        Request<String> stringRequest = new ManageBookRestoreCallRequest(this, Request.Method.POST, baseUrl + "/api/delete_master.php?type=void_book", new ManageBookRestoreResponseListener(this),
                new ManageBookVoidErrorListener(this), book_id);
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(500000, 1, 1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
        Volley.newRequestQueue(ManageBook.this).add(stringRequest);
    }
    final void restoreLostBook(String book_id) {
        progressDialog = new ProgressDialog(ManageBook.this);
        progressDialog.setTitle("Restoring...");
        progressDialog.show();
        // Posts book_id to restore_lost; ManageBookRefreshAllListener handles the response.
        Request<String> stringRequest = new ManageBookRestoreRequest(this, Request.Method.POST, baseUrl + "/api/delete_master.php?type=restore_lost", new ManageBookRefreshAllListener(this),
                new ManageBookRestoreErrorListener(this), book_id);
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(500000, 1, 1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
        Volley.newRequestQueue(ManageBook.this).add(stringRequest);
    }
    /**
     * Always starts over: the page goes back to 1, and a new list and adapter replace the old
     * ones. A next-page load already in flight then sees a different list and drops its work.
     */
    final void searchBooks(final String query) {
        currentPage = 1;
        bookList = new ArrayList<>();
        bookAdapter = new BookAdapter(ManageBook.this, bookList, this, bookRecycler);
        bookRecycler.setAdapter(bookAdapter);
        listLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        notFoundView.setVisibility(View.GONE);
        String url = "";
        // Uses the same keyword-to-type mapping as loadBooks; only the page and library parameters
        // are appended afterwards.
        if (query.equalsIgnoreCase("all")) {
            url = baseUrl + "/api/view_master.php?type=books";
        } else if (query.equalsIgnoreCase("write")) {
            url = baseUrl + "/api/view_master.php?type=write_off";
        } else if (query.equalsIgnoreCase("block")) {
            url = baseUrl + "/api/view_master.php?type=block_book";
        } else if (query.equalsIgnoreCase("void")) {
            url = baseUrl + "/api/view_master.php?type=void_book";
        } else if (query.equalsIgnoreCase("lost")) {
            url = baseUrl + "/api/view_master.php?type=lost";
        } else {
            url = baseUrl + "/api/search_book.php?type=book&keyword=" + Uri.encode(query);
        }
        // Example: query "block" gives baseUrl +
        // "/api/view_master.php?type=block_book&page=1&libid=…&org_id=…".
        url += "&page=" + "1" + "&libid=" + libraryId + "&org_id=" + orgId;
        // The query is handed to ManageBookResponseListener, so the response handler knows which
        // listing or keyword it belongs to.
        Request<JSONArray> jsonArrayRequest = new JsonArrayRequest(url,
                new ManageBookResponseListener(this, query),
                new ManageBookErrorListener(this));
        LongTimeoutRetryPolicy longTimeoutRetryPolicy = new LongTimeoutRetryPolicy(this);
        jsonArrayRequest.setRetryPolicy(longTimeoutRetryPolicy);
        Volley.newRequestQueue(ManageBook.this).add(jsonArrayRequest);
    }

    final void unblockBook(String book_id) {
        progressDialog = new ProgressDialog(ManageBook.this);
        progressDialog.setTitle("Unblocking...");
        progressDialog.show();
        // Posts book_id to unblock_books, with the same retry policy as submitLostBook.
        Request<String> stringRequest = new ManageBookUnblockRequest(this, Request.Method.POST, baseUrl + "/api/delete_master.php?type=unblock_books", new ManageBookBlockResponseListener(this),
                new ManageBookBlockErrorListener(this), book_id);
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(500000, 1, 1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
        Volley.newRequestQueue(ManageBook.this).add(stringRequest);
    }
    final void writeOffBook(String book_id) {
        progressDialog = new ProgressDialog(ManageBook.this);
        progressDialog.setTitle("Write Off...");
        progressDialog.show();
        // Posts book_id to the write_off endpoint; ManageBookAllResponseListener handles success.
        Request<String> stringRequest = new ManageBookLookupRequest(this, Request.Method.POST, baseUrl + "/api/delete_master.php?type=write_off", new ManageBookAllResponseListener(this),
                new ManageBookSubjectErrorListener(this), book_id);
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(500000, 1, 1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
        Volley.newRequestQueue(ManageBook.this).add(stringRequest);
    }
    @Override
    public void onAction(String book_id, String book_title, String action) {
        if (action.equalsIgnoreCase("delete")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ManageBook.this);
            alertDialog.setTitle("Confirm?");
            alertDialog.setMessage("Do you want to delete " + book_title + " ?");
            alertDialog.setPositiveButton("Yes", new DeleteClickListener(this, book_id));
            alertDialog.setNegativeButton(android.R.string.no, new DismissClickListener(this));
            alertDialog.setCancelable(false);
            alertDialog.show();
        } else if (action.equalsIgnoreCase("block")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ManageBook.this);
            alertDialog.setTitle("Confirm?");
            alertDialog.setMessage("Do you want to block " + book_title + " ?");
            alertDialog.setPositiveButton("Yes", new BlockClickListener(this, book_id));
            alertDialog.setNegativeButton(android.R.string.no, new ManageBookCancelListener(this));
            alertDialog.setCancelable(false);
            alertDialog.show();

        } else if (action.equalsIgnoreCase("lost")) {
            // A lost book needs a typed reason, so it gets the reason dialog instead of a yes/no
            // confirmation.
            showLostReasonDialog(book_id, book_title);
        } else if (action.equalsIgnoreCase("unblock")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ManageBook.this);
            alertDialog.setTitle("Confirm?");
            alertDialog.setMessage("Do you want to unblock " + book_title + " ?");
            alertDialog.setPositiveButton("Yes", new BookActionConfirmListener(this, book_id));
            alertDialog.setNegativeButton(android.R.string.no, new ManageBookDismissListener(this));
            alertDialog.setCancelable(false);
            alertDialog.show();
        } else if (action.equalsIgnoreCase("restore")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ManageBook.this);
            alertDialog.setTitle("Confirm?");
            alertDialog.setMessage("Do you want to restore " + book_title + " ?");
            alertDialog.setPositiveButton("Yes", new BookGroupActionListener(this, book_id));
            alertDialog.setNegativeButton(android.R.string.no, new BookCancelListener(this));
            alertDialog.setCancelable(false);
            alertDialog.show();
        } else if (action.equalsIgnoreCase("restorelost")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ManageBook.this);
            alertDialog.setTitle("Confirm?");
            alertDialog.setMessage("Do you want to restore '" + book_title + "' ?");
            alertDialog.setPositiveButton("Yes", new BookReasonListener(this, book_id));
            alertDialog.setNegativeButton(android.R.string.no, new BookDismissListener(this));
            alertDialog.setCancelable(false);
            alertDialog.show();
        } else if (action.equalsIgnoreCase("writeoff")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ManageBook.this);
            alertDialog.setTitle("Confirm?");
            alertDialog.setMessage("Do you want to writeoff '" + book_title + "' ?");
            alertDialog.setPositiveButton("Yes", new BookStatusConfirmListener(this, book_id));
            alertDialog.setNegativeButton(android.R.string.no, new BookNoOpListener(this));
            alertDialog.setCancelable(false);
            alertDialog.show();
        } else if (action.equalsIgnoreCase("makeuse")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ManageBook.this);
            alertDialog.setTitle("Confirm?");
            alertDialog.setMessage("Do you want to Make Used book '" + book_title + "' ?");
            alertDialog.setPositiveButton("Yes", new BookDeleteListener(this, book_id));
            alertDialog.setNegativeButton(android.R.string.no, new BookNoOpDialogListener(this));
            alertDialog.setCancelable(false);
            alertDialog.show();
        } else if (action.equalsIgnoreCase("pdelete")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ManageBook.this);
            alertDialog.setTitle("Confirm?");
            alertDialog.setMessage("Do you want to Permanent Delete '" + book_title + "' ?");
            alertDialog.setPositiveButton("Yes", new BookCategoryConfirmListener(this, book_id));
            alertDialog.setNegativeButton(android.R.string.no, new BookCancelDialogListener(this));
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and finishes this screen instead of returning to whatever
        // was below it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_manage_book);
        getSupportActionBar().setTitle("Manage Books");
        // A missing key reads as "", so every later URL and form value depends on these session
        // entries being present.
        SharedPreferences sharedPreferences = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = sharedPreferences.getString("userBaseUrl", "");
        permissions=sharedPreferences.getString("userPermission","");
        libraryId = sharedPreferences.getString("libSubsID", "");
        orgId = sharedPreferences.getString("selectedorgId", "");
        userId=  sharedPreferences.getString("userId","");
        mainLayout = findViewById(R.id.mainll);
        searchField = findViewById(R.id.etsearch);
        notFoundView = findViewById(R.id.tv_notfound);
        Typeface boldFont = Typeface.createFromAsset(getAssets(), "fonts/montserratregular.otf");
        notFoundView.setTypeface(boldFont);
        notFoundView.setVisibility(View.GONE);
        progressBar = findViewById(R.id.pbarbook);
        progressBar.setVisibility(View.GONE);
        clearIcon = findViewById(R.id.iv_cross);
        clearIcon.setVisibility(View.GONE);
        searchLayout = findViewById(R.id.rlsearch);
        listLayout = findViewById(R.id.llrv);
        headerLayout = findViewById(R.id.headerTablayout);
        headerLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
        tabLayout = findViewById(R.id.tabs);
        // Tab order matters: index 0 must stay "All Books", because the search-cancel paths select
        // tab 0 and then load "all".
        tabLayout.addTab(tabLayout.newTab().setText("All Books"));
        tabLayout.addTab(tabLayout.newTab().setText("Write-Off Books"));
        tabLayout.addTab(tabLayout.newTab().setText("Block Books"));
        tabLayout.addTab(tabLayout.newTab().setText("Void Books"));
        tabLayout.addTab(tabLayout.newTab().setText("Lost Books"));
        tabLayout.addOnTabSelectedListener(new BookTabSelectedListener(this));
        bookRecycler = findViewById(R.id.rv_manageBook);
        // Nested scrolling is turned off for the recycler.
        bookRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        bookRecycler.setLayoutManager(layoutManager);
        // The first server call; listLayout is hidden until the dashboard response arrives.
        loadDashboard(filterType);
        searchField.setOnEditorActionListener(new BookSearchEditorListener(this));
        clearIcon.setOnClickListener(new ManageBookSearchClearListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_book, menu);
        searchItem = menu.findItem(R.id.menu_searchmember);
        cancelSearchItem = menu.findItem(R.id.menu_cancleSearch);
        addBookItem = menu.findItem(R.id.menu_addbook);
        searchItem.setVisible(true);
        cancelSearchItem.setVisible(false);
        // addBookItem is only ever made visible here, so its starting visibility comes from the
        // menu resource.
        if (permissions.contains(",add_books,")) {
            addBookItem.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The action bar title doubles as the search-mode flag; only the exact text
                // "Search Book", compared ignoring case, counts as search mode.
                if (getSupportActionBar().getTitle().toString().equalsIgnoreCase("Search Book")) {
                    searchField.setText("");
                    getSupportActionBar().setTitle("Manage Book");
                    searchItem.setVisible(true);
                    cancelSearchItem.setVisible(false);
                    if (permissions.contains(",add_books,")) {
                        addBookItem.setVisible(true);
                    }
                    searchLayout.setVisibility(View.GONE);
                    // Like cancel search, this path reselects tab 0 and shows the header.
                    tabLayout.getTabAt(0).select();
                    // Reloads the "all" listing from page 1, replacing any search results.
                    searchBooks("all");
                    headerLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.VISIBLE);
                } else {
                    // Outside search mode, up navigation needs a parent activity declared for this
                    // activity.
                    androidx.core.app.NavUtils.navigateUpFromSameTask(this);

                }
                break;
            case R.id.menu_searchmember:
                getSupportActionBar().setTitle("Search Book");
                searchItem.setVisible(false);
                addBookItem.setVisible(false);
                cancelSearchItem.setVisible(true);
                // Shows only the search bar; the list and tab header stay hidden until a search or
                // cancel shows them.
                searchLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                headerLayout.setVisibility(View.GONE);
                break;
            case R.id.menu_cancleSearch:
                searchField.setText("");
                getSupportActionBar().setTitle("Manage Book");
                searchItem.setVisible(true);
                cancelSearchItem.setVisible(false);
                if (permissions.contains(",add_books,")) {
                    addBookItem.setVisible(true);
                }
                searchLayout.setVisibility(View.GONE);
                // Cancelling a search, unlike the home path, does not show listLayout again; it
                // shows the header only.
                tabLayout.getTabAt(0).select();
                searchBooks("all");
                headerLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.menu_addbook:
                // Any orgId that contains "all" blocks adding a book until a single library is
                // chosen.
                if(orgId.contains("all")){
                Toast.makeText(this, "Select a Library", Toast.LENGTH_SHORT).show();
                }else {
                startActivity(new Intent(getBaseContext(), AddBook.class));
            }
            break;

        }
        // Every item, including ones not handled above, is reported as consumed.
        return true;
    }

}
