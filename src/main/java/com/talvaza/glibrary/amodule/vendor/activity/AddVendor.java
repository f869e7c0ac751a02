/*
 * Activity for creating or editing a vendor through a form. onCreate reads the session values and
 * picks the mode: a Serializable "vendorData" extra means update, with the form filled in, and no
 * extra means add. AddVendorClickListener trims and checks the form into name, address, tinNo and
 * mobileNo, then calls submitVendor, which posts a VendorRequest. That request reads those fields,
 * plus mode, editId, libId and userId, when Volley builds its body. AddVendorSuccessListener or
 * AddVendorErrorListener then dismisses the progressDialog that submitVendor opened.
 */
package com.talvaza.glibrary.amodule.vendor.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.vendor.Vendor;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import app.volley.Volley;

import com.talvaza.glibrary.R;

public class AddVendor extends AppCompatActivity {
    EditText nameField;
    EditText addressField;
    EditText  mobileField;
    EditText gstField;
    LinearLayout rootLayout;
    Button submitButton;

    String name;
    String address;
    String tinNo;
    String mobileNo;
    /**
     * Stays empty until onCreate sets it to "add" or "update"; both submitVendor and VendorRequest
     * branch on it.
     */
    String mode = "";
    String userId;
    String libId;
    /**
     * Set only by populateFields, so it holds a value only in update mode, where VendorRequest
     * sends it as "edit".
     */
    String editId;
    String baseUrl;
    String userPermission;
    ProgressDialog progressDialog;
    Vendor vendorData;
    @Override
    public void onBackPressed() {

        // Closes the activity without saving, so the form contents are dropped.
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_add_vendor);
        // All four values default to empty strings when the session lacks them, and the URLs and
        // parameters are then built from that empty text.
        SharedPreferences prefs = getSharedPreferences("appSession", MODE_PRIVATE);
        baseUrl = prefs.getString("userBaseUrl", "");
        userPermission = prefs.getString("userPermission", "");
        libId = prefs.getString("libSubsID", "");
        userId = prefs.getString("userId", "");

        rootLayout = findViewById(R.id.mainll);
        nameField = findViewById(R.id.et_Name);
        addressField = findViewById(R.id.et_Address);
        mobileField = findViewById(R.id.et_CellPhone);
        gstField = findViewById(R.id.et_gst);
        submitButton = findViewById(R.id.btn_submit);

        if (getIntent().getSerializableExtra("vendorData")!= null) {
            vendorData = (Vendor) getIntent().getSerializableExtra("vendorData");

            getSupportActionBar().setTitle("Edit Vendor");
            submitButton.setText("Update Vendor");
            mode = "update";
            if (vendorData!= null) {
                populateFields();
            }
        } else {
            getSupportActionBar().setTitle("Add Vendor");
            submitButton.setText("Add Vendor");
            mode = "add";
        }
        submitButton.setOnClickListener(new AddVendorClickListener(this));
    }

    private void populateFields() {


        this.editId = vendorData.getVendorId();
        String vendorName = vendorData.getName();
        String address = vendorData.getAddress();
        String gst = vendorData.getGst();
        String mobile = vendorData.getMobile();


        this.nameField.setText(vendorName);
        this.addressField.setText(address);
        this.gstField.setText(gst);
        this.mobileField.setText(mobile);

        // Moves each cursor to the end of its text. setText must run first, or the lengths would
        // come from the old, empty text.
        this.nameField.setSelection(this.nameField.getText().length());
        this.addressField.setSelection(this.addressField.getText().length());
        this.mobileField.setSelection(this.mobileField.getText().length());
        this.gstField.setSelection(this.gstField.getText().length());
    }


    final void submitVendor() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait");
        progressDialog.show();
        String url;
        // Only "add", in any letter case, picks add_master.php; every other mode, including
        // "update", posts to update_master.php.
        if (mode.equalsIgnoreCase("add")) {
            url = baseUrl + "/api/add_master.php?type=vendor";
        } else {

            url = baseUrl + "/api/update_master.php?type=vendor";
        }
        StringRequest request = new VendorRequest(this, Request.Method.POST, url,
                new AddVendorSuccessListener(this),
                new AddVendorErrorListener(this));

        // Replaces Volley's default policy with AddVendorRetryPolicy's long timeout and no second
        // attempt.
        request.setRetryPolicy(new AddVendorRetryPolicy(this));

        // Adding request to request queue
        Volley.newRequestQueue(this).add(request);
    }
}
