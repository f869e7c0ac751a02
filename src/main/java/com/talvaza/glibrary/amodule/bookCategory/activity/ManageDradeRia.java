/*
 * Lists the book categories for the current library and lets the user filter, add and delete them.
 * onCreate reads the session values and calls loadCategories, whose JsonArrayRequest is answered
 * by CategoriesResponseListener or CategoriesErrorListener. A delete runs from onItemAction
 * through a confirmation dialog and ConfirmDeleteListener to deleteCategory, and
 * DeleteResponseListener reloads the list on success. The helper classes reach into this
 * activity's package-visible fields. Each step replaces progressDialog with a new dialog, which
 * that step's listener later dismisses.
 */
package com.talvaza.glibrary.amodule.bookCategory.activity;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;

import app.draderia.adapter.DradeRiaAdapter;
import app.draderia.adapter.DradeRiaItem;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ManageDradeRia extends AppCompatActivity implements DradeRiaAdapter.OnItemActionListener {
    /**
     * Session values are loaded in onCreate and are empty strings when a preference is absent.
     * DeleteDradeRiaRequest reads libId and userId directly.
     */
    String orgId, libId, userId, baseUrl, permissions;
    RecyclerView recyclerView;
    RadioGroup filterGroup;
    RadioButton assignedRadio, unassignedRadio;
    /**
     * Starts as "ass" to match the initial load in onCreate. FilterChangeListener replaces it.
     */
    String filterType = "ass";
    /**
     * Replaced by a fresh list at the start of each load and filled by CategoriesResponseListener.
     */
    List<DradeRiaItem> categories;
    DradeRiaAdapter adapter;
    ProgressDialog progressDialog;
    LinearLayout mainLayout;

    /**
     * The argument is the category id from ConfirmDeleteListener, sent as the "delete" parameter.
     */
    void deleteCategory(String builtJSONArray) {
        progressDialog = new ProgressDialog(ManageDradeRia.this);
        progressDialog.setTitle("Deleting...");
        progressDialog.show();

        DeleteDradeRiaRequest bRequest = new DeleteDradeRiaRequest(ManageDradeRia.this, Request.Method.POST, baseUrl + "/api/delete_master.php?type=book_category",
                new DeleteResponseListener(ManageDradeRia.this),
                new DeleteErrorListener(ManageDradeRia.this),
                builtJSONArray);
        // Each call builds its own request queue, and none is kept in a field.
        RequestQueue queue = Volley.newRequestQueue(ManageDradeRia.this);
        queue.add(bRequest);
    }

    final void loadCategories(String filter) {
        recyclerView.setVisibility(View.VISIBLE);
        // A new list is made before the request so the response appends to an empty list instead
        // of the previous rows.
        categories = new ArrayList<>();
        progressDialog = new ProgressDialog(ManageDradeRia.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        String url;
        // Any filter other than "ass" (case ignored) asks for recent additions. With "unass", the
        // URL ends in "&libid=" plus libId and "&recent_added"; "ass" adds "&org_id=" plus orgId
        // instead.
        if (filter.equalsIgnoreCase("ass"))
            url = baseUrl + "/api/view_master.php?type=book_category" + "&libid=" + libId + "&org_id=" + orgId;
        else
            url = baseUrl + "/api/view_master.php?type=book_category" + "&libid=" + libId + "&recent_added";

        JsonArrayRequest request = new JsonArrayRequest(url, new CategoriesResponseListener(ManageDradeRia.this), new CategoriesErrorListener(ManageDradeRia.this));
        // The initial timeout is 500000 ms, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queue = Volley.newRequestQueue(ManageDradeRia.this);
        queue.add(request);
    }

    @Override
    public void onItemAction(String aliasId, String bookCategory) {
        // Both strings empty signals a reload rather than a delete. The list is then fetched with
        // the current filter and no dialog is shown.
        if (aliasId.equals("") && bookCategory.equals("")) {
            loadCategories(filterType);
            return;
        }

        AlertDialog.Builder deleteAlert=new AlertDialog.Builder(ManageDradeRia.this);
        deleteAlert.setTitle("Confirm?");
        deleteAlert.setMessage("Do you want to Delete '" + bookCategory + "' ?");
        deleteAlert.setPositiveButton("Yes", new ConfirmDeleteListener(ManageDradeRia.this,aliasId));
        deleteAlert.setNegativeButton(android.R.string.no, new CancelDeleteListener(ManageDradeRia.this));
        // The dialog is not cancelable, so only Yes or No closes it. Yes starts the delete for
        // aliasId.
        deleteAlert.setCancelable(false);
        deleteAlert.show();
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity and finishes this screen instead of returning through the back
        // stack.
        Intent i = new Intent(ManageDradeRia.this, MainActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_manage_draderia);
        getSupportActionBar().setTitle("Manage Book Cat.");

        mainLayout = findViewById(R.id.mainll);

        //get stored user data
        SharedPreferences shp = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = shp.getString("userBaseUrl", "");
        permissions = shp.getString("userPermission", "");
        libId = shp.getString("libSubsID", "");
        orgId = shp.getString("selectedorgId", "");
        userId = shp.getString("userId", "");

        //get reference of the views
        filterGroup = findViewById(R.id.rg_asstype);
        assignedRadio = findViewById(R.id.rb_ass);
        unassignedRadio = findViewById(R.id.rb_unass);

        recyclerView = findViewById(R.id.rv_manageDradeRia);
        recyclerView.setNestedScrollingEnabled(false);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        //assignment filter change listener
        filterGroup.setOnCheckedChangeListener(new FilterChangeListener(ManageDradeRia.this));

        //making request
        loadCategories(filterType);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        //get permissions
        if (permissions.contains(",add_book_cate,")) {
            inflater.inflate(R.menu.menu_add_item, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation goes to the parent activity declared for this activity.
                androidx.core.app.NavUtils.navigateUpFromSameTask(ManageDradeRia.this);
                return true;
            case R.id.menu_addItem:
                progressDialog = new ProgressDialog(ManageDradeRia.this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                // The progress dialog stays up for a fixed 1000 ms before the form opens.
                // OpenAddDradeRiaRunnable dismisses it.
                new Handler().postDelayed(new OpenAddDradeRiaRunnable(ManageDradeRia.this), 1000);
                return true;
            default:
                return true;
        }
    }
}
