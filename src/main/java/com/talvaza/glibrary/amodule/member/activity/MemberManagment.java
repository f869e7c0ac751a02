/*
 * Runs the member management screen. It reads session values from the appSession preferences,
 * loads dashboard counts, then lists all or blocked members in a RecyclerView, with tabs, a search
 * box and menu items switching between lists. filterMembers fetches page 1 and loadMembers later
 * pages; both pick a view or search URL from the filter string and share currentTab and
 * currentPage. Row actions arrive in onAction, which opens a confirmation dialog whose Yes
 * listener calls blockMember, unblockMember or deleteMember. Each of these stores a new
 * ProgressDialog in pDialog, which the unblock listeners close when the reply comes.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.member.billing.BillingMarker;
import app.member.messaging.Member;
import app.member.messaging.MemberAdapter;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MemberManagment extends AppCompatActivity implements MemberAdapter.ActionListener, BillingMarker {

    EditText etsearch;
    TextView tv_notfound;
    ProgressBar progressBar;
    ImageView iv_cross;
    RelativeLayout rlsearch;
    LinearLayout llrv, headerTabLayout,mainll;
    RecyclerView rv_manageMember;
    //List Members
    List<Member> memberList;
    MemberAdapter memberAdapter;
    String lastQuery = "";
    /**
     * Page last requested for the current list; filterMembers resets it to 1.
     */
    int currentPage = 1;
    String pendingKeyword = "";
    //Dialog
    ProgressDialog pDialog;
    //For Session
    String curSession, userPermission, userId, selectedOrgId, baseUrl;
    // Tab
    TabLayout tabLayout;
    /**
     * Filter of the list on screen ("all", "block" or a search keyword) as set by filterMembers.
     */
    String currentTab = "all";

    MenuItem itemSearch, itemSearchCancle, itemAddMember;
    String searchKeyword = "";

    /////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_member_managment);
        // Starting with "Manage Member" puts the screen outside search mode, because
        // onOptionsItemSelected tests this title.
        getSupportActionBar().setTitle("Manage Member");

        /////////////////////////Session
        SharedPreferences preferences = this.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        // A missing value defaults to an empty string, so with no stored baseUrl every URL below
        // starts with the bare "/api/..." path.
        curSession = preferences.getString("libSubsID", "");
        baseUrl = preferences.getString("userBaseUrl", "");
        userPermission = preferences.getString("userPermission", "");
        selectedOrgId = preferences.getString("selectedorgId", "");
        userId = preferences.getString("userId", "");
        ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//Root Layout
    mainll=findViewById(R.id.mainll);
        //get id
        etsearch = findViewById(R.id.etsearch);
        tv_notfound = findViewById(R.id.tv_notfound);

        // createFromAsset throws if the font file is not in assets.
        Typeface fontregular = Typeface.createFromAsset(getAssets(), "fonts/montserratregular.otf");
        tv_notfound.setTypeface(fontregular);
        tv_notfound.setVisibility(View.GONE);
        progressBar = findViewById(R.id.memberpbar);
        progressBar.setVisibility(View.GONE);
        iv_cross =  findViewById(R.id.iv_cross);
        iv_cross.setVisibility(View.GONE);
        //LinearLayout
        rlsearch =  findViewById(R.id.rlsearch);
        llrv =  findViewById(R.id.llrv);
        rlsearch.setVisibility(View.GONE);
        llrv.setVisibility(View.VISIBLE);
        headerTabLayout =  findViewById(R.id.headerTablayout);
        // The tab header starts hidden; in this activity only the leave-search paths in
        // onOptionsItemSelected show it again.
        headerTabLayout.setVisibility(View.GONE);
        //Tab
        tabLayout =  findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText("All Members"));
        tabLayout.addTab(tabLayout.newTab().setText("Block Members"));
        // Tab 0 must stay All Members and tab 1 Block Members, because MemberTabListener maps
        // those positions to "all" and "block".
        tabLayout.setOnTabSelectedListener(new MemberTabListener(this));

        //recyclerview
        rv_manageMember = findViewById(R.id.rv_manageMember);
        rv_manageMember.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL,
                false);
        rv_manageMember.setLayoutManager(manager);

 //Load dashboard first
        loadDashboard(currentTab);

        // A search is started by the keyboard action handled in SearchEditorActionListener, and
        // the cross icon is wired to ClearSearchClickListener.
        etsearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        iv_cross.setOnClickListener(new ClearSearchClickListener(this));
    }

    /**
     * Fetches one page for paging and, unlike filterMembers, leaves memberList, currentTab and
     * currentPage untouched, so callers must track the page themselves. Example: filter "ravi
     * kumar" with page 3 requests search_master.php?type=member&keyword=ravi%20kumar&page=3 plus
     * libid and org_id.
     */
    void loadMembers(String filter, int page) {
        Request<JSONArray> request;

        String url;
        // The comparison ignores case, so a search for the word "all" or "block" opens that list
        // instead of searching.
        if (filter.equalsIgnoreCase("all")) {
            url = baseUrl + "/api/view_master.php?type=member" + "&page=" + page + "&libid=" + curSession + "&org_id=" + selectedOrgId;
        } else if (filter.equalsIgnoreCase("block")) {
            url = baseUrl + "/api/view_master.php?type=block_member" + "&page=" + page + "&libid=" + curSession + "&org_id=" + selectedOrgId;
        } else {
            // Only the keyword is encoded; curSession and selectedOrgId go into the query exactly
            // as stored.
            url = baseUrl + "/api/search_master.php?type=member&keyword=" + Uri.encode(filter) + "&page=" + page + "&libid=" + curSession + "&org_id=" + selectedOrgId;
        }
        request = new JsonArrayRequest(url,
                new MemberListResponseListener(this),
                new MemberListErrorListener(this));
        // MemberRetryPolicy, built with this activity, supplies the timeout and retry behaviour
        // Volley uses for this request.
        RetryPolicy policy = new MemberRetryPolicy(this);
        request.setRetryPolicy(policy);
        // A new request queue is created for each call.
        Volley.newRequestQueue(this).add(request);
    }

    ////////////////Block Member
    void blockMember(final String logid) {
        // Posts the member id to delete_master.php with type=block_member. MemberByIdRequest
        // carries logid, and the block response and error listeners take the reply.
        pDialog = new ProgressDialog(this);
        pDialog.setTitle("Blocking...");
        pDialog.show();

        Request<String> blockRequest = new MemberByIdRequest(this,
                Request.Method.POST,
                baseUrl + "/api/delete_master.php?type=block_member",
                new BlockMemberResponseListener(this),
                new BlockMemberErrorListener(this),
                logid);
        Volley.newRequestQueue(this).add(blockRequest);
    }

    //Delete
    final void deleteMember(final String id) {

        // Same shape as blockMember, but with type=member, DeleteMemberRequest, and the general
        // MemberErrorListener for failures.
        pDialog = new ProgressDialog(this);
        pDialog.setTitle("Deleting...");
        pDialog.show();
        Request<String> deleteReq = new DeleteMemberRequest(this, Request.Method.POST,
                baseUrl + "/api/delete_master.php?type=member",
                new DeleteMemberResponseListener(this),
                new MemberErrorListener(this),
                id);
        Volley.newRequestQueue(this).add(deleteReq);
    }

    //Unblock
    final void unblockMember(final String logid) {
        // Posts to type=member_unblock. On success UnblockResponseListener reloads the dashboard
        // with the block filter, and both unblock listeners dismiss this dialog.
        pDialog = new ProgressDialog(this);
        pDialog.setTitle("Unblocking...");
        pDialog.show();
        Request<String> unblockRequest = new MemberUnblockRequest(this,
                Request.Method.POST,
                baseUrl + "/api/delete_master.php?type=member_unblock",
                new UnblockResponseListener(this),
                new UnblockErrorListener(this),
                logid);
        Volley.newRequestQueue(this).add(unblockRequest);
    }

    ///////Load Dashboard
    final void loadDashboard(String filter) {
        // Shows the spinner and hides the list while the reply is pending. The dashboard call is a
        // POST with libid and org_id in the query string, and filter is handed to
        // MemberCountResponseListener along with the reply.
        progressBar.setVisibility(View.VISIBLE);
        llrv.setVisibility(View.GONE);
        Request<String> request = new MemberListRequest(this,
                Request.Method.POST,
                baseUrl + "/api/view_master.php?type=dashboard" + "&libid=" + curSession + "&org_id=" + selectedOrgId,
                new MemberCountResponseListener(this, filter),
                new MemberCountErrorListener(this));
        Volley.newRequestQueue(this).add(request);
    }

    //////
    final void filterMembers(String filterString) {
        // Starts a fresh list, so the spinner shows and both the list and the not-found text hide
        // while page 1 loads.
        progressBar.setVisibility(View.VISIBLE);
        llrv.setVisibility(View.GONE);
        tv_notfound.setVisibility(View.GONE);
        // A new empty list replaces the old one, dropping rows from the previous filter before the
        // first page arrives.
        memberList = new ArrayList<Member>();
        // Paging continues from page 1 of this filter.
        currentTab = filterString;
        currentPage = 1;
        Request<JSONArray> request;
        String url;
        // Uses the same three-way URL choice as loadMembers with the page fixed at 1, but with its
        // own response, error and retry classes.
        if (filterString.equalsIgnoreCase("all")) {

            url = baseUrl + "/api/view_master.php?type=member" + "&page=" + 1 + "&libid=" + curSession + "&org_id=" + selectedOrgId;

        } else if (filterString.equalsIgnoreCase("block")) {

            url = baseUrl + "/api/view_master.php?type=block_member" + "&page=" + 1 + "&libid=" + curSession + "&org_id=" + selectedOrgId;

        } else { //search
            url = baseUrl + "/api/search_master.php?type=member&keyword=" + Uri.encode(filterString) + "&page=" + 1 + "&libid=" + curSession + "&org_id=" + selectedOrgId;
        }
        request = new JsonArrayRequest(url,
                new MemberFilterResponseListener(this),
                new MemberFilterErrorListener(this));
        RetryPolicy policy = new MemberListRetryPolicy(this);
        request.setRetryPolicy(policy);
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    public void onAction(String logId, String name) {
        // The name string carries the requested action, tested with case-sensitive substring
        // checks. "Ravi block" opens the block dialog for 'Ravi'. "Ravi unblock" fails the first
        // test because " block" needs a space before the b, so it opens the unblock dialog. Any
        // other text opens delete with the name as given; replace strips every occurrence of the
        // marker.
        if (name.contains(" block")) {

            // setCancelable(false) stops back presses and outside taps from closing these dialogs,
            // so only Yes or No ends them, and the dialog closes after either button.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Confirm?");
            builder.setMessage("Do you want to Block '" + name.replace(" block", "") + "' ?")
                    .setPositiveButton("Yes", new BlockConfirmListener(this, logId))
                    .setNegativeButton(android.R.string.no, new NoOpDialogClickListener(this))
                    .setCancelable(false)
                    .show();
        } else if (name.contains(" unblock")) {

            AlertDialog.Builder unblockMemberDialog = new AlertDialog.Builder(this);
            unblockMemberDialog.setTitle("Confirm?");
            unblockMemberDialog.setMessage("Do you want to Unblock '" + name.replace(" unblock", "") + "' ?")
                    .setPositiveButton("Yes", new UnblockConfirmListener(this, logId))
                    .setNegativeButton(android.R.string.no, new UnblockCancelListener(this))
                    .setCancelable(false)
                    .show();

        } else {
            AlertDialog.Builder deleteMemberDialog = new AlertDialog.Builder(this);
            deleteMemberDialog.setTitle("Confirm?");
            deleteMemberDialog.setMessage("Do you want to Delete " + name + " ?")
                    .setPositiveButton("Yes", new DeleteConfirmListener(this, logId))
                    .setNegativeButton(android.R.string.no, new DeleteCancelListener(this))
                    .setCancelable(false)
                    .show();
        }

    }

    ////OnBack
    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and finishes this screen, rather than returning to the
        // screen below it.
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }

     ////OnCreateOptionsmenu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        itemSearch =  menu.findItem(R.id.menu_searchmember);
        itemSearchCancle =  menu.findItem(R.id.menu_cancleSearch);
        itemAddMember =  menu.findItem(R.id.menu_addMember);
        itemSearch.setVisible(true);
        itemSearchCancle.setVisible(false);
        // The check needs commas on both sides: ",view_member,add_member," shows Add, while
        // "add_member" alone or "view_member,add_member" does not. Otherwise the item keeps the
        // visibility set by the menu resource.
        if(userPermission.contains(",add_member,")){
            itemAddMember.setVisible(true);
        }
        return true;
    }
    /////Option Selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        switch (itemId) {

            case android.R.id.home:
                // The action bar title is the search-mode flag: Up while it reads "Search Member"
                // leaves search instead of navigating. In this branch Add is shown when the
                // permission string contains ",add_member,".
                if (getSupportActionBar().getTitle().toString().equalsIgnoreCase("Search Member")) {
                    etsearch.setText("");
                    getSupportActionBar().setTitle("Manage Member");
                    itemSearch.setVisible(true);
                    itemSearchCancle.setVisible(false);
                    if (userPermission.contains(",add_member,")) {
                        itemAddMember.setVisible(true);
                    }
                    rlsearch.setVisibility(View.GONE);
                    filterMembers("all");
                    tabLayout.getTabAt(0).select();
                    headerTabLayout.setVisibility(View.VISIBLE);

                } else {
                    NavUtils.navigateUpFromSameTask(this);
                }
                break;
            // Enters search mode. The title set here is what the home branch tests, and the list,
            // tabs and Add item hide while the search box shows.
            case R.id.menu_searchmember

                    :
                getSupportActionBar().setTitle("Search Member");

                itemSearch.setVisible(false);
                itemAddMember.setVisible(false);

                itemSearchCancle.setVisible(true);

                rlsearch.setVisibility(View.VISIBLE);
                llrv.setVisibility(View.GONE);
                headerTabLayout.setVisibility(View.GONE);
                break;
            // Leaves search: clears the box, restores the title and menu items, reloads the all
            // list and selects tab 0.
            case R.id.menu_cancleSearch

                    :
                etsearch.setText("");
                getSupportActionBar().setTitle("Manage Member");
                itemSearch.setVisible(true);
                itemSearchCancle.setVisible(false);
                if (userPermission.contains(",add_member,")) {
                    itemAddMember.setVisible(true);
                }
                rlsearch.setVisibility(View.GONE);
                filterMembers("all");
                tabLayout.getTabAt(0).select();
                // Like leaving search with Up, cancel shows the tab header again.
                headerTabLayout.setVisibility(View.VISIBLE);
                break;
            // An org id containing "all" gets a toast asking for a library instead of opening
            // AddMember, so adding needs a single library selected.
            case R.id.menu_addMember

                    :
                if (selectedOrgId.contains("all")) {
                    Toast.makeText(this, "Select a Library", Toast.LENGTH_SHORT).show();
                } else {
                    Intent saddMember = new Intent(getBaseContext(), AddMember.class);
                    startActivity(saddMember);
                }

                break;
        }
        // Returns true for every item, including ids not handled above.
        return true;
    }

}
