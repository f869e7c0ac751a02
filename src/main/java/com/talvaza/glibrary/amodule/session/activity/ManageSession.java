/*
 * Shows the library's sessions from the server in a RecyclerView and lets the user delete them or
 * open AddSession. loadSessions builds a GET URL from the stored preferences and the current
 * filter, and the Volley listeners fill sessions and set the adapter. The adapter calls back into
 * onSessionAction, which leads through a confirmation dialog to deleteSession and, on success,
 * back to loadSessions. Helper classes in the package read and write this activity's
 * package-private fields directly, notably progressDialog, filter, sessions, libId and userId.
 */
package com.talvaza.glibrary.amodule.session.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.manage.Session;
import app.session.manage.SessionAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ManageSession extends AppCompatActivity implements SessionAdapter.OnSessionActionListener {

    RadioGroup filterGroup;
    RadioButton assignedButton, unassignedButton;
    LinearLayout mainLayout;
    RecyclerView sessionList;
    List<Session> sessions;
    SessionAdapter adapter;
    /**
     * Each load, delete and add-menu action replaces this field, and the listeners dismiss
     * whichever dialog is stored here when their callback runs.
     */
    ProgressDialog progressDialog;
    String baseUrl, permission, libId, orgId, userId;
    /**
     * Starts as "ass" and is overwritten by FilterChangeListener; reloads after a delete or an
     * adapter refresh reuse it, so the list stays on the chosen view.
     */
    String filter="ass";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_manage_session);
        getSupportActionBar().setTitle("Manage Session");

        //---get application session---//
        SharedPreferences getUserPref = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        // Missing keys fall back to empty strings, so without userBaseUrl every request URL starts
        // with "/api/".
        baseUrl = getUserPref.getString("userBaseUrl", "");
        permission = getUserPref.getString("userPermission", "");
        libId = getUserPref.getString("libSubsID", "");
        orgId = getUserPref.getString("selectedorgId", "");
        userId = getUserPref.getString("userId", "");
        //-----------------------------//

        //---Referance----//
        filterGroup = findViewById(R.id.rg_asstype);
        assignedButton = findViewById(R.id.rb_ass);
        unassignedButton = findViewById(R.id.rb_unass);
        mainLayout = findViewById(R.id.mainll);
        sessionList = findViewById(R.id.rv_session);
        sessionList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        sessionList.setLayoutManager(layoutManager);
        //--------------//

        //-- Radio Button Change listener --//
        filterGroup.setOnCheckedChangeListener(new FilterChangeListener(this));

        //-- Get Load Sessions--//
        loadSessions(filter);
    }

    /**
     * The sessions list is replaced before each request because SessionLoadResponseListener
     * appends to it; that listener then sets a new adapter, while SessionLoadErrorListener hides
     * the list instead.
     */
    final void loadSessions(String filterVal) {
        // Made visible again because an earlier failed load hides it.
        sessionList.setVisibility(View.VISIBLE);
        //-- Initialize a new Session list --//
        sessions = new ArrayList<>();

        //-- display progress dialog --//
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        //-- SessionDefault URL send request --//
        String LoadSessionUrl;

        //- setting the parameter in a URL according to the filter -//
        if (filterVal.equalsIgnoreCase("ass")) {
            // Any filterVal other than "ass" (case ignored) takes the else branch. For example,
            // libId 12 and orgId 3 give a URL ending "type=session&libid=12&org_id=3".
            LoadSessionUrl = baseUrl + "/api/view_master.php?type=session" + "&libid=" + libId + "&org_id=" + orgId;
        } else {
            // orgId is not sent here, and recent_added goes out as a bare flag with no value.
            LoadSessionUrl = baseUrl + "/api/view_master.php?type=session" + "&libid=" + libId + "&recent_added";
        }

        //--- Initialize a new request ---//
        JsonArrayRequest arrReq = new JsonArrayRequest(
                LoadSessionUrl, new SessionLoadResponseListener(this), new SessionLoadErrorListener(this));

        //adding the request to volley
        Volley.newRequestQueue(this).add(arrReq);
    }

    @Override
    public void onSessionAction(String base, String startYear, String endYear) {
        // An empty base and startYear are taken as a request to refresh the list, not to delete.
        if (base.equals("") && startYear.equals("")) {
            loadSessions(filter);
        } else {
            // With startYear "2020" and endYear "2021" the message reads "Do you want to Delete
            // 2020-2021 Session ?". The dialog is not cancelable, so only Yes or No closes it.
            new AlertDialog.Builder(ManageSession.this)
                    .setTitle("Confirm?")
                    .setMessage("Do you want to Delete " + startYear + "-" + endYear + " Session ?")
                    .setPositiveButton("Yes", new DeleteConfirmListener(this, base))

                    .setNegativeButton(android.R.string.no, new DeleteCancelListener(this))

                    .setCancelable(false)
                    .show();

        }
    }

    /**
     * SessionDeleteRequest sends base as the "delete" field, together with libId and userId;
     * SessionDeleteResponseListener reloads the list on success.
     */
    void deleteSession(final String base) {
        //-- display progress dialog --//
        progressDialog = new ProgressDialog(ManageSession.this);
        progressDialog.setTitle("Deleting...");
        progressDialog.show();

        //-- session delete URL send request --//
        String delete_session = baseUrl + "/api/delete_master.php?type=session";

        //--- Initialize a new request ---//
        SessionDeleteRequest srq = new SessionDeleteRequest(
                this, Request.Method.POST, delete_session, new SessionDeleteResponseListener(this), new SessionDeleteErrorListener(this),
                base);

        //adding the request to volley
        Volley.newRequestQueue(this).add(srq);
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and finishes this screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    //--- Create menu add ---//
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        //--- add menu resource file ---//
        if (permission.contains(",add_session,")) {
            inflater.inflate(R.menu.menu_add_item, menu);
        }
        // Returning true shows the menu even when nothing was inflated.
        return true;
    }

    //--- Create set menu item click listener  ---//
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
            case R.id.menu_addItem:
                //-- display progress dialog --//
                progressDialog = new ProgressDialog(ManageSession.this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                // The Handler is created on the UI thread, so AddSessionNavigator runs there one
                // second later and dismisses this dialog before starting AddSession.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new AddSessionNavigator(this), 1000);
                return true;
            // Every other item is also reported as handled.
            default:
                return true;
        }
    }
}
