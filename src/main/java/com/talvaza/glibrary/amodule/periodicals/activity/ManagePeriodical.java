/*
 * Keeps a tabbed, searchable list of periodicals for the library and organisation stored in the
 * session. Each list or search result is loaded by a Volley JSON array request, whose listeners
 * get this activity and the filter that was used. Row actions from the adapter go through
 * onPeriodicalAction, and after confirmation it calls one of four methods. Each of those opens a
 * progress dialog and posts the periodical id to delete_master.php, with a type naming the action
 * and its own listeners and retry policy.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.material.tabs.TabLayout;
import com.talvaza.glibrary.R;

import app.periodical.manage.Periodical;
import app.periodical.manage.PeriodicalAdapter;
import app.volley.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Lists periodicals under All, Block and Void tabs, searches them, and blocks, unblocks, deletes
 * or restores one after the user confirms.
 */
public class ManagePeriodical extends AppCompatActivity implements PeriodicalAdapter.PeriodicalActionListener {
    LinearLayout rootLayout;
    TabLayout tabLayout;
    EditText searchEdit;
    ImageView clearButton;
    TextView searchStatus, errorView;
    ProgressBar loadingView;
    RecyclerView listView;
    /**
     * Replaced with a new empty list on every load, so results from different tabs or searches
     * never mix.
     */
    List<Periodical> periodicals;
    PeriodicalAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * baseUrl, libId and orgId are read once in onCreate and go into every list URL; searchText
     * starts empty.
     */
    String baseUrl, libId, userId, orgId, searchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_manage_periodical);
        getSupportActionBar().setTitle("Manage Periodical");
        // Missing session keys read as empty strings, so the URLs are then built with empty parts
        // instead of failing here.
        SharedPreferences preferences = getSharedPreferences("appSession", MODE_PRIVATE);
        baseUrl = preferences.getString("userBaseUrl", "");
        libId = preferences.getString("libSubsID", "");
        userId = preferences.getString("userId", "");
        orgId = preferences.getString("selectedorgId", "");

        rootLayout = findViewById(R.id.root);
        searchEdit = findViewById(R.id.etsearch);
        clearButton = findViewById(R.id.iv_cross);
        searchStatus = findViewById(R.id.tv_searchStatus);
        errorView = findViewById(R.id.tv_notfound);
        loadingView = findViewById(R.id.pbar);
        listView = findViewById(R.id.rv_periodical);
        listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        clearButton.setVisibility(View.GONE);
        searchStatus.setVisibility(View.GONE);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText("All Periodicals"));
        tabLayout.addTab(tabLayout.newTab().setText("Block Periodicals"));
        tabLayout.addTab(tabLayout.newTab().setText("Void Periodicals"));
        // Registered after the tabs exist, so adding them loads nothing.
        tabLayout.addOnTabSelectedListener(new PeriodicalTabListener(this));

        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        clearButton.setOnClickListener(new SearchClearListener(this));
        // TabLayout selects the first tab added by default, so this first load matches the All tab
        // shown as selected.
        loadPeriodicals("all");
    }

    /**
     * "all", "block" and "void" open those lists; any other text is searched for. Each call
     * starts from an empty list, which the response listener fills.
     */
    void loadPeriodicals(String filter) {
        // The loading indicator shows, and the list and error text hide, while the request is
        // running.
        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        periodicals = new ArrayList<Periodical>();
        String url;
        // Filters are compared ignoring case, so a search for the word "Block" or "VOID" opens
        // that list instead of running a keyword search.
        if (filter.equalsIgnoreCase("all")) {
            url = baseUrl + "/api/view_master.php?type=periodicals";
        } else if (filter.equalsIgnoreCase("block")) {
            url = baseUrl + "/api/view_master.php?type=block_periodicals";
        } else if (filter.equalsIgnoreCase("void")) {
            url = baseUrl + "/api/view_master.php?type=void_periodicals";
        } else {
            // Uri.encode escapes the keyword, so a search such as "a&b" stays one keyword
            // parameter instead of adding another field.
            url = baseUrl + "/api/search_master.php?type=periodicals&keyword=" + Uri.encode(filter);
        }
        // Every URL above already has a query string, so the library and organisation ids are
        // appended with "&".
        Request<JSONArray> request = new JsonArrayRequest(url + "&libid=" + libId + "&org_id=" + orgId,
                new PeriodicalListResponseListener(this, filter), new PeriodicalListErrorListener(this, filter));
        request.setRetryPolicy(new ListRetryPolicy(this));
        // A new request queue is created for each request.
        Volley.newRequestQueue(this).add(request);
    }

    private void showProgress(String title) {
        // Each call builds a new dialog and stores it in the field, replacing any earlier
        // reference.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.show();
    }

    /**
     * The four actions differ only in the URL type, request class, listeners and retry policy;
     * block and restore share SaveResponseListener, and unblock and restore share
     * PeriodicalErrorListener.
     */
    void blockPeriodical(String id) {
        showProgress("Blocking...");
        Request<String> request = new BlockRequest(this, Request.Method.POST, baseUrl + "/api/delete_master.php?type=block_periodicals",
                new SaveResponseListener(this), new SaveErrorListener(this), id);
        request.setRetryPolicy(new SaveRetryPolicy(this));
        Volley.newRequestQueue(this).add(request);
    }

    void deletePeriodical(String id) {
        showProgress("Deleting...");
        Request<String> request = new DeleteRequest(this, Request.Method.POST, baseUrl + "/api/delete_master.php?type=periodicals",
                new DeleteResponseListener(this), new DeleteErrorListener(this), id);
        request.setRetryPolicy(new ReloadRetryPolicy(this));
        Volley.newRequestQueue(this).add(request);
    }

    void unblockPeriodical(String id) {
        showProgress("Unblocking...");
        Request<String> request = new UnblockPeriodicalRequest(this, Request.Method.POST, baseUrl + "/api/delete_master.php?type=unblock_periodicals",
                new UnblockResponseListener(this), new PeriodicalErrorListener(this), id);
        request.setRetryPolicy(new UnblockRetryPolicy(this));
        Volley.newRequestQueue(this).add(request);
    }

    void restorePeriodical(String id) {
        showProgress("Restoring...");
        Request<String> request = new RestorePeriodicalRequest(this, Request.Method.POST, baseUrl + "/api/delete_master.php?type=restore_periodicals",
                new SaveResponseListener(this), new PeriodicalErrorListener(this), id);
        request.setRetryPolicy(new RestoreRetryPolicy(this));
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Asks "Do you want to <action> <title> ?" and runs the action on Yes.
     */
    @Override
    public void onPeriodicalAction(final String periodicalId, String periodicalTitle, final String action) {
        // The dialog is not cancelable, so only Yes or No closes it; No has no listener and only
        // dismisses it.
        new AlertDialog.Builder(this)
                .setTitle("Confirm?")
                .setMessage("Do you want to " + action + " " + periodicalTitle + " ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The action must equal one of these four lowercase strings exactly; any
                        // other value closes the dialog and does nothing.
                        if (action.equals("block")) {
                            blockPeriodical(periodicalId);
                        } else if (action.equals("unblock")) {
                            unblockPeriodical(periodicalId);
                        } else if (action.equals("restore")) {
                            restorePeriodical(periodicalId);
                        } else if (action.equals("delete")) {
                            deletePeriodical(periodicalId);
                        }
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .setCancelable(false)
                .show();
    }
}
