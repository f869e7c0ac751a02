package com.talvaza.glibrary.amodule.subject.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.subject.list.Subject;

import app.volley.Volley;

import com.android.volley.Request;
import com.talvaza.glibrary.R;

/**
 * Screen that adds a subject, or edits one when a Subject arrives as the "subData" extra.
 */
public class AddSubject extends AppCompatActivity {

    String subjectName, libId, subjectId;
    String baseUrl, permission, userId;
    LinearLayout mainLayout;
    EditText subjectInput;
    Button submitButton;
    ProgressDialog progressDialog;
    /**
     * Holds "add" or "update". SubjectSubmitRequest sends the "edit" id only in "update" mode.
     */
    String mode = "";
    Subject subject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_add_subject);

        SharedPreferences sharedPref = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = sharedPref.getString("userBaseUrl", "");
        permission = sharedPref.getString("userPermission", "");
        libId = sharedPref.getString("libSubsID", "");
        userId = sharedPref.getString("userId", "");

        mainLayout = (LinearLayout) findViewById(R.id.mainll);
        subjectInput = (EditText) findViewById(R.id.et_subName);
        submitButton = (Button) findViewById(R.id.btn_submit);

        // This extra sets the mode. populateFields then sets subjectId, which an update sends as
        // "edit".
        if (getIntent().getSerializableExtra("subData") != null) {
            subject = (Subject) getIntent().getSerializableExtra("subData");
            getSupportActionBar().setTitle("Edit Subject");
            submitButton.setText("Update");
            mode = "update";

            if (subject != null) {
                populateFields();
            }
        } else {
            getSupportActionBar().setTitle("Add Subject");
            submitButton.setText("Submit");
            mode = "add";
        }

        submitButton.setOnClickListener(new SubjectSubmitClickListener(this));
    }

    /**
     * Called only after the click listener has set a non-empty, trimmed subjectName. Any mode
     * other than "add" posts to the update endpoint.
     */
    final void submitSubject() {
        progressDialog = new ProgressDialog(AddSubject.this);
        progressDialog.setTitle("Please Wait");
        progressDialog.show();
        String postUrl;
        if (mode.equalsIgnoreCase("add")) {
            postUrl = baseUrl + "/api/add_master.php?type=libsubject";
        } else
            postUrl = baseUrl + "/api/update_master.php?type=subject";
        SubjectSubmitRequest postRequest = new SubjectSubmitRequest(this, Request.Method.POST, postUrl, new AddSubjectResponseListener(this), new AddSubjectErrorListener(this));
        Volley.newRequestQueue(AddSubject.this).add(postRequest);
    }

    private void populateFields() {
        subjectId = subject.getId();
        String name = subject.getName();

        subjectInput.setText(name);

        // Puts the cursor at the end of the prefilled name.
        subjectInput.setSelection(subjectInput.getText().length());
    }

    @Override
    public void onBackPressed() {
        // Only closes this screen. Unlike a successful save, it starts no new ManageSubject.
        finish();
    }
}
