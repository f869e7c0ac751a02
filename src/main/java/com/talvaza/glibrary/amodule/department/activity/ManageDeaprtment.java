/*
 * Lists departments for the current library, filtered as assigned or recently added, and lets the
 * user delete one or open the add screen. Session values from "appSession" feed the request URLs
 * and POST bodies. loadDepartments fetches a JSON array that DepartmentListResponseListener
 * handles. Deletions pass through a confirmation dialog, deleteDepartment and
 * DeleteDepartmentResponseListener, which reloads with filterType. Each request replaces
 * progressDialog with a new dialog that the matching listener dismisses, and one lazily created
 * queue is shared and stopped in onDestroy.
 */
package com.talvaza.glibrary.amodule.department.activity;

import android.annotation.SuppressLint;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;

import app.department.adapter.Department;
import app.department.adapter.DepartmentAdapter;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ManageDeaprtment extends AppCompatActivity implements DepartmentAdapter.DepartmentSelectionListener {

    RecyclerView departmentList;
    String baseUrl, permission, libId, selectedOrgId, userId;
    ProgressDialog progressDialog;
    RequestQueue requestQueue;
    DepartmentAdapter departmentAdapter;
    RadioButton assignedRadio, unassignedRadio;
    /**
     * The current filter, "ass" or "unass". It starts as "ass" and is reused by reloads that
     * follow a delete.
     */
    String filterType = "ass";
    RadioGroup filterGroup;
    /**
     * Replaced by a new list on each loadDepartments call and filled by the response listener.
     */
    List<Department> departments;
    LinearLayout mainLayout;

    // Both values empty means the list should be reloaded; otherwise ask before deleting
    @Override
    public void onDepartmentSelected(String departmentId, String departmentName) {
        // Either value being non-empty is enough to show the prompt. The dialog cannot be
        // cancelled by back or an outside tap, so the user must pick Yes or No.
        if (!departmentId.equals("") || !departmentName.equals("")) {
            new AlertDialog.Builder(this)
                    .setTitle("Confirm?")
                    .setMessage("Do you want to Delete '" + departmentName + "' ?")
                    .setPositiveButton("Yes", new ConfirmDeleteListener(this, departmentId))
                    .setNegativeButton(android.R.string.no, new CancelClickListener(this))
                    .setCancelable(false)
                    .show();
        } else
            loadDepartments(filterType);
    }

    /**
     * gunName holds the id of the department to delete and is forwarded as the request's last
     * argument.
     */
    void deleteDepartment(String gunName) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Deleting...");
        progressDialog.show();
        String BaseUrl = baseUrl + "/api/delete_master.php?type=department";
        Request<String> stringRequest = new DeleteDepartmentRequest(this, Request.Method.POST, BaseUrl, new DeleteDepartmentResponseListener(this), new DeleteDepartmentErrorListener(this), gunName);
        // Same retry policy as the other requests: 500000 ms timeout, one retry, multiplier 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Back always starts MainActivity and finishes this screen, instead of popping to whatever
        // is below it on the stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_manage_department);
        getSupportActionBar().setTitle("Manage Department");

        mainLayout = findViewById(R.id.mainll);

        SharedPreferences preferences = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = preferences.getString("userBaseUrl", "");
        permission = preferences.getString("userPermission", "");
        libId = preferences.getString("libSubsID", "");
        selectedOrgId = preferences.getString("selectedorgId", "");
        userId = preferences.getString("userId", "");
        filterGroup = findViewById(R.id.rg_asstype);
        assignedRadio = findViewById(R.id.rb_ass);
        unassignedRadio = findViewById(R.id.rb_unass);

        departmentList = findViewById(R.id.rv_manageDepart);
        departmentList.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false);
        departmentList.setLayoutManager(linearLayoutManager);


        // Checking either radio afterwards sets filterType and reloads the list.
        filterGroup.setOnCheckedChangeListener(new AssignmentCheckedListener(this));

        // The first load uses the default filter "ass".
        loadDepartments(filterType);
    }

    final void loadDepartments(String type) {
        // A fresh list for every load, so the response listener never appends to rows from an
        // earlier load.
        departments = new ArrayList<>();
        // Makes the list visible again in case an earlier failed load hid it.
        departmentList.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        String url;
        // "ass" adds the selected organisation. For example, libId 7 and org 3 give
        // ...view_master.php?type=department&libid=7&org_id=3. Any other type, including "unass",
        // sends &recent_added with no value instead.
        if (type.equalsIgnoreCase("ass"))
            url = baseUrl + "/api/view_master.php?type=department" + "&libid=" + libId
                    + "&org_id=" + selectedOrgId;

        else
            url = baseUrl + "/api/view_master.php?type=department" + "&libid=" + libId
                    + "&recent_added";

        Request<JSONArray> jsonArrayRequest = new JsonArrayRequest(url, new DepartmentListResponseListener(this), new DepartmentListErrorListener(this));
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();

        // The add menu appears only when the permission string contains ",add_department," with a
        // comma on each side. For example, ",view,add_department," matches but a bare
        // "add_department" does not.
        if (permission.contains(",add_department,"))
            menuInflater.inflate(R.menu.menu_add_item, menu);

        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation goes to the parent activity declared for this screen.
                NavUtils.navigateUpFromSameTask(this);
                return true;

            case R.id.menu_addItem:
                // Shows a wait dialog and, 1000 ms later, runs OpenAddDepartmentTask on this
                // thread's looper; that task dismisses the dialog and opens the form.
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new OpenAddDepartmentTask(this), 1000);
                return true;
        }
        // Any other item is reported as handled as well.
        return true;
    }
}
