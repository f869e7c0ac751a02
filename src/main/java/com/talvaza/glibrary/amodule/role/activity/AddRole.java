/*
 * Screen for creating a role or editing an existing one, chosen by whether the launching Intent
 * carries a Role under roledata. The appSession preferences supply the base URL, library id and
 * user id for every request. The permission tree is fetched and shown through HeadPermAdapter,
 * which reports check changes to onHeadChanged, which updates selectedPermissions. On submit,
 * SubmitRoleClickListener turns that list into permissionString and calls submitRole, whose POST
 * reply goes to AddRoleResponseListener or AddRoleErrorListener.
 */
package com.talvaza.glibrary.amodule.role.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.ChildPermission;
import app.permission.HeadPermAdapter;
import app.permission.HeadPermission;
import app.permission.SubPermission;
import app.role.manage.Role;
import app.volley.Volley;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddRole extends AppCompatActivity implements HeadPermAdapter.HeadCallback {

    String userId, userPermissions, baseUrl, libSubsId;
    ProgressBar progressBar;
    RecyclerView permissionList;
    HeadPermAdapter permissionAdapter;
    List<HeadPermission> parentPermissions;
    List<SubPermission> childPermissions;
    List<ChildPermission> subChildPermissions;
    LinearLayout mainLayout;
    EditText roleNameInput;
    Button submitButton;

    ProgressDialog progressDialog;
    /**
     * action becomes "add" or "update" in onCreate; roleId stays empty unless fillRoleForm copies
     * it from the edited role.
     */
    String action = "", roleName, roleId = "",permissionString="";
    Role roleData;

    /**
     * Permission ids as toggled in the list; may hold repeats, which SubmitRoleClickListener
     * removes before sending.
     */
    List<String> selectedPermissions;

    @Override
    public void onBackPressed() {
        Intent manageIntent = new Intent(AddRole.this, MainActivity.class);
        startActivity(manageIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_add_role);

        SharedPreferences preferences = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = preferences.getString("userBaseUrl", "");
        userPermissions = preferences.getString("userPermission", "");
        libSubsId = preferences.getString("libSubsID", "");
        userId = preferences.getString("userId", "");

        selectedPermissions = new ArrayList<>();

        progressBar = findViewById(R.id.pbar);
        roleNameInput = findViewById(R.id.et_role);
        mainLayout = findViewById(R.id.mainll);
        permissionList = findViewById(R.id.rv_permission);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        permissionList.setLayoutManager(layoutManager);

        submitButton = findViewById(R.id.btn_submit);

        // Edit mode passes the role's code to loadPermissions, which hands it to the permission
        // adapter with the tree; add mode passes an empty code.
        if (getIntent().getSerializableExtra("roledata") != null) {
            roleData = (Role) getIntent().getSerializableExtra("roledata");
            getSupportActionBar().setTitle("Edit Role");
            submitButton.setText("Update");
            action = "update";
            if (roleData != null) {
                fillRoleForm();
                loadPermissions(roleData.getRoleCode());
            }
        } else {
            getSupportActionBar().setTitle("Add Role");
            submitButton.setText("Submit");
            action = "add";
            loadPermissions("");
        }

        submitButton.setOnClickListener(new SubmitRoleClickListener(this));
    }

    /**
     * Builds the role.php POST: any action other than "add" (ignoring case) sends type=edit with
     * the stored roleId. The permission value is "(," followed by permissionString, e.g. ids 3 and
     * 7 give "(,3,7,". The dialog shown here is dismissed by whichever listener answers.
     */
    void submitRole(String action) {
        progressDialog = new ProgressDialog(AddRole.this);
        progressDialog.setTitle("Please Wait");
        progressDialog.show();

        //API End Point
        Uri.Builder uriBuilder = Uri.parse(this.baseUrl + "/api/role.php").buildUpon();
        if (action.equalsIgnoreCase("add")) {
            uriBuilder.appendQueryParameter("type", "add");
        } else {
            uriBuilder.appendQueryParameter("type", "edit");
            uriBuilder.appendQueryParameter("id", roleId);
        }
        uriBuilder.appendQueryParameter("name", roleName);
        uriBuilder.appendQueryParameter("permission", "(," + permissionString);
        uriBuilder.appendQueryParameter("libid", libSubsId);
        uriBuilder.appendQueryParameter("log_by", userId);

        String mUrl = uriBuilder.build().toString();

        // Any space still present in the built URL string becomes %20 before the request is
        // queued.
        AddRoleRequest stringRequest = new AddRoleRequest(this, Request.Method.POST, mUrl.replaceAll(" ", "%20"), new AddRoleResponseListener(this), new AddRoleErrorListener(this));
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * parentPermissions is replaced by an empty list before the request, so the response listener
     * appends the tree into a fresh list on each call.
     */
    private void loadPermissions(String startRoleCode) {
        progressBar.setVisibility(View.VISIBLE);
        parentPermissions = new ArrayList<>();

        //API End Point
        Request<JSONArray> jsonArrayRequest = new JsonArrayRequest(baseUrl + "/api/permission.php?type=all&libid=" + libSubsId, new PermissionsResponseListener(this, startRoleCode), new PermissionsErrorListener(this));
        // This policy returns a 500000 ms timeout (over eight minutes) and rethrows on retry, so a
        // slow reply is waited for once and never resent.
        jsonArrayRequest.setRetryPolicy(new LongTimeoutRetryPolicy(this));
        Volley.newRequestQueue(this).add(jsonArrayRequest);
    }

    /**
     * Copies the edited role's id for the edit request and shows its name with the cursor placed
     * after the last character.
     */
    private void fillRoleForm() {
        roleId = roleData.getRoleId();
        String roleNameData = roleData.getRoleName();
        roleNameInput.setText(roleNameData);
        roleNameInput.setSelection(roleNameInput.getText().length());
    }

    @Override
    public void onHeadChanged(String id, String newText, String selectedFlag) {
        //Handle Permission Selection
        if (selectedFlag.equals("1")) {
            selectedPermissions.add(id);
        } else if (selectedFlag.equals("0")) {
            selectedPermissions.remove(id);
        }
    }
}
