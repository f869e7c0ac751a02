/*
 * Shows the library's current dues in two tabs, books and periodicals, each fetched from the
 * server as a JSON array and listed in a RecyclerView. onCreate reads the session values, wires
 * the views and starts the first load. Choosing a tab calls loadDues again. Each load puts the
 * rows into a fresh list and gives the list a new adapter. The dues field holds the list of the
 * newest load, so a reply from an older request is dropped. The options menu switches between
 * normal mode and search mode, and the action bar title tells the Up button which mode is active.
 */
package com.talvaza.glibrary.amodule.crntdues.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bookshelf.due.DueAdapter;
import app.bookshelf.due.DueItem;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageCurrentDues extends AppCompatActivity implements DueAdapter.OnDeleteListener {

    /**
     * Session values read in onCreate. Each is an empty string when its preference key is missing.
     */
    String userPermission, userBaseUrl, userOrgId, libraryId,uid;
    RelativeLayout searchLayout;
    MenuItem searchMenuItem, filterMenuItem, closeSearchMenuItem;
    EditText searchMemberText;
    ProgressBar progressBarmanageaddbook;
    ImageView clearSearchIV;
    String searchText = "";
    LinearLayout mainLayout, headerLayout;
    TextView notfountText;
    RecyclerView dues_recy;
    /**
     * Always points at the list made by the latest loadDues call. onResponse compares against it
     * to tell its own request from a newer one.
     */
    List<DueItem> dues;
    TabLayout tabs;
    DueAdapter due_adapter;
    /**
     * Starts as "Books" to match tab 0, which is selected when the screen opens.
     */
    String dueType = "Books";

    // Delete action on a due item; not available yet
    @Override
    public void onDelete(String dueId, String bookCode) {

       Toast.makeText(this, "Coming Soon", Toast.LENGTH_SHORT).show();

    }

    // Back keyup to return the page
    @Override
    public void onBackPressed() {
        // Back always restarts MainActivity and closes this screen; it does not pop the back
        // stack.
        startActivity(new Intent(ManageCurrentDues.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_manage_due_book);
        getSupportActionBar().setTitle("Current Dues");

        // Every loadDues URL is built from these values, so they must be in place before the first
        // load below.
        SharedPreferences pref = getSharedPreferences("appSession", MODE_PRIVATE);
        userBaseUrl = pref.getString("userBaseUrl", "");
        userPermission = pref.getString("userPermission", "");
        libraryId = pref.getString("libSubsID", "");
        userOrgId = pref.getString("selectedorgId", "");
        uid = pref.getString("userId", "");

        mainLayout = (LinearLayout) findViewById(R.id.mainll);
        searchMemberText = (EditText) findViewById(R.id.etsearch);
        notfountText = (TextView) findViewById(R.id.tv_notfound);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/montserratregular.otf");
        notfountText.setTypeface(typeface);
        notfountText.setVisibility(View.GONE);
        progressBarmanageaddbook = (ProgressBar) findViewById(R.id.duepbar);
        progressBarmanageaddbook.setVisibility(View.GONE);

        clearSearchIV = (ImageView) findViewById(R.id.iv_cross);
        clearSearchIV.setVisibility(View.GONE);

        searchLayout = (RelativeLayout) findViewById(R.id.rlsearch);
        headerLayout = (LinearLayout) findViewById(R.id.headerTablayout);
        searchLayout.setVisibility(View.GONE);


        dues_recy = (RecyclerView) findViewById(R.id.rv_manageIssue);
        // With nested scrolling off, the list scrolls together with its parent layout rather than
        // on its own.
        dues_recy.setNestedScrollingEnabled(false);
        LinearLayoutManager llm = new LinearLayoutManager(getBaseContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        dues_recy.setLayoutManager(llm);
        // load the due books on the initial time
        loadDues(dueType);

        // loadDues runs above before tabs is assigned. The reply is still safe, because the
        // request callback cannot run on the main thread until onCreate has returned.
        tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText("Due Books"));
        tabs.addTab(tabs.newTab().setText("Due Periodicals"));
        // The listener is attached after both tabs are added, so the automatic selection of the
        // first tab does not start a second load.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // load the due books on the select tab
                if (tabs.getSelectedTabPosition() == 0) {
                    dueType = "Books";
                    loadDues(dueType);
                } else if (tabs.getSelectedTabPosition() == 1) {
                    dueType = "Periodicals";
                    loadDues(dueType);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so it does not refresh the list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // action on search
        searchMemberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the trimmed text counts. For example, "  " trims to "", so the clear icon
                // stays hidden. The text only controls that icon here; it does not filter the
                // list.
                searchText = searchMemberText.getText().toString().trim();
                if (!searchText.equals("")) {
                    clearSearchIV.setVisibility(View.VISIBLE);
                } else {
                    clearSearchIV.setVisibility(View.GONE);
                }

            }
        });

        clearSearchIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the field fires afterTextChanged again, and that hides the clear icon.
                searchMemberText.setText("");
            }
        });
    }

    //load the due books
    void loadDues(String dueType) {
        // A new list for each call. Its identity, stored in dues, marks which request is current.
        final List<DueItem> dueList = new ArrayList<>();
        dues = dueList;
        // The list is hidden and the spinner shown until this request returns. The response
        // handler or error handler undoes this.
        dues_recy.setVisibility(View.GONE);
        progressBarmanageaddbook.setVisibility(View.VISIBLE);
        notfountText.setVisibility(View.GONE);
        String url = "";
        // Only "Books" and "Periodicals" build a URL; they differ only in the type query
        // parameter.
        if (dueType.equalsIgnoreCase("Books")) {
            url = userBaseUrl + "/api/manage_issue.php?type=book_due&libid=" + libraryId + "&org_id=" + userOrgId;
        } else if (dueType.equalsIgnoreCase("Periodicals")) {
            url = userBaseUrl + "/api/manage_issue.php?type=periodical_due&libid=" + libraryId + "&org_id=" + userOrgId;
        }

        JsonArrayRequest myReq = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray array) {
                        // A tab switch made while this request was in flight has replaced dues.
                        // For example, tapping Periodicals during a Books load makes the Books
                        // reply return here without touching the screen.
                        if (dues != dueList) {
                            return;
                        }
                        dues_recy.setVisibility(View.VISIBLE);
                        progressBarmanageaddbook.setVisibility(View.GONE);

                        for (int i = 0; i < array.length(); i++) {
                            DueItem due_obj = new DueItem();
                            try {
                                // A missing field throws on its getString. The item is still added
                                // below, with only the fields set before that point filled in.
                                JSONObject b = array.getJSONObject(i);
                                due_obj.setIssueId(b.getString("id"));
                                due_obj.setMemberId(b.getString("member_id"));
                                due_obj.setMemberName(b.getString("member_name"));
                                due_obj.setIssueDate(b.getString("issue_date"));
                                due_obj.setReissueDate(b.getString("reissue_date"));
                                due_obj.setDueDate(b.getString("due_date"));
                                due_obj.setReturnDate(b.getString("submit_date"));
                                // The two due types name their title and code fields differently,
                                // so the branch picks the matching JSON keys for DueItem's book
                                // fields.
                                if (dueType.equalsIgnoreCase("Books")) {
                                    // if the due type is Books
                                    due_obj.setBookTitle(b.getString("book_title"));
                                    due_obj.setBookCode(b.getString("acc_no"));
                                } else if(dueType.equalsIgnoreCase("Periodicals")){
                                    due_obj.setBookTitle(b.getString("title"));
                                    due_obj.setBookCode(b.getString("periodical_id"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            dues.add(due_obj);
                        }
                        // Puts the row count in the label of the tab that was loaded. For example,
                        // three rows give "Due Books (3)".
                        if(dueType.equalsIgnoreCase("Books"))
                            tabs.getTabAt(0).setText("Due Books (" + dues.size() + ")");
                        else if(dueType.equalsIgnoreCase("Periodicals"))
                            tabs.getTabAt(1).setText("Due Periodicals (" + dues.size() + ")");


                        // A new adapter is built on every load instead of updating the old one,
                        // because the list object is new each time.
                        due_adapter = new DueAdapter(ManageCurrentDues.this, dues, ManageCurrentDues.this);
                        dues_recy.setAdapter(due_adapter);

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // On failure the not-found text replaces the spinner, and the tab label
                        // loses any count left by an earlier successful load.
                        progressBarmanageaddbook.setVisibility(View.GONE);
                        notfountText.setVisibility(View.VISIBLE);
                        if(dueType.equalsIgnoreCase("Books")) {
                            tabs.getTabAt(0).setText("Due Books");
                        }
                        else if(dueType.equalsIgnoreCase("Periodicals")){
                            tabs.getTabAt(1).setText("Due Periodicals");
                        }

                    }
                });
        myReq.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 500000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 500000;
            }

            @Override
            public void retry(VolleyError error) {
            }

        });
        // The request gets DefaultRetryPolicy with a 500000 ms socket timeout, one retry and a
        // backoff multiplier of 1.0, so the retry waits the same time.
        myReq.setRetryPolicy(new DefaultRetryPolicy(500000, 1,
                1.0f));
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(myReq);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search_book, menu);
        // The menu item fields are set only here. onOptionsItemSelected uses them, so it depends
        // on this menu having been created.
        searchMenuItem = menu.findItem(R.id.menu_searchmember);
        closeSearchMenuItem = menu.findItem(R.id.menu_cancleSearch);
        // The menu's third item stands as the filter item, which this screen keeps hidden.
        filterMenuItem = menu.findItem(R.id.menu_addbook);
        // The screen opens in normal mode, with only the search item visible.
        closeSearchMenuItem.setVisible(false);
        filterMenuItem.setVisible(false);
        return true;
    }

    // handle the tool bar click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            // Search mode replaces the tab header with the search box. The "Search Book" title
            // also acts as the flag the Up button checks later.
            case R.id.menu_searchmember:

                getSupportActionBar().setTitle("Search Book");
                searchMenuItem.setVisible(false);
                filterMenuItem.setVisible(false);
                closeSearchMenuItem.setVisible(true);
                searchLayout.setVisibility(View.VISIBLE);
                headerLayout.setVisibility(View.GONE);
                break;
            // Leaving search clears the text, which also hides the clear icon, and brings back the
            // tab header.
            case R.id.menu_cancleSearch:
                searchMemberText.setText("");
                getSupportActionBar().setTitle("Manage Book");
                searchMenuItem.setVisible(true);
                closeSearchMenuItem.setVisible(false);
                filterMenuItem.setVisible(false);
                searchLayout.setVisibility(View.GONE);
                headerLayout.setVisibility(View.VISIBLE);
                break;

            case android.R.id.home:
                // The title is the only record of search mode. While searching, Up closes the
                // search box; otherwise it leaves the screen through the parent activity.
                if (getSupportActionBar().getTitle().toString().equalsIgnoreCase("Search Book")) {
                    searchMemberText.setText("");
                    getSupportActionBar().setTitle("Manage Due Books");
                    searchMenuItem.setVisible(true);
                    closeSearchMenuItem.setVisible(false);
                    filterMenuItem.setVisible(false);
                    searchLayout.setVisibility(View.GONE);
                    headerLayout.setVisibility(View.VISIBLE);
                } else {
                    NavUtils.navigateUpFromSameTask(this);
                }
                break;

        }
        // Returns true for every item, including ones not handled above, so no selection reaches
        // the superclass.
        return true;
    }


}
