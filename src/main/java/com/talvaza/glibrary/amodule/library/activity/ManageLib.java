/*
 * Activity that lists the organizations the session user can manage and gates adding another one.
 * onCreate reads the "appSession" preferences, sets up a vertical list and lets OrganizationLoader
 * fill it asynchronously in "manage" mode. The add menu item computes the remaining allowance,
 * checks the permission, shows a progress dialog and posts ManageLimitRunnable one second later,
 * which reads limitCount to decide what opens next.
 */
package com.talvaza.glibrary.amodule.library.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

public class ManageLib extends AppCompatActivity {

    ProgressDialog progressDialog;

    String userId, userPermission, libCount;
    String selectedOrgId, userBaseUrl, librarySubsId;
    /**
     * Remaining allowance as text, read by ManageLimitRunnable; it starts at "0" and keeps its
     * last value whenever the add action cannot recompute it.
     */
    String limitCount = "0";

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_manage_gym);

        getSupportActionBar().setTitle("Manage Library");


        SharedPreferences sharedPref = this.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        userBaseUrl = sharedPref.getString("userBaseUrl", "");
        userPermission = sharedPref.getString("userPermission", "");
        librarySubsId = sharedPref.getString("librarySubsID", "");
        userId = sharedPref.getString("userId", "");
        selectedOrgId = sharedPref.getString("selectedorgId", "");
        libCount = sharedPref.getString("libCount", "");


        ProgressBar progressBar = (ProgressBar) findViewById(R.id.pbar);

        recyclerView = (RecyclerView) findViewById(R.id.rv_manageGymRv);

        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        OrganizationLoader loader = new OrganizationLoader(ManageLib.this);
        // Empty filter and no error callback; the adapter is attached later by
        // OrganizationListListener when the response arrives.
        loader.loadOrganizations(progressBar, recyclerView, "manage", "", null);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_add_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                break;
            case R.id.menu_addItem:

                // Remaining organizations that may still be added
                if (libCount.matches("\\d+(?:\\.\\d+)?") && recyclerView.getAdapter() != null) {
                    // Example: libCount "5" with three organizations returned gives four rows,
                    // because OrganizationListListener prepends an "All Library" row when more
                    // than one arrives, so limitCount becomes "1".
                    int lc = Integer.parseInt(libCount);
                    int total = recyclerView.getAdapter().getItemCount();
                    limitCount = String.valueOf(lc - total);
                }

                // The permission string is matched with a comma on each side, so add_org_details
                // is found only when it is stored comma-delimited with commas at both ends.
                if (userPermission.contains(",add_org_details,")) {
                    progressDialog = new ProgressDialog(ManageLib.this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();

                    Handler handler = new Handler();
                    // The runnable dismisses progressDialog, so the dialog must be assigned before
                    // posting; the delay keeps it visible for one second.
                    handler.postDelayed(new ManageLimitRunnable(ManageLib.this), 1000);
                } else {
                    Toast.makeText(ManageLib.this, getString(R.string.perm_req), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;

        }
        return true;
    }

}
