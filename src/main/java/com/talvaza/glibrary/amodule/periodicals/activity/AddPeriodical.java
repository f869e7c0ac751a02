/*
 * Form screen that either creates a periodical or edits one passed in the launching intent under
 * "periData". onCreate reads the server address and ids from the "appSession" preferences and
 * binds the views. In edit mode it fills the form from the Periodical and sets mode to "update";
 * otherwise it starts blank with mode "add". Both paths request the vendor list and build the
 * period spinner. The listener classes receive this activity and work directly on its
 * package-visible fields. readInputs copies the widgets into the string fields; validateAndSave
 * checks them and then calls saveToServer, which posts to the add or update endpoint chosen by
 * mode.
 */
package com.talvaza.glibrary.amodule.periodicals.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaza.glibrary.R;
import com.google.android.material.snackbar.Snackbar;

import app.periodical.manage.Periodical;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.ArrayList;

public class AddPeriodical extends AppCompatActivity {
    Spinner periodSpinner, vendorSpinner;
    EditText titleEdit, publisherEdit, subscriptionNoEdit, volumeNoEdit, amountEdit, remarksEdit, topicEdit;
    TextView subscriptionDateView, expiryDateView;
    Button submitButton;
    String baseUrl;
    LinearLayout rootLayout;
    String orgId;
    String userId;
    String libSubsId;
    ArrayAdapter<String> vendorAdapter;
    ArrayList<String> vendorNames;
    ArrayList<String> vendorIds;
    ProgressDialog progressDialog;
    ArrayList<String> periodTypes;
    ArrayAdapter<String> periodAdapter;
    /**
     * Form values held as plain strings. placeholderOne, placeholderTwo and periodType start as
     * empty strings; the others stay null until readInputs or populateForm-independent reads
     * assign them.
     */
    String title, publisherAndPlace, subscriptionNo, placeholderOne = "", placeholderTwo = "", volumeNo, amount, remarks, topics, periodType = "", subscriptionDate, expiryDate;
    /**
     * Holds "add" or "update" once onCreate has run. saveToServer compares it ignoring case and
     * treats any value other than "add" as an update.
     */
    String mode = "";
    Periodical periodical;
    /**
     * Assigned from the passed Periodical only in edit mode and left empty when adding.
     */
    String periodicalId = "", libId = "";

    /**
     * Creates new, empty vendor name and id lists before sending the request, so no data from an
     * earlier load is kept. The given value is handed to the response listener together with this
     * activity.
     */
    private void loadVendors(final String mode){
        vendorNames = new ArrayList<String>();
        vendorIds = new ArrayList<String>();
        // The query carries libSubsId and orgId exactly as read from preferences, without URL
        // encoding.
        JsonArrayRequest jsonArrReq = new JsonArrayRequest(baseUrl + "/api/view_master.php?type=vendor&libid=" + libSubsId + "&org_id=" + orgId,
                new VendorListResponseListener(this, mode), new VendorListErrorListener(this));
        jsonArrReq.setRetryPolicy(new VendorRetryPolicy(this));
        // Each call builds its own request queue rather than sharing one.
        RequestQueue requestQueue = Volley.newRequestQueue(AddPeriodical.this);
        requestQueue.add(jsonArrReq);
    }

    /**
     * Despite its name, mode here is a stored period label, not the add/update mode. An empty
     * string leaves the "Select Period" placeholder at position 0 selected.
     */
    private void loadPeriodTypes(String mode){
        periodTypes = new ArrayList<String>();
        periodTypes.add("Select Period");
        periodTypes.add("Weekly");
        periodTypes.add("Fortnightly");
        periodTypes.add("Monthly");
        periodTypes.add("BiMonthly");
        periodTypes.add("Quartely");
        periodTypes.add("Half Yearly");
        periodTypes.add("Yearly");
        periodAdapter = new ArrayAdapter<String>(getBaseContext(), R.layout.spinner_item, periodTypes);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setEnabled(true);
        // Worked example: a stored "monthly" matches "Monthly" ignoring case, so getPosition
        // returns 3 and the spinner shows it. A value that matches no label keeps position 0.
        if(!mode.equals("")) {
            for (int i = 0; i < periodTypes.size(); i++) {
                if (mode.equalsIgnoreCase(periodTypes.get(i))) {
                    int spinnerPosition = periodAdapter.getPosition(periodTypes.get(i));
                    periodSpinner.setSelection(spinnerPosition);
                }
            }
        }
    }

    /**
     * Shows a progress dialog first, then sends a POST to the endpoint chosen by mode. The request
     * object, both listeners and the retry policy all receive this activity.
     */
    private void saveToServer(){
        progressDialog = new ProgressDialog(AddPeriodical.this);
        progressDialog.setTitle("Please wait...");
        progressDialog.show();
        String formUrl;
        // "add" selects the add endpoint with type=periodicals; every other mode uses the update
        // endpoint with type=periodical.
        if(mode.equalsIgnoreCase("add")) {
            formUrl = baseUrl + "/api/add_master.php?type=periodicals";
        }else{
            formUrl = baseUrl + "/api/update_master.php?type=periodical";
        }

        Request<String> saveRequest = new SavePeriodicalRequest(this, Request.Method.POST, formUrl, new AddSaveResponseListener(this), new AddSaveErrorListener(this));
        saveRequest.setRetryPolicy(new AddPeriodicalRetryPolicy(this));
        RequestQueue stringRequestQueue = Volley.newRequestQueue(AddPeriodical.this);
        stringRequestQueue.add(saveRequest);
    }

    /**
     * Precondition: readInputs must have run first, because title and publisherAndPlace are null
     * until it fills them. The checks stop at the first failure, show one Snackbar, and skip
     * saving.
     */
    final void validateAndSave(){
        if(title.isEmpty()){
            Snackbar.make(rootLayout, "Please insert title", Snackbar.LENGTH_LONG).show();
            titleEdit.setError("Please insert title");
            titleEdit.requestFocus();
        } else if(periodType.equalsIgnoreCase("Select Period")){
            Snackbar.make(rootLayout, "Select period type", Snackbar.LENGTH_LONG).show();
            periodSpinner.requestFocusFromTouch();
            periodSpinner.performClick();
            return;
        } else if(publisherAndPlace.isEmpty()){
            Snackbar.make(rootLayout, "Publisher and place is empty", Snackbar.LENGTH_LONG).show();
            publisherEdit.setError("Publisher and place is empty");
            publisherEdit.requestFocus();
        } else{
            saveToServer();
        }
    }

    /**
     * Copies the current widget text into the string fields. The period and vendor selections are
     * not read here.
     */
    final void readInputs(){
        title = titleEdit.getText().toString();
        publisherAndPlace = publisherEdit.getText().toString();
        subscriptionNo = subscriptionNoEdit.getText().toString();
        subscriptionDate = subscriptionDateView.getText().toString();
        expiryDate = expiryDateView.getText().toString();
        volumeNo = volumeNoEdit.getText().toString();
        amount = amountEdit.getText().toString();
        remarks = remarksEdit.getText().toString();
        topics = topicEdit.getText().toString();
    }

    /**
     * The Periodical model's fields are reused for other data, matching how the list listener
     * fills them. category holds the vendor id, createdBy holds lib_id, remarks holds the volume
     * number, notes holds the amount, edition holds the remarks, and issueNo holds the topics.
     */
    private void populateForm(){
        loadVendors(periodical.getCategory());
        loadPeriodTypes(periodical.getPeriod());
        periodicalId = periodical.getId();
        libId = periodical.getCreatedBy();
        String title = periodical.getTitle();
        String publisherName = periodical.getPublisher();
        String subsNo = periodical.getSubsNo();
        String subsDate = periodical.getSubsDate();
        String expirDate = periodical.getSubsExp();
        String volNo = periodical.getRemarks();
        String amount = periodical.getNotes();
        String remark = periodical.getEdition();
        String topics = periodical.getIssueNo();
        titleEdit.setText(title);
        publisherEdit.setText(publisherName);
        subscriptionNoEdit.setText(subsNo);
        subscriptionDateView.setText(subsDate);
        expiryDateView.setText(expirDate);
        volumeNoEdit.setText(volNo);
        amountEdit.setText(amount);
        remarksEdit.setText(remark);
        topicEdit.setText(topics);
        // Places the cursor at the end of each pre-filled text field.
        titleEdit.setSelection(titleEdit.getText().length());
        publisherEdit.setSelection(publisherEdit.getText().length());
        subscriptionNoEdit.setSelection(subscriptionNoEdit.getText().length());
        volumeNoEdit.setSelection(volumeNoEdit.getText().length());
        amountEdit.setSelection(amountEdit.getText().length());
        remarksEdit.setSelection(remarksEdit.getText().length());
        topicEdit.setSelection(topicEdit.getText().length());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_add_periodical);
        getSupportActionBar().setTitle("Add Periodical");
        // Every missing preference falls back to an empty string, which then ends up in request
        // URLs and parameters unchanged.
        SharedPreferences sharedPreferences = getSharedPreferences("appSession", MODE_PRIVATE);
        baseUrl = sharedPreferences.getString("userBaseUrl", "");
        libSubsId = sharedPreferences.getString("libSubsID", "");
        userId = sharedPreferences.getString("userId", "");
        orgId = sharedPreferences.getString("selectedorgId", "");

        periodSpinner = (Spinner) findViewById(R.id.sp_period);
        vendorSpinner = (Spinner) findViewById(R.id.sp_vendor);
        titleEdit = (EditText) findViewById(R.id.et_title);
        publisherEdit = (EditText) findViewById(R.id.et_pap);
        subscriptionNoEdit = (EditText) findViewById(R.id.et_subno);
        volumeNoEdit = (EditText) findViewById(R.id.et_volno);
        amountEdit = (EditText) findViewById(R.id.et_amt);
        remarksEdit = (EditText) findViewById(R.id.et_remark);
        topicEdit = (EditText) findViewById(R.id.et_topic);
        subscriptionDateView = (TextView) findViewById(R.id.tv_susDate);
        expiryDateView = (TextView) findViewById(R.id.tv_expDate);
        rootLayout = (LinearLayout) findViewById(R.id.root);
        submitButton = (Button) findViewById(R.id.btn_submit);
        // The presence of a Periodical extra alone decides between edit and add mode. mode must be
        // set before populateForm, because saving later depends on it.
        if(getIntent().getSerializableExtra("periData")!=null) {
            periodical = (Periodical) getIntent().getSerializableExtra("periData");
            getSupportActionBar().setTitle("Edit Periodical");
            submitButton.setText("Update");
            mode = "update";
            populateForm();
        }else{
            getSupportActionBar().setTitle("Add Periodical");
            submitButton.setText("Submit");
            mode = "add";
            loadVendors("");
            loadPeriodTypes("");
        }

        // The selection listeners are attached only after the spinners have been given their
        // initial adapters.
        vendorSpinner.setOnItemSelectedListener(new VendorSelectedListener(this));

        periodSpinner.setOnItemSelectedListener(new PeriodSelectedListener(this));

        submitButton.setOnClickListener(new SubmitClickListener(this));

        subscriptionDateView.setOnClickListener(new SubscriptionDateClickListener(this));

        expiryDateView.setOnClickListener(new ExpiryDateClickListener(this));
    }
}
