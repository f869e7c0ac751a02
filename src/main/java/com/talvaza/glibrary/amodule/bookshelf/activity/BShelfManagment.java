/*
 * Lists the library's shelves, lets the user switch between two filters, deletes a shelf after a
 * confirmation, and opens the add form when the session permissions allow it. loadShelves resets
 * the shelves list, shows a progress dialog and sends a GET. ShelfListResponseListener fills the
 * list and sets a new ShelfAdapter, which reports back through onAssign. The helper listeners
 * reach into the package-private fields here. Each request path stores its dialog in the single
 * progressDialog field, and the matching listener later dismisses it.
 */
package com.talvaza.glibrary.amodule.bookshelf.activity;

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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bookshelf.assign.Shelf;
import app.bookshelf.assign.ShelfAdapter;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class BShelfManagment extends AppCompatActivity implements ShelfAdapter.OnAssignListener{

    RadioGroup filterGroup;
    RadioButton assignedButton,unassignedButton;
    LinearLayout mainLayout;
    RecyclerView shelfList;
    ShelfAdapter adapter;

    List<Shelf> shelves;

    /**
     * Holds "ass" until FilterChangeListener switches it; any other value makes loadShelves use
     * the recent-added query.
     */
    String filterType = "ass";


    ProgressDialog progressDialog;

    String baseUrl,permission,selectedOrgId,libSubsId,userId;


    /**
     * Sends a POST naming the shelf to delete; DeleteResponseListener reloads the list with the
     * current filter when the delete succeeds.
     */
    void deleteShelf(String shelfId) {

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Deleting...");
        progressDialog.show();

        DeleteShelfRequest stringRequest = new DeleteShelfRequest(this,Request.Method.POST,
                baseUrl+"/api/delete_master.php?type=shelf",
                new DeleteResponseListener(this),
                new DeleteErrorListener(this),
                shelfId);

        Volley.newRequestQueue(this).add(stringRequest);
    }



    /**
     * The list is made visible again here because ShelfListErrorListener hides it after a failed
     * load.
     */
    final void loadShelves(String filterType){
        shelfList.setVisibility(View.VISIBLE);

        // A fresh list is needed before each request because ShelfListResponseListener appends to
        // it; reusing the old one would show every shelf twice after a reload.
        shelves = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        String url;
        // "ass" adds the org id from the session; any other filter drops it and adds the
        // recent_added flag instead.
        if(filterType.equalsIgnoreCase("ass")) {
            url = baseUrl+"/api/view_master.php?type=shelf"+"&libid="+libSubsId + "&org_id=" + this.selectedOrgId;
        }else {
            url = baseUrl+"/api/view_master.php?type=shelf"+"&libid="+libSubsId + "&recent_added";
        }

        JsonArrayRequest stringRequest = new JsonArrayRequest(url,
                new ShelfListResponseListener(this),
                new ShelfListErrorListener(this));
        // Uses the same 500000 ms timeout with one retry as the add form.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                500000,
                1,
                1.0f));

        Volley.newRequestQueue(this).add(stringRequest);
    }


    @Override
    public void onAssign(String shelfId, String shelfName) {

        // Two empty strings from the adapter ask only for a reload; any other pair starts a delete
        // confirmation.
        if(shelfId.equals("")&&shelfName.equals("")){
            loadShelves(filterType);
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(BShelfManagment.this);
            builder.setTitle("Confirm?");
            builder.setMessage("Do you want to Delete \'" + shelfName + "\' ?");

            builder.setPositiveButton("Yes", new ConfirmDeleteListener(this,shelfId));
            builder.setNegativeButton(android.R.string.no, new CancelDeleteListener(this));
            // Not cancelable, so the dialog closes only through Yes or No, not through the back
            // key or a tap outside.
            builder.setCancelable(false);
            builder.show();
        }

    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_bshelf_manage);
        getSupportActionBar().setTitle("Manage Shelf");

        SharedPreferences sharedPreferences = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = sharedPreferences.getString("userBaseUrl", "");
        permission = sharedPreferences.getString("userPermission", "");
        libSubsId = sharedPreferences.getString("libSubsID", "");
        selectedOrgId = sharedPreferences.getString("selectedorgId", "");
        userId = sharedPreferences.getString("userId","");

        filterGroup = findViewById(R.id.rg_asstype);
        assignedButton = findViewById(R.id.rb_ass);
        unassignedButton = findViewById(R.id.rb_unass);
        mainLayout = findViewById(R.id.mainll);
        shelfList = findViewById(R.id.rv_manageshelf);
        shelfList.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        shelfList.setLayoutManager(mLayoutManager);


        filterGroup.setOnCheckedChangeListener(new FilterChangeListener(this));
        loadShelves(filterType);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The commas are part of the match. With "view,add_shelf,edit" the add item appears, but
        // "add_shelf,edit" has no leading comma, so the item stays hidden.
        if(permission.contains(",add_shelf,"))
            menuInflater.inflate(R.menu.menu_add_item, menu);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_addItem:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                // The add form opens after a 1000 ms delay on this thread's looper;
                // OpenAddShelfRunnable closes the dialog shown here.
                new Handler().postDelayed(new OpenAddShelfRunnable(this), 1000L);
                return true;

            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;

            // Returning true for every other item marks it as handled too.
            default:
                return true;
        }
    }
}
