/*
 * Shows a one-field form that either creates a new shelf or renames an existing one, depending on
 * whether the launching intent carries a Shelf under "brData". onCreate reads the session values
 * and picks the mode. SubmitClickListener checks the name and calls submitShelf. AddShelfRequest
 * reads mode, shelfId, shelfName, libSubsId and userId from this activity when Volley builds the
 * POST body. AddShelfResponseListener and AddShelfErrorListener close the shared progressDialog
 * when the call ends.
 */
package com.talvaza.glibrary.amodule.bookshelf.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.bookshelf.assign.Shelf;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import app.volley.Volley;

import com.talvaza.glibrary.R;

public class AddBShelf extends AppCompatActivity {

    Button submitButton;
    EditText shelfNameInput;
    LinearLayout mainLayout;

    ProgressDialog progressDialog;

    String baseUrl,permission,libSubsId,userId;
    String shelfName;
    /**
     * mode is "add" or "update" once onCreate runs; shelfId stays empty in add mode and is only
     * filled by populateFields.
     */
    String mode="",shelfId ="";
    Shelf shelf;



    private void populateFields() {

        shelfId = shelf.getShelfId();
        String shelfTitle = shelf.getShelfTitle();

        shelfNameInput.setText(shelfTitle);
        // Puts the cursor after the last character so typing appends to the current title.
        shelfNameInput.setSelection(shelfNameInput.getText().length());
    }


    final void submitShelf(){

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait");
        progressDialog.show();

        String url;
        if(mode.equalsIgnoreCase("add")){
            url = baseUrl+"/api/add_master.php?type=add_shelf";
        }else {
            url = baseUrl + "/api/update_master.php?type=shelf";
        }

        AddShelfRequest stringRequest = new AddShelfRequest(this,Request.Method.POST,url,
                new AddShelfResponseListener(this),
                new AddShelfErrorListener(this));
        // Each attempt waits up to 500000 ms, about 8.3 minutes, and is retried once with the same
        // timeout, since a backoff multiplier of 1.0 leaves it unchanged.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                500000,
                1,
                1.0f));

        Volley.newRequestQueue(this).add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Back opens a new management screen and closes this one, so the list there is loaded
        // again.
        startActivity(new Intent(this, com.talvaza.glibrary.amodule.bookshelf.activity.BShelfManagment.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_add_bshelf);

        SharedPreferences sharedPreferences = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = sharedPreferences.getString("userBaseUrl", "");
        permission = sharedPreferences.getString("userPermission", "");
        libSubsId = sharedPreferences.getString("libSubsID", "");
        userId = sharedPreferences.getString("userId", "");

        shelfNameInput = findViewById(R.id.et_shelf);
        mainLayout = findViewById(R.id.mainll);
        submitButton = findViewById(R.id.btn_submit);

        if(getIntent().getSerializableExtra("brData")!=null){

            shelf = (Shelf) getIntent().getSerializableExtra("brData");
            getSupportActionBar().setTitle("Edit Shelf");
            submitButton.setText("Update");
            mode = "update";
            if(shelf!=null)
                populateFields();

        }else {
            getSupportActionBar().setTitle("Add Shelf");
            submitButton.setText("Submit");
            mode = "add";
        }

        submitButton.setOnClickListener(new SubmitClickListener(this));

    }

}
