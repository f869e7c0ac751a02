package com.talvaza.glibrary.amodule.subject.activity;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.subject.list.Subject;
import app.subject.list.SubjectAdapter;

import app.volley.Volley;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists subjects with an assigned/unassigned filter. It deletes a subject after confirmation and
 * opens AddSubject from the menu.
 */
public class ManageSubject extends AppCompatActivity implements SubjectAdapter.OnGymSelectedListener {

    List<Subject> subjectList;
    RecyclerView recyclerView;
    LinearLayout mainLayout;
    RadioGroup filterGroup;
    RadioButton assignedRadio, unassignedRadio;
    SubjectAdapter adapter;
    ProgressDialog progressDialog;
    String baseUrl, permission, libId, userId, orgId;
    /**
     * Holds "ass" or "unass". It is reused for the reload after a delete or after an empty
     * selection.
     */
    String filterType = "ass";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_manage_subject);

        getSupportActionBar().setTitle("Manage Subject");

        mainLayout = (LinearLayout) findViewById(R.id.mainll);

        SharedPreferences sharedPref = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = sharedPref.getString("userBaseUrl", "");
        permission = sharedPref.getString("userPermission", "");
        libId = sharedPref.getString("libSubsID", "");
        orgId = sharedPref.getString("selectedorgId", "");
        userId = sharedPref.getString("userId", "");

        filterGroup = (RadioGroup) findViewById(R.id.rg_asstype);
        assignedRadio = (RadioButton) findViewById(R.id.rb_ass);
        unassignedRadio = (RadioButton) findViewById(R.id.rb_unass);

        recyclerView = (RecyclerView) findViewById(R.id.rv_manageSub);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        filterGroup.setOnCheckedChangeListener(new SubjectFilterListener(this));

        loadSubjects(filterType);
    }

    /**
     * Every call builds a new list and a new dialog, and the load listeners dismiss that dialog.
     * The list is made visible again because a failed load hides it.
     */
    final void loadSubjects(String type) {
        subjectList = new ArrayList<>();
        recyclerView.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(ManageSubject.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        String url;

        // Any type other than "ass" (case-insensitive) uses the "recent_added" query, which sends
        // no org_id.
        if (type.equalsIgnoreCase("ass"))
            url = baseUrl + "/api/view_master.php?type=libsubject" + "&libid=" + libId + "&org_id=" + orgId;
        else
            url = baseUrl + "/api/view_master.php?type=libsubject" + "&libid=" + libId + "&recent_added";
        JsonArrayRequest request = new JsonArrayRequest(url,
                new SubjectLoadListener(this),
                new SubjectLoadErrorListener(this)
        );

        Volley.newRequestQueue(ManageSubject.this).add(request);
    }

    @Override
    public void onSelected(String subId, String subName) {
        // An empty id together with an empty name means reload the current filter, not delete.
        if (subId.equals("") && subName.equals("")) {
            loadSubjects(filterType);
        } else {
            // The dialog can't be cancelled, so the user has to pick Yes or No. Only Yes sends the
            // delete.
            new AlertDialog.Builder(this)
                    .setTitle("Confirm?")
                    .setMessage("Do you want to Delete '" + subName + "' ?")
                    .setPositiveButton("Yes", new ConfirmDeleteListener(this, subId))
                    .setNegativeButton(android.R.string.no, new CancelDeleteListener(this))
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * The id goes in the POST body through DeleteSubjectRequest. A successful reply reloads the
     * list.
     */
    void deleteSubject(String id) {
        progressDialog = new ProgressDialog(ManageSubject.this);
        progressDialog.setTitle("Deleting...");
        progressDialog.show();
        DeleteSubjectRequest request = new DeleteSubjectRequest(this, Request.Method.POST, baseUrl + "/api/delete_master.php?type=subject", new DeleteSubjectResponseListener(this), new DeleteSubjectErrorListener(this), id);
        Volley.newRequestQueue(ManageSubject.this).add(request);
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and closes this screen, whatever screen started it.
        Intent returnIntent = new Intent(ManageSubject.this, MainActivity.class);
        startActivity(returnIntent);
        finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The check includes the surrounding commas, so an entry matches only when a comma sits on
        // each side of it.
        if (permission.contains(",add_subject,")) {
            inflater.inflate(R.menu.menu_add_item, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                androidx.core.app.NavUtils.navigateUpFromSameTask(this);
                return true;
            case R.id.menu_addItem:
                progressDialog = new ProgressDialog(ManageSubject.this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();

                Handler handler = new Handler();
                // The dialog shows for one second before AddSubject opens. ShowAddSubjectRunnable
                // dismisses it.
                handler.postDelayed(new ShowAddSubjectRunnable(this), 1000);
                return true;
        }
        // Every other item is also reported as handled.
        return true;
    }
}
