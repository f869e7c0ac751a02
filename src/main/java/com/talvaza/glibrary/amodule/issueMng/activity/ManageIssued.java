/*
 * Screen listing the issued books or periodicals of the library held in the saved session, with
 * two tabs, a search box and deletion behind a confirm dialog. loadIssued fetches the list for one
 * type over Volley; IssuedListListener fills issuedList and the adapter, and
 * IssuedListErrorListener shows the not-found text. A tab change resets issueType and reloads. A
 * confirmed delete posts through deleteIssue, and DeleteResponseListener then reloads the current
 * type. The listener classes read and write these package-private fields directly, so they all
 * share this activity's state.
 */
package com.talvaza.glibrary.amodule.issueMng.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.issue.list.Issue;
import app.issue.list.IssueAdapter;
import app.volley.Volley;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ManageIssued extends AppCompatActivity implements IssueAdapter.OnDeleteListener  {

    LinearLayout mainLayout;
    RelativeLayout searchLayout;
    EditText searchInput;
    /**
     * searchText holds the trimmed input kept by SearchTextWatcher; userPermission comes from the
     * session.
     */
    String searchText = "",userPermission;
    ImageView clearSearchButton;


    String baseUrl,libSubsId,selectedOrgId,userId;

    /**
     * Replaced by a new list on each loadIssued; IssuedListListener compares against it by
     * identity to drop stale replies.
     */
    List<Issue> issuedList;
    RecyclerView recyclerView;
    IssueAdapter adapter ;
    TextView notFoundText;
    ProgressBar progressBar;

    TabLayout tabLayout;
    LinearLayout tabHeaderLayout;

    /**
     * In this code it only ever holds "Books" or "Periodicals". It picks both the list and delete
     * endpoints and is changed by TabSelectionListener.
     */
    String issueType = "Books";

    /**
     * Created on each deleteIssue call and dismissed by the delete response or error listener.
     */
    ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        // Back always returns to MainActivity and closes this screen instead of popping the back
        // stack.
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_manage_issued_book);

        getSupportActionBar().setTitle("Manage Circulation");

        SharedPreferences prefs = getSharedPreferences("appSession", MODE_PRIVATE);
        // Session values from the appSession preferences; a missing key reads as an empty string.
        baseUrl = prefs.getString("userBaseUrl","");
        userPermission=prefs.getString("userPermission","");
        libSubsId = prefs.getString("libSubsID","");
        selectedOrgId = prefs.getString("selectedorgId","");
        userId = prefs.getString("userId","");

        mainLayout = (LinearLayout) findViewById(R.id.mainll);

        searchInput = (EditText) findViewById(R.id.etsearch);
        notFoundText = (TextView) findViewById(R.id.tv_notfound);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/montserratregular.otf");
        notFoundText.setTypeface(font);
        notFoundText.setVisibility(View.GONE);

        progressBar = (ProgressBar) findViewById(R.id.issuepbar);
        progressBar.setVisibility(View.GONE);
        clearSearchButton = (ImageView) findViewById(R.id.iv_cross);
        clearSearchButton.setVisibility(View.GONE);
        searchLayout = (RelativeLayout) findViewById(R.id.rlsearch);
        tabHeaderLayout = (LinearLayout) findViewById(R.id.headerTablayout);
        searchLayout.setVisibility(View.GONE);

        recyclerView  = findViewById(R.id.rv_manageIssue);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext(),RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // This runs before tabLayout is assigned. That works because Volley posts its callbacks,
        // which use tabLayout, to the main thread, and they cannot run until onCreate returns.
        loadIssued(issueType);

        tabLayout = findViewById(R.id.tabs);

        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText("Issued Books");
        tabLayout.addTab(firstTab);

        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText("Issued Periodicals");
        tabLayout.addTab(secondTab);

        // Attached after both tabs exist, so the automatic selection of the first added tab does
        // not trigger a second load.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        clearSearchButton.setOnClickListener(new ClearSearchListener(this));



    }

    /**
     * Shows a progress dialog and POSTs the delete for the current issueType; whichever listener
     * answers closes the dialog.
     */
    void deleteIssue(String deleteId){

        progressDialog = new ProgressDialog(ManageIssued.this);
        progressDialog.setTitle("Deleting...");
        progressDialog.show();

        String DELETE_URL = "";
        // Books and periodicals use separate delete types on the same endpoint.
        if (issueType.equalsIgnoreCase("Books")){
            DELETE_URL = baseUrl + "/api/delete_master.php?type=del_circulation";
        }else  if (issueType.equalsIgnoreCase("Periodicals")){
            DELETE_URL = baseUrl + "/api/delete_master.php?type=del_periodcircu";
        }

        Request<String> stringRequest = new DeleteRequest(this,Request.Method.POST, DELETE_URL,
                new DeleteResponseListener(this),
                new ErrorDismissListener(this),deleteId);

        // Waits up to 500000 ms and retries once. With a backoff multiplier of 1.0, Volley adds
        // the full timeout again, so the retry waits up to 1000000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        // A new request queue is created for each call.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Resets the list and shows the spinner before requesting. The parameter, not the field,
     * chooses the URL.
     */
    final void loadIssued(String issueType){
        String ISSUED_LIST_URL = "";
        // A new list on each call lets a listener from an earlier call recognise that its reply is
        // stale.
        issuedList = new ArrayList<>();
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        notFoundText.setVisibility(View.GONE);
        // Both list URLs carry the library id and organisation id from the session as query
        // parameters.
        if (issueType.equalsIgnoreCase("Books")) {
            ISSUED_LIST_URL = baseUrl + "/api/manage_issue.php?type=issue_book"
                    + "&libid="+libSubsId
                    + "&org_id="+selectedOrgId;
        } else  if (issueType.equalsIgnoreCase("Periodicals")){
            ISSUED_LIST_URL = baseUrl + "/api/manage_issue.php?type=issue_periodical"
                    + "&libid="+libSubsId
                    + "&org_id="+selectedOrgId;
        }

        Request<JSONArray> jsonArrayRequest = new JsonArrayRequest(ISSUED_LIST_URL,
                new IssuedListListener(this,issueType),
                new IssuedListErrorListener(this,issueType));

        jsonArrayRequest.setRetryPolicy(new FixedRetryPolicy(this));
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        Volley.newRequestQueue(this).add(jsonArrayRequest);
    }

    @Override
    public void onDelete(String deleteId,String title) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Confirm?");
        alert.setMessage("Do you want to delete "+title+" ?");

        alert.setPositiveButton("Yes", new ConfirmDeleteListener(this,deleteId));
        alert.setNegativeButton(android.R.string.no, new CancelDialogListener(this));
        // Not cancelable, so back or an outside tap cannot dismiss it; only Yes or No closes it.
        alert.setCancelable(false);
        alert.show();
    }
}
