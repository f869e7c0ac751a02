/*
 * Lists book racks from the server and lets the user add or delete them. onCreate reads session
 * values and calls loadRacks, which starts a JsonArrayRequest whose RacksResponseListener rebuilds
 * the adapter. RackFilterListener switches filterType between "ass" and "unass" and reloads.
 * Adding goes through the menu to AddJalraFen via AddRackRunnable, and deleting goes from
 * onSelected through a confirmation dialog to deleteRack and DeleteRackRequest. Each of these
 * actions replaces the progressDialog field, and the listeners dismiss whichever dialog the field
 * holds when they run.
 */
package com.talvaza.glibrary.amodule.jalraFen.activity;

import android.app.ProgressDialog;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jalrafen.adapter.RackAdapter;
import app.jalrafen.adapter.RackItem;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class JalraFenManagment extends AppCompatActivity implements RackAdapter.RackSelectCallback {

    RadioGroup filterGroup;
    RadioButton assignedButton;
    RadioButton unassignedButton;
    RecyclerView recyclerView;
    LinearLayout mainLayout;
    List<RackItem> racks;
    RackAdapter adapter;

    String baseUrl, userPermission, libId,selectedOrgId, userId;
    ProgressDialog progressDialog;
    /**
     * Current list filter, read by the delete and refresh paths so a reload keeps the selected
     * filter; "ass" is the default at start.
     */
    String filterType = "ass";
    @Override
    public void onBackPressed() {
        // Back always returns to the dashboard by starting MainActivity and finishing this screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_jalrafen_manage);

        getSupportActionBar().setTitle("Manage Book Rack");

        //get Session Data
        SharedPreferences settings = getSharedPreferences("appSession", MODE_PRIVATE);
        baseUrl = settings.getString("userBaseUrl", "");
        userPermission = settings.getString("userPermission", "");
        libId = settings.getString("libSubsID", "");
        selectedOrgId = settings.getString("selectedorgId", "");
        userId = settings.getString("userId", "");

        filterGroup = findViewById(R.id.rg_asstype);
        assignedButton = findViewById(R.id.rb_ass);
        unassignedButton = findViewById(R.id.rb_unass);
        mainLayout = findViewById(R.id.mainll);
        recyclerView = findViewById(R.id.rv_manageRack);
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        filterGroup.setOnCheckedChangeListener(new RackFilterListener(this));

        loadRacks(filterType);
    }

    final void loadRacks(String filter) {
        recyclerView.setVisibility(View.VISIBLE);
        // A new list is made for each call, and RacksResponseListener appends to whichever list
        // this field holds when the reply arrives.
        racks = new ArrayList<>();
        progressDialog = new ProgressDialog(JalraFenManagment.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        String url;
        // Any filter other than "ass" takes the second URL, which sends "recent_added" instead of
        // the org id.
        if (filter.equalsIgnoreCase("ass")) {
            url = baseUrl + "/api/view_master.php?type=book_rack" + "&libid=" + libId +"&org_id=" + selectedOrgId;
        } else {
            url = baseUrl + "/api/view_master.php?type=book_rack" + "&libid=" + libId  + "&recent_added";//unass
        }

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new RacksResponseListener(this), new RacksErrorListener(this));

        // Volley retry policy of a 500000 ms timeout, one retry and a backoff multiplier of 1.0.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        Volley.newRequestQueue(this).add(jsonArrayRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        // The add item is shown only when the permission string holds add_rack between commas;
        // ",view,add_rack," matches, while "add_rack" alone does not.
        if (userPermission.contains(",add_rack,")) {
            inflater.inflate(R.menu.menu_add_item, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                androidx.core.app.NavUtils.navigateUpFromSameTask(this);
                return true;
            }
            case R.id.menu_addItem:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                // The add screen opens after a 1000 ms delay, and the dialog stays shown until
                // AddRackRunnable dismisses it.
                new Handler().postDelayed(new AddRackRunnable(this), 1000);
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onSelected(String id, String name) {
        // An empty id and name pair is taken as a request to reload; any other pair asks for
        // confirmation before deleting that rack.
        if (id.equals("") && name.equals("")) {
            loadRacks(filterType);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Confirm?");
            builder.setMessage("Do you want to Delete '" + name + "' ?");
            builder.setPositiveButton("Yes", new DeleteConfirmListener(this, id));

            builder.setNegativeButton(android.R.string.no, new DeleteCancelListener(this));

            // Not cancelable, so the dialog closes only through Yes or No.
            builder.setCancelable(false);
            builder.show();
        }
    }

    void deleteRack(String id) {
        progressDialog = new ProgressDialog(JalraFenManagment.this);
        progressDialog.setTitle("Deleting...");
        progressDialog.show();
        // The rack id travels in the request itself; libId and userId are read when Volley builds
        // the body.
        DeleteRackRequest stringRequest = new DeleteRackRequest(this, Request.Method.POST, baseUrl + "/api/delete_master.php?type=book_rack", new DeleteResponseListener(this), new DeleteErrorListener(this), id);
        Volley.newRequestQueue(this).add(stringRequest);
    }
}
