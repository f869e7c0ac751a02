/*
 * Shows a one-field form for a book rack name and posts it to the server, either as a new rack or
 * as an edit of the rack passed in the "brData" extra. onCreate reads session values from the
 * "appSession" preferences and sets mode. SubmitClickListener trims the input, stores it in
 * rackName and calls saveRack. saveRack sends a RackSaveRequest, which reads mode, rackName,
 * jalraFenId, libSubsId and userId back from this activity. SaveResponseListener or
 * SaveErrorListener then dismiss the shared progressDialog.
 */
package com.talvaza.glibrary.amodule.jalraFen.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.jalrafen.adapter.RackItem;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import app.volley.Volley;

import com.talvaza.glibrary.R;

public class AddJalraFen extends AppCompatActivity {
    LinearLayout mainLayout;
    EditText rackEditText;
    Button submitButton;

    String rackName ;
    /**
     * Empty until onCreate sets "add" or "update"; saveRack treats every value other than "add" as
     * an update.
     */
    String mode = "";
    RackItem jalraFen;
    ProgressDialog progressDialog;
    /**
     * jalraFenId stays empty unless fillFields runs, so it only carries a real id in update mode.
     */
    String baseUrl,userPermission,userId,libSubsId, jalraFenId = "";
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, JalraFenManagment.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_add_jalrafen);
        SharedPreferences settings = getSharedPreferences("appSession", MODE_PRIVATE);
        baseUrl = settings.getString("userBaseUrl", "");
        userPermission = settings.getString("userPermission","");
        libSubsId = settings.getString("libSubsID","");
        userId = settings.getString("userId","");

        rackEditText = findViewById(R.id.et_rack);
        mainLayout = findViewById(R.id.mainll);
        submitButton = findViewById(R.id.btn_submit);

        // An extra under "brData" selects edit mode; without it the form starts empty in add mode.
        if (getIntent().getSerializableExtra("brData") != null) {
            jalraFen = (RackItem) getIntent().getSerializableExtra("brData");

            getSupportActionBar().setTitle("Edit Book Rack");
            submitButton.setText("Update");
            mode = "update";

            if (jalraFen != null) {
                fillFields();
            }
        } else {
            getSupportActionBar().setTitle("Add Book Rack");
            mode = "add";
            submitButton.setText("Submit");
        }

        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    private void fillFields() {
        jalraFenId = jalraFen.getId();
        String rackName = jalraFen.getName();

        rackEditText.setText(rackName);
        // Moves the cursor to the end of the prefilled name so typing continues after it.
        rackEditText.setSelection(rackEditText.getText().length());
    }

    /**
     * Picks the endpoint from mode. RackSaveRequest reads rackName, jalraFenId and the session
     * values from this activity when it builds the body, so rackName must be set first.
     */
    final void saveRack() {

        progressDialog = new ProgressDialog(AddJalraFen.this);
        progressDialog.setTitle("Please Wait");
        progressDialog.show();

        String url;
        if (mode.equalsIgnoreCase("add")) {
            url = baseUrl + "/api/add_master.php?type=book_rack";
        } else {
            url = baseUrl + "/api/update_master.php?type=book_rack";
        }

        RackSaveRequest stringRequest = new RackSaveRequest(this, Request.Method.POST, url, new SaveResponseListener(this), new SaveErrorListener(this));

        // Volley retry policy of a 500000 ms timeout, one retry and a backoff multiplier of 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        Volley.newRequestQueue(this).add(stringRequest);
    }
}
