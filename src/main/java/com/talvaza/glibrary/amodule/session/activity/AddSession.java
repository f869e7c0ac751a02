package com.talvaza.glibrary.amodule.session.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.session.manage.Session;

import com.android.volley.Request;
import app.volley.Volley;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

/**
 * Form screen that both adds a new session and edits an existing one; the mode field, set in
 * onCreate, decides which endpoint submitSession posts to and whether the record id is sent.
 */
public class AddSession extends AppCompatActivity {
    EditText sessionStartInput;
    EditText sessionEndInput;
    LinearLayout mainLayout;
    ProgressDialog progressDialog;
    Button submitButton;
    /**
     * Filled from the inputs by SubmitClickListener just before submitSession runs;
     * SessionSaveRequest reads them when it builds the POST params.
     */
    String startYear, endYear;
    String baseUrl, permission, libSubsId, userId;
    Session sessionData;
    /**
     * Either "add" or "update". Any value other than "add" makes submitSession use the update
     * endpoint.
     */
    String mode="";
    /**
     * Stays empty in add mode. fillForm sets it from the passed Session so the update request can
     * send it as "edit".
     */
    String sessionId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_add_session);

        //---get application session---//
        SharedPreferences getUserPref = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = getUserPref.getString("userBaseUrl", "");
        permission = getUserPref.getString("userPermission", "");
        libSubsId = getUserPref.getString("libSubsID", "");
        userId = getUserPref.getString("userId", "");
        //-----------------------------//

        //---Referance----//
        sessionStartInput = findViewById(R.id.et_sessionSt);
        sessionEndInput = findViewById(R.id.et_sessionEnd);
        mainLayout = findViewById(R.id.mainll);
        submitButton = findViewById(R.id.btn_submit);
        //--------------//

        //-- if getSerializableExtra == null the its mean session data not present that mean the session is being added--//
        //-- if getSerializableExtra != null the its mean session data is present that mean the session is being update--//
        if (getIntent().getSerializableExtra("sessiondata") != null) {
            // The presence of the "sessiondata" extra is what switches this screen into edit mode.
            sessionData = (Session) getIntent().getSerializableExtra("sessiondata");//get session data object//
            //--set Activity title for update session--//
            getSupportActionBar().setTitle("Edit Session");
            submitButton.setText("Update");
            mode="update";
            if (sessionData != null) {
                //--- Fill the form with existing session data ---//
                fillForm();

            }
        } else {

            //--set Activity title for add session--//
            getSupportActionBar().setTitle("Add Session");
            submitButton.setText("Submit");
            mode="add";
        }

        //--- submit button click listener ---//
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * The dialog shown here stays up until one of the save listeners dismisses it.
     */
    final void submitSession() {
        //-- display progress dialog --//
        progressDialog = new ProgressDialog(AddSession.this);
        progressDialog.setTitle("Please Wait");
        progressDialog.show();

        //-- session URL send request --//
        String add_session = "";
        if(mode.equalsIgnoreCase("add")){
            add_session = baseUrl + "/api/add_master.php?type=session";
        }else{
            add_session = baseUrl + "/api/update_master.php?type=session";
        }


        //--- Initialize a new request ---//
        SessionSaveRequest srq = new SessionSaveRequest(
                this, Request.Method.POST, add_session, new SessionSaveResponseListener(this), new SessionSaveErrorListener(this));

        //adding the request to volley
        Volley.newRequestQueue(this).add(srq);
    }

    private void fillForm() {
        //--get Session data  into local variable--//
        sessionId=sessionData.getSessionId();
        String sessionYearFrom = sessionData.getStartYear();
        String sessionYearTo = sessionData.getEndYear();

        //---set Session data from variable into edit text box--//
        sessionStartInput.setText(sessionYearFrom);
        sessionEndInput.setText(sessionYearTo);
        // Moves the cursor to the end of the prefilled year, so typing appends rather than
        // inserting at the start.
        sessionStartInput.setSelection(sessionStartInput.getText().length());
        sessionEndInput.setSelection(sessionEndInput.getText().length());

    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and closes this screen, instead of returning to whatever
        // opened it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
