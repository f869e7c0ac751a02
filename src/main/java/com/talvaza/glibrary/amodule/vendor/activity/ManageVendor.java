/*
 * Activity that lists vendors and lets the user delete them or open AddVendor. loadVendors fetches
 * a JSON array whose query depends on filter, which OnFilterChangedListener switches from the
 * radio group. VendorListSuccessListener fills the fresh vendorList and installs a VendorAdapter
 * that calls back into onSelected. onSelected either reloads the list or asks to confirm a delete,
 * after which ConfirmDeleteListener calls deleteVendor. Each loader stores a new progressDialog in
 * the shared field, and the listeners dismiss it through that field.
 */
package com.talvaza.glibrary.amodule.vendor.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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

import app.vendor.Vendor;
import app.vendor.VendorAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import app.volley.Volley;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ManageVendor extends AppCompatActivity implements VendorAdapter.SelectionCallback {
    RecyclerView recyclerView;
    RadioGroup filterGroup;
    RadioButton assignedButton;
    RadioButton unassignedButton;
    VendorAdapter adapter;
    LinearLayout rootLayout;
    List<Vendor> vendorList;
    ProgressDialog progressDialog;
    String baseUrl;
    String libId;
    String orgId;
    String userId;
    /**
     * Starts as "ass", matching rb_ass, so the first load from onCreate uses the org_id query.
     */
    String filter = "ass";
    String userPermission;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_manage_vendor);
        getSupportActionBar().setTitle("Manage Vendor");

        rootLayout = findViewById(R.id.mainll);
        // get stored prefs values
        SharedPreferences prefs = getSharedPreferences("appSession", MODE_PRIVATE);
        baseUrl = prefs.getString("userBaseUrl", "");
        userPermission = prefs.getString("userPermission", "");
        libId = prefs.getString("libSubsID", "");
        orgId = prefs.getString("selectedorgId", "");
        userId = prefs.getString("userId", "");

        filterGroup = findViewById(R.id.rg_asstype);
        assignedButton = findViewById(R.id.rb_ass);
        unassignedButton = findViewById(R.id.rb_unass);

        recyclerView = findViewById(R.id.rv_managevendor);
        recyclerView.setNestedScrollingEnabled(false);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        filterGroup.setOnCheckedChangeListener(new OnFilterChangedListener(this));
        // This first load runs before any radio change; OnFilterChangedListener triggers the later
        // ones.
        loadVendors(filter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        // The match needs commas on both sides: ",view,add_vendor," passes, but "view,add_vendor"
        // does not, and then no add item appears.
        if (userPermission.contains(",add_vendor,")) {
            inflater.inflate(R.menu.menu_add, menu);
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home: {

                NavUtils.navigateUpFromSameTask(this);
                return true;
            }
            case R.id.menu_adduser: {
                // The dialog stays up for the one-second delay, after which AddVendorNavigator
                // dismisses it and opens AddVendor.
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                new Handler().postDelayed(new AddVendorNavigator(this),1000);
                return true;
            }
        }
        // Items not matched above are also reported as handled.
        return true;
    }
    final void loadVendors(String filter) {
        //create ArrayList object
        vendorList = new ArrayList<>();
        // Made visible again because VendorListErrorListener hides the list when a fetch fails.
        recyclerView.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        String url ;
        // With libId "7" and orgId "3", "ass" gives baseUrl +
        // "/api/view_master.php?type=vendor&libid=7&org_id=3". Any other filter drops org_id and
        // adds the bare flag "&recent_added".
        if (filter.equalsIgnoreCase("ass")) {
            url = baseUrl + "/api/view_master.php?type=vendor" + "&libid=" + libId + "&org_id=" + orgId;
        } else {
            url = baseUrl + "/api/view_master.php?type=vendor" + "&libid=" + libId + "&recent_added";
        }
        JsonArrayRequest request = new JsonArrayRequest(url, new  VendorListSuccessListener(this), new VendorListErrorListener(this));
        // Adding request to request queue
        Volley.newRequestQueue(this).add(request);
    }
@Override
public void onSelected(String id, String name)  {

    // An empty id together with an empty name reloads the list with the current filter; anything
    // else asks to confirm deleting that id.
    if (id.equals("")&& name.equals("")) {
        loadVendors(filter);
    } else {
        DialogInterface.OnClickListener dialogClickListener = new ConfirmDeleteListener(this, id);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // With setCancelable(false), the back key or a tap outside cannot dismiss the dialog; only
        // Yes or No close it.
        builder.setTitle("Confirm?").setMessage("Do you want to Delete '"+name+"' ?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton(android.R.string.no, new CancelDeleteListener(this)).setCancelable(false).show();
    }
}
    void deleteVendor(String id) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Deleting...");
        progressDialog.show();
        String url = baseUrl + "/api/delete_master.php?type=vendor";
        // VendorDeleteRequest receives the id, and the reply goes to VendorDeleteListener or
        // VendorErrorListener.
        StringRequest request = new VendorDeleteRequest(this, Request.Method.POST, url,
                new VendorDeleteListener(this),
                new VendorErrorListener(this), id);

        request.setRetryPolicy(new ManageVendorRetryPolicy(this));

        // Adding request to request queue
        Volley.newRequestQueue(this).add(request);
    }
    @Override
    public void onBackPressed() {
        // Back goes to MainActivity and finishes this screen, instead of returning to whatever
        // screen was below it.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
