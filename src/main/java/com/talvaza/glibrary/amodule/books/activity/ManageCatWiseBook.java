/*
 * Activity that lists a library's books by category, searches them by keyword, and runs per-book
 * actions such as delete, block, write-off and restore against the server. onCreate reads session
 * values from shared preferences, wires the views and requests the categories. loadBooksByCategory
 * and searchCatWiseBooks assign a new books list before their request goes out, so response
 * listeners can recognise and drop replies for earlier requests; CatWiseLoadMoreTask calls
 * loadBooks for later pages. Each row action is confirmed in a non-cancelable dialog, and each
 * action method shows a progress dialog and posts the book id to delete_master.php with its own
 * type.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.book.adapter.Book;
import app.book.adapter.BookAdapter;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's ItemActionListener, so row actions from BookAdapter arrive in onAction.
 */
public class ManageCatWiseBook extends AppCompatActivity implements BookAdapter.ItemActionListener {
    EditText searchText;
    ImageView clearSearchIcon;
    LinearLayout mainLayout;
    RelativeLayout searchLayout;
    ProgressBar progressBar;
    LinearLayout bookListLayout;
    TextView notFoundText;
    /**
     * Session values are read once in onCreate and default to empty strings. pagingState is empty
     * while no extra page is pending; the load-more listener sets it non-empty to block repeat
     * triggers.
     */
    String baseUrl, permission, libSubsId, orgId, userId, searchQuery = "",pagingState="";
    /**
     * page is the last page number sent by paging and starts at 1; loadCategories resets
     * selectedPosition to 0.
     */
    int page=1,selectedPosition=0;
    RecyclerView bookRecycler;
    BookAdapter bookAdapter;
    /**
     * Rows behind the adapter. Paging appends a null entry as a loading row, and the list object
     * is replaced for each new category or search, which the response listeners compare by
     * identity.
     */
    List<Book> books;
    MenuItem searchItem, addItem, editItem;
    TabLayout categoryTabs;
    LinearLayout tabHeaderLayout;
    String bookCategory="";
    /**
     * Holds only the latest action's progress dialog; each action method overwrites it.
     */
    ProgressDialog progressDialog;
    /**
     * Parallel lists of category ids and names, recreated empty on every loadCategories call.
     */
    ArrayList<String> categoryIds, categoryNames;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_manage_catwise_book);
        getSupportActionBar().setTitle("Manage Books");
        // Missing keys yield empty strings, which then go into request URLs as they are.
        SharedPreferences sharedPref = getSharedPreferences("appSession", MODE_PRIVATE);
        baseUrl = sharedPref.getString("userBaseUrl", "");
        permission = sharedPref.getString("userPermission", "");
        libSubsId = sharedPref.getString("libSubsID", "");
        orgId = sharedPref.getString("selectedorgId", "");
        userId = sharedPref.getString("userId", "");
        // Without extras, bookCategory stays empty and that value reaches loadCategories.
        if (getIntent().getExtras() != null) {
            bookCategory=getIntent().getStringExtra("bcategory");
        }
        mainLayout = (LinearLayout) findViewById(R.id.mainll);
        searchText = findViewById(R.id.etsearch);
        notFoundText = findViewById(R.id.tv_notfound);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/montserratregular.otf");
        notFoundText.setTypeface(typeface);
        notFoundText.setVisibility(View.GONE);
        progressBar = findViewById(R.id.pbarbook);
        progressBar.setVisibility(View.GONE);
        clearSearchIcon = findViewById(R.id.iv_cross);
        clearSearchIcon.setVisibility(View.GONE);
        searchLayout = findViewById(R.id.rlsearch);
        bookListLayout = findViewById(R.id.llrv);
        tabHeaderLayout = findViewById(R.id.headerTablayout);
        // Tabs and search start hidden; the list layout starts visible, but loadCategories hides
        // it again behind the progress bar.
        tabHeaderLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        bookListLayout.setVisibility(View.VISIBLE);
        categoryTabs = findViewById(R.id.tabs);
        categoryTabs.addOnTabSelectedListener(new CatWiseBookTabListener(this));
        bookRecycler = (RecyclerView) findViewById(R.id.rv_manageBook);
        bookRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        bookRecycler.setLayoutManager(manager);
        // Categories are requested before any book list; the initial category name is handed to
        // their listeners.
        loadCategories(bookCategory);
        searchText.setOnEditorActionListener(new CatWiseBookSearchActionListener(this));
        clearSearchIcon.setOnClickListener(new ManageCatWiseBookClearSearchListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity as a new activity and finishes this one, instead of returning to
        // whichever screen opened it.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * searchItem is the item that leaves search (shown only while searching), editItem the one
     * that opens it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_book, menu);
        editItem = menu.findItem(R.id.menu_searchmember);
        searchItem = menu.findItem(R.id.menu_cancleSearch);
        addItem = menu.findItem(R.id.menu_addbook);
        // The menu starts in list mode, with the leave-search item hidden until search opens.
        searchItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar title doubles as mode state: Home checks for "Search Book" to choose
        // between leaving search and navigating up, so the titles set here must match that check.
        switch (item.getItemId()) {
            case R.id.menu_searchmember:
                getSupportActionBar().setTitle("Search Book");
                addItem.setVisible(false);
                editItem.setVisible(false);
                // Opening search only swaps the visible views; no request is sent here.
                searchItem.setVisible(true);
                searchLayout.setVisibility(View.VISIBLE);
                bookListLayout.setVisibility(View.GONE);
                tabHeaderLayout.setVisibility(View.GONE);
                break;
            case R.id.menu_cancleSearch:
                searchText.setText("");
                getSupportActionBar().setTitle("Manage Book");
                addItem.setVisible(true);
                searchItem.setVisible(false);
                // The open-search item returns only when the permission string contains "edit";
                // addItem comes back for every user.
                if (permission.contains("edit")) {
                    editItem.setVisible(true);
                }
                searchLayout.setVisibility(View.GONE);
                // Precondition: at least one tab exists, since getTabAt returns null for a missing
                // index. The "all" list is then requested directly.
                categoryTabs.getTabAt(0).select();
                loadBooksByCategory("all");
                tabHeaderLayout.setVisibility(View.VISIBLE);
                break;
            case android.R.id.home:
                if (getSupportActionBar().getTitle().toString().equalsIgnoreCase("Search Book")) {
                    searchText.setText("");
                    getSupportActionBar().setTitle("Manage Book");
                    addItem.setVisible(true);
                    searchItem.setVisible(false);
                    if (permission.contains("edit")) {
                        editItem.setVisible(true);
                    }
                    searchLayout.setVisibility(View.GONE);
                    // Like cancel search, this path reselects the first tab and shows the tab
                    // header.
                    categoryTabs.getTabAt(0).select();
                    loadBooksByCategory("all");
                    tabHeaderLayout.setVisibility(View.VISIBLE);
                    bookListLayout.setVisibility(View.VISIBLE);
                } else {
                    // Outside search mode, Home goes to the parent activity declared for this
                    // screen.
                    NavUtils.navigateUpFromSameTask(this);
                }
                break;
            case R.id.menu_addbook:
                Intent intent = new Intent(getBaseContext(), AddBook.class);
                startActivity(intent);
                break;
        }
        // Returns true even for items not matched above, so every menu click counts as consumed.
        return true;
    }



    /*-------------------------BOOK CATEGORY CATEGORY LOGICS---------------------------------*/
    final void loadCategories(String categoryName){
        // Selection and both category lists are reset before the request, so its listeners fill
        // them from scratch while the progress bar shows.
        selectedPosition=0;
        progressBar.setVisibility(View.VISIBLE);
        bookListLayout.setVisibility(View.GONE);
        categoryNames=new ArrayList<>();
        categoryIds=new ArrayList<>();
        // Query values are appended without URL encoding, so they must already be safe in a query
        // string.
        String url=baseUrl+"/api/view_master.php?type=book_category&libid="+libSubsId+"&org_id="+orgId;
        JsonArrayRequest jsArrayRequest=new JsonArrayRequest(url,
                new CategoryLoadListener(this, categoryName), new CategoryLoadErrorListener(this, categoryName));
        // DefaultRetryPolicy(500000, 1, 1): a 500000 ms first timeout, about 8.3 minutes, and one
        // retry; the multiplier of 1 doubles the timeout for that retry to 1000000 ms.
        jsArrayRequest.setRetryPolicy(new DefaultRetryPolicy(500000,1,1));
        Volley.newRequestQueue(this).add(jsArrayRequest);
    }
  /*-------------------------LOAD BOOK BY CATEGORY LOGICS---------------------------------*/

    final void loadDashboard(String categoryName){
        // CatWiseDashboardRequest adds no parameters of its own, so this POST carries only what
        // the URL holds; the reply goes to CategoryResponseListener with the given category name.
        String url=baseUrl+"/api/view_master.php?type=dashboard&libid="+libSubsId+"&org_id="+orgId;
        CatWiseDashboardRequest request=new CatWiseDashboardRequest(this, Request.Method.POST,
                url, new CategoryResponseListener(this, categoryName), new CatWiseDashboardErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(500000,1,1));
        Volley.newRequestQueue(this).add(request);
    }
    final void loadBooksByCategory(String categoryName){
        // The new list is assigned first, so the listener built below captures it and any reply
        // still pending for the previous list is ignored.
        books=new ArrayList<>();
        bookListLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        notFoundText.setVisibility(View.GONE);
        // Always asks for page 1; later pages come through loadBooks. categoryName is inserted
        // unencoded, unlike the search keyword.
        String url=baseUrl+"/api/view_master.php?type=books&book_category="+categoryName+"&page=1&libid="+libSubsId+"&org_id="+orgId;
        JsonArrayRequest jsArrayRequest=new JsonArrayRequest(url, new CatWiseBookResponseListener(this, categoryName), new CatWiseBookErrorListener(this));
        jsArrayRequest.setRetryPolicy(new CatWiseBookRetryPolicy(this));
        Volley.newRequestQueue(this).add(jsArrayRequest);
    }
    /**
     * Keyword search over all books, shown in place of the category list. Always page 1.
     */
    final void searchCatWiseBooks(String query){
        books=new ArrayList<>();
        bookListLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        notFoundText.setVisibility(View.GONE);
        // Uri.encode escapes the keyword, so spaces or an ampersand in it cannot split the query
        // string.
        String url=baseUrl+"/api/search_book.php?type=book&keyword="+Uri.encode(query)+"&page=1&libid="+libSubsId+"&org_id="+orgId;
        // The keyword becomes the listener's category, which paging later sends to loadBooks as
        // book_category.
        JsonArrayRequest jsArrayRequest=new JsonArrayRequest(url, new CatWiseBookResponseListener(this, query), new CatWiseBookErrorListener(this));
        jsArrayRequest.setRetryPolicy(new CatWiseBookRetryPolicy(this));
        Volley.newRequestQueue(this).add(jsArrayRequest);
    }



    /*-------------------------BOOK ACTION ITEMS LOGICS---------------------------------*/
    @Override
    public void onAction(String id, String mobile, String name) {
        // Stays null for an unknown action name; the final else returns before the builder is
        // used.
        AlertDialog.Builder alertDialogBuilder = null;
        // name picks the action case-insensitively; mobile appears only in the message text, and
        // id goes to the Yes handler.
        if (name.equalsIgnoreCase("delete")) {
            alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Confirm?");
            alertDialogBuilder.setMessage("Do you want to delete " + mobile + " ?");
            alertDialogBuilder.setPositiveButton("Yes", new CatWiseBookActionListener(this, id));
            alertDialogBuilder.setNegativeButton(android.R.string.no, new CatWiseBookDismissListener(this));
        } else if(name.equalsIgnoreCase("block")) {
            alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Confirm?");
            alertDialogBuilder.setMessage("Do you want to block " + mobile + " ?");
            alertDialogBuilder.setPositiveButton("Yes", new CatWiseBookConfirmListener(this, id));
            alertDialogBuilder.setNegativeButton(android.R.string.no, new CatWiseBookIgnoreListener(this));
        }else if(name.equalsIgnoreCase("unblock")) {
            alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Confirm?");
            alertDialogBuilder.setMessage("Do you want to unblock " + mobile + " ?");
            alertDialogBuilder.setPositiveButton("Yes", new CatWiseBookApplyListener(this, id));
            alertDialogBuilder.setNegativeButton(android.R.string.no, new CatWiseBookCancelListener(this));
        }else if(name.equalsIgnoreCase("restore")) {
            alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Confirm?");
            alertDialogBuilder.setMessage("Do you want to restore " + mobile + " ?");
            alertDialogBuilder.setPositiveButton("Yes", new CatWiseBookGroupListener(this, id));
            alertDialogBuilder.setNegativeButton(android.R.string.no, new CatWiseBookCancelDialogListener(this));
        } else if (name.equalsIgnoreCase("writeoff")) {
            alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Confirm?");
            alertDialogBuilder.setMessage("Do you want to writeoff " + mobile + " ?");
            alertDialogBuilder.setPositiveButton("Yes", new CatWiseBookStatusListener(this, id));
            alertDialogBuilder.setNegativeButton(android.R.string.no, new CatWiseBookCloseListener(this));
        } else if (name.equalsIgnoreCase("makeuse")) {
            alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Confirm?");
            alertDialogBuilder.setMessage("Do you want to Make Used book " + mobile + " ?");
            alertDialogBuilder.setPositiveButton("Yes", new CatWiseBookDeleteClickListener(this, id));
            alertDialogBuilder.setNegativeButton(android.R.string.no, new CatWiseBookOkListener(this));
        } else if (name.equalsIgnoreCase("pdelete")) {
            alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Confirm?");
            alertDialogBuilder.setMessage("Do you want to Permanent Delete " + mobile + " ?");
            alertDialogBuilder.setPositiveButton("Yes", new CatWiseBookActionClickListener(this, id));
            alertDialogBuilder.setNegativeButton(android.R.string.no, new CatWiseBookCancelClickListener(this));
        }else {
            return;
        }
        // Not cancelable: the back key and taps outside do not close the dialog, so the user must
        // choose Yes or No.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }
    /*-------------------------BOOK ACTION METHODS---------------------------------*/
    final void delete(String bookId) {
        // Each action method builds a new progress dialog before posting, so the field always
        // points at the latest one.
        progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Deleting...");
        progressDialog.show();
        // The action type rides in the query string, while bookId is handed to the request object
        // together with this screen.
        String url = baseUrl + "/api/delete_master.php?type=books";
        DeleteRequest stringRequest = new DeleteRequest(this,Request.Method.POST, url, new ActionResponseListener(this), new DismissErrorListener(this), bookId);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000,1,1));
        Volley.newRequestQueue(this).add(stringRequest);
    }
    final void block(String bookId) {
        progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Blockig...");
        progressDialog.show();
        // Same pattern as delete, with type block_book and its own error listener.
        String url = baseUrl + "/api/delete_master.php?type=block_book";
        ManageCatWiseBookIdRequest stringRequest = new ManageCatWiseBookIdRequest(this,Request.Method.POST, url, new ActionResponseListener(this), new ProgressErrorListener(this), bookId);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000,1,1));
        Volley.newRequestQueue(this).add(stringRequest);
    }
    final void unblock(String bookId) {
        progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Unblocking...");
        progressDialog.show();
        // Unblocking posts type unblock_books.
        String url = baseUrl + "/api/delete_master.php?type=unblock_books";
        UnblockBookRequest request=new UnblockBookRequest(this,Request.Method.POST, url, new ManageCatWiseBookDeleteListener(this), new ManageCatWiseBookUnblockErrorListener(this), bookId);
        request.setRetryPolicy(new DefaultRetryPolicy(500000,1,1));
        Volley.newRequestQueue(this).add(request);
    }
    final void writeOff(String bookId) {
        progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Write Off...");
        progressDialog.show();
        // Write-off posts type write_off; makeUsed below posts unwrite_off.
        String url = baseUrl + "/api/delete_master.php?type=write_off";
        CatWiseBookLookupRequest request=new CatWiseBookLookupRequest(this,Request.Method.POST, url, new ManageCatWiseBookRefreshListener(this), new ManageCatWiseBookRestoreErrorListener(this), bookId);
        request.setRetryPolicy(new DefaultRetryPolicy(500000,1,1));
        Volley.newRequestQueue(this).add(request);
    }
    final void restore(String bookId) {
        progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Restoring...");
        progressDialog.show();
        // Restoring posts type void_book.
        String url = baseUrl + "/api/delete_master.php?type=void_book";
        ManageCatWiseBookRestoreRequest request=new ManageCatWiseBookRestoreRequest(this,Request.Method.POST, url, new ManageCatWiseBookUpdateListener(this), new ManageCatWiseBookVoidErrorListener(this), bookId);
        request.setRetryPolicy(new DefaultRetryPolicy(500000,1,1));
        Volley.newRequestQueue(this).add(request);
    }

    final void permanentlyDelete(String bookId) {
        progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Permanent deleting...");
        progressDialog.show();
        // Permanent deletion posts type pdelete_books, which differs from the plain delete type
        // books.
        String url = baseUrl + "/api/delete_master.php?type=pdelete_books";
        CatWiseBookPermanentDeleteRequest stringRequest = new CatWiseBookPermanentDeleteRequest(this,Request.Method.POST, url, new CatWiseBookRefreshResponseListener(this), new CatWiseBookPermanentDeleteErrorListener(this), bookId);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000,1,1));
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Fetches a later page for the same category. Unlike loadBooksByCategory it keeps books, shows
     * no progress bar and leaves the visible list in place; the reply goes to
     * CatWiseBookJsonListener.
     */
    final void loadBooks(String categoryName, int paging) {
        // Example: after the first page, CatWiseLoadMoreTask raises page to 2, so the URL carries
        // &page=2 with the same book_category.
        String url=baseUrl+"/api/view_master.php?type=books&book_category="+categoryName+"&page="+paging+"&libid="+libSubsId+"&org_id="+orgId;
        JsonArrayRequest request = new JsonArrayRequest(url,
                new CatWiseBookJsonListener(this), new CatWiseBookCompleteListener(this));
        request.setRetryPolicy(new BookRetryPolicy(this));
        Volley.newRequestQueue(this).add(request);

    }
    final void makeUsed(String bookId){
        progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Making Used book...");
        progressDialog.show();
        // Make Used posts type unwrite_off with the book id and the same retry settings as the
        // other actions.
        String url=baseUrl+"/api/delete_master.php?type=unwrite_off";
        MakeUsedRequest request=new MakeUsedRequest(this, Request.Method.POST, url, new CatWiseBookReloadResponseListener(this),new CatWiseBookMakeUsedErrorListener(this), bookId);
        request.setRetryPolicy(new DefaultRetryPolicy(500000,1,1));
        Volley.newRequestQueue(this).add(request);
    }
}
