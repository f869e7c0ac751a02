/*
 * Screen for adding a new department or editing an existing one. onCreate reads session values
 * from "appSession" and picks the mode from whether a "departData" Department extra was passed.
 * SubmitClickListener puts the trimmed name into departmentName and then calls submitDepartment.
 * That method posts an AddDepartmentRequest, whose getParams reads action, departmentId,
 * departmentName, libSubsId and userId from this activity. The response and error listeners
 * dismiss progressDialog, so submitDepartment must create it before queuing.
 */
package com.talvaza.glibrary.amodule.department.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.volley.Volley;

import app.department.adapter.Department;

import com.talvaza.glibrary.R;

public class AddDepartment extends AppCompatActivity {
    Department departmentData;
    LinearLayout mainLayout;
    EditText departmentNameInput;
    Button submitButton;
    String departmentName;
    /**
     * Holds "add" or "update" and is set in onCreate. submitDepartment reads it to choose the
     * endpoint, and AddDepartmentRequest reads it to decide whether to send the edit id.
     */
    String action = "";
    String baseUrl, permission, libSubsId, userId;
    String departmentId;
    ProgressDialog progressDialog;
    RequestQueue requestQueue;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue here halts its dispatchers, so no queued request is sent after the
        // screen is gone.
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_add_department);
        SharedPreferences preferences = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = preferences.getString("userBaseUrl", "");
        permission = preferences.getString("userPermission", "");
        libSubsId = preferences.getString("libSubsID", "");
        userId = preferences.getString("userId", "");

        mainLayout = findViewById(R.id.mainll);
        departmentNameInput = findViewById(R.id.et_deaprtmentName);
        submitButton = findViewById(R.id.btn_submit);

        // Edit mode: the passed Department fills the form and supplies departmentId for the update
        // call.
        if (getIntent().getSerializableExtra("departData") != null) {
            departmentData = (Department) getIntent().getSerializableExtra("departData");
            getSupportActionBar().setTitle("Edit Department");
            submitButton.setText("Update");
            action = "update";
            if (departmentData != null) {
                fillForm();
            }
        } else {
            getSupportActionBar().setTitle("Add Department");
            submitButton.setText("Submit");
            action = "add";
        }
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    private void fillForm() {
        departmentId = departmentData.getId();
        String DepartmentName = departmentData.getDepartmentName();

        departmentNameInput.setText(DepartmentName);

        // Puts the cursor after the prefilled name so the user can keep typing at the end.
        departmentNameInput.setSelection(departmentNameInput.getText().length());

    }

    final void submitDepartment() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait");
        progressDialog.show();
        String BaseUrl;
        // Add and update use different endpoints and different type values, "department" and
        // "book_department".
        if (action.equalsIgnoreCase("add"))
            BaseUrl = baseUrl + "/api/add_master.php?type=department";
        else
            BaseUrl = baseUrl + "/api/update_master.php?type=book_department";
        Request<String> jsonArrayRequest = new AddDepartmentRequest(this, Request.Method.POST, BaseUrl, new AddDepartmentResponseListener(this), new AddDepartmentErrorListener(this));
        // Timeout of 500000 ms, one retry and a backoff multiplier of 1.0, matching the other
        // requests in this package.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        // The queue is created on first submit and reused for later ones.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);

    }

}
