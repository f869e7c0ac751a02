/*
 * Lists the library's roles and lets the user delete one or open AddRole. loadRoles fetches the
 * list, and RoleListResponseListener fills roles and sets a new RoleAdapter, which calls
 * onRoleAction for a row. Confirming the dialog calls deleteRole, and a successful reply calls
 * loadRoles again. progressDialog is one shared field: loadRoles, deleteRole and the add menu each
 * replace it with a new dialog, and the listeners dismiss whatever it refers to when they run.
 */
package com.talvaza.glibrary.amodule.role.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.role.manage.Role;
import app.role.manage.RoleAdapter;
import app.volley.Volley;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ManageRole extends AppCompatActivity implements RoleAdapter.OnRoleActionListener {

    RecyclerView roleList;
    RoleAdapter roleAdapter;
    List<Role> roles;

    ProgressDialog progressDialog;
    LinearLayout mainLayout;

    String userId, userPermissions, baseUrl, libSubsId;

    @Override
    public void onBackPressed() {
        Intent manageIntent = new Intent(ManageRole.this, MainActivity.class);
        startActivity(manageIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_manage_role);
        getSupportActionBar().setTitle("Manage Role");

        SharedPreferences preferences = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = preferences.getString("userBaseUrl", "");
        userPermissions = preferences.getString("userPermission", "");
        libSubsId = preferences.getString("libSubsID", "");
        userId = preferences.getString("userId", "");

        mainLayout = findViewById(R.id.mainll);
        roleList = findViewById(R.id.rv_batch);
        roleList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        roleList.setLayoutManager(layoutManager);
        loadRoles();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi = getMenuInflater();
        // The add item appears only if the session permission string contains add_role wrapped in
        // commas, e.g. ",view_role,add_role," matches but "add_role," does not.
        if (userPermissions.contains(",add_role,")) {
            mi.inflate(R.menu.menu_add_item, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            androidx.core.app.NavUtils.navigateUpFromSameTask(this);
            return true;
        } else if (itemId == R.id.menu_addItem) {
            // The add screen opens after a one-second delay through OpenAddRoleTask, which
            // dismisses this dialog first.
            progressDialog = new ProgressDialog(ManageRole.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            Handler handler = new Handler();
            handler.postDelayed(new OpenAddRoleTask(this), 1000);
        }
        return true;
    }

    /**
     * POSTs type=delete for the given id with the library and user ids; the reply goes to
     * DeleteRoleResponseListener or DeleteRoleErrorListener, and both dismiss the dialog created
     * here.
     */
    void deleteRole(String roleId) {
        progressDialog = new ProgressDialog(ManageRole.this);
        progressDialog.setTitle("Deleting...");
        progressDialog.show();
        Uri.Builder uriBuilder = Uri.parse(baseUrl + "/api/role.php").buildUpon();
        uriBuilder.appendQueryParameter("type", "delete");
        uriBuilder.appendQueryParameter("id", roleId);
        uriBuilder.appendQueryParameter("libid", libSubsId);
        uriBuilder.appendQueryParameter("log_by", userId);

        String mUrl = uriBuilder.build().toString();

        DeleteRoleRequest stringRequest = new DeleteRoleRequest(this, Request.Method.POST, mUrl.replaceAll(" ", "%20"), new DeleteRoleResponseListener(this), new DeleteRoleErrorListener(this));
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Makes the list visible again, since the error listener hides it, and starts roles as a new
     * empty list that the response listener appends to, so each call is a full reload rather than
     * a merge.
     */
    final void loadRoles() {
        roleList.setVisibility(View.VISIBLE);
        roles = new ArrayList<>();
        //Show progress Dialog
        progressDialog = new ProgressDialog(ManageRole.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        //API End Point
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(baseUrl + "/api/role.php?type=view&libid=" + libSubsId, new RoleListResponseListener(this), new RoleListErrorListener(this));
        Volley.newRequestQueue(this).add(jsonArrayRequest);
    }

    @Override
    public void onRoleAction(String action, String roleIdKey) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setTitle("Confirm?");
        builder.setMessage("Do you want to Delete " + roleIdKey + " ?");
        builder.setPositiveButton("Yes", new DeleteRoleClickListener(this, action));

        // "no" button to cancel OP
        builder.setNegativeButton(android.R.string.no, new CancelDialogClickListener(this));

        builder.setCancelable(false);
        builder.show();
    }
}
