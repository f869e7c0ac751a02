/*
 * Form screen that creates a new book category or edits an existing one. The mode depends on
 * whether the launching intent carries a "bcatData" item. onCreate reads the session values and
 * sets the mode. SubmitClickListener copies and checks the inputs, and submitCategory then posts
 * them through SaveDradeRiaRequest, which reads this activity's fields when the body is built.
 * SaveResponseListener and SaveErrorListener close the progress dialog, and on success the screen
 * returns to ManageDradeRia.
 */
package com.talvaza.glibrary.amodule.bookCategory.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import app.draderia.adapter.DradeRiaItem;

import com.talvaza.glibrary.R;

public class AddDradeRia extends AppCompatActivity {
    LinearLayout mainLayout;
    EditText bookCategoryInput,bookAliasInput;
    Button submitButton;
    ProgressDialog progressDialog;
    /**
     * These fields are package-visible because SaveDradeRiaRequest, SubmitClickListener and the
     * save listeners read or write them directly. mode starts empty, and onCreate always sets it
     * to add or update before the submit listener is attached.
     */
    String bookCategory,bookAlias,libSubsId,userId,baseUrl,mode="",editId;
    DradeRiaItem editingCategory;
    /**
     * Created on the first submit and reused for later submits, then stopped and dropped in
     * onDestroy.
     */
    RequestQueue requestQueue;

    void submitCategory() {
        progressDialog=new ProgressDialog(AddDradeRia.this);
        progressDialog.setTitle("Please Wait");
        progressDialog.show();

        String url;
        // Any mode other than add goes to the update endpoint, and that includes update itself.
        // SaveDradeRiaRequest adds the "edit" key naming the record only in update mode.
        if(mode.equalsIgnoreCase("add")) {
            url = baseUrl + "/api/add_master.php?type=book_category";
        }else{
            url = baseUrl + "/api/update_master.php?type=book_category";
        }
        SaveDradeRiaRequest request=new SaveDradeRiaRequest(AddDradeRia.this, Request.Method.POST, url, new SaveResponseListener(AddDradeRia.this), new SaveErrorListener(AddDradeRia.this));
        // The initial timeout is 500000 ms, with Volley's default retry count and backoff. A slow
        // server can therefore keep the progress dialog open for a long time before
        // SaveErrorListener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(AddDradeRia.this);
        }
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so it does not outlive the activity. Nulling it lets a
        // later submit build a fresh queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    private void fillFields() {
        // editId takes the record's server id, which SaveDradeRiaRequest sends as "edit". The
        // alias box shows the book alias.
        editId=editingCategory.getAlias();
        String dradeRia=editingCategory.getName();
        String bookAlias=editingCategory.getId();
        bookCategoryInput.setText(dradeRia);
        bookAliasInput.setText(bookAlias);
        // Places the cursor after the prefilled text, for example after the 7th character for a
        // 7-character name.
        bookCategoryInput.setSelection(bookCategoryInput.getText().length());
        bookAliasInput.setSelection(bookAliasInput.getText().length());
    }

    @Override
    public void onBackPressed() {
        // A new ManageDradeRia is started rather than just finishing this one, so the list is
        // fetched again in its onCreate.
        Intent i=new Intent(AddDradeRia.this,ManageDradeRia.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_add_draderia);

        //get Session User Data
        SharedPreferences shp = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = shp.getString("userBaseUrl","");
        libSubsId = shp.getString("libSubsID","");
        userId = shp.getString("userId","");

        //get reference of the views
        mainLayout = (LinearLayout) findViewById(R.id.mainll);
        bookCategoryInput = (EditText) findViewById(R.id.et_draderia);
        bookAliasInput = (EditText) findViewById(R.id.et_bookalias);
        submitButton= (Button) findViewById(R.id.btn_submit);

        // Edit mode depends only on the "bcatData" extra. Without it the form opens empty in add
        // mode, as it does when OpenAddDradeRiaRunnable starts it.
        if (getIntent().getSerializableExtra("bcatData") != null) {
            editingCategory = (DradeRiaItem) getIntent().getSerializableExtra("bcatData");
            getSupportActionBar().setTitle("Edit Book Category");
            submitButton.setText("Update");
            mode="update";
            if (editingCategory != null)
                fillFields();
        } else {
            getSupportActionBar().setTitle("Add Book Category");
            submitButton.setText("Submit");
            mode="add";
        }

        submitButton.setOnClickListener(new SubmitClickListener(AddDradeRia.this));
    }
}
