/*
 * Collects a part payment against an invoice and posts it to the server. onCreate reads the base
 * URL, library id and user id from the "appSession" preferences and binds the views. When the
 * intent's action is "add", it fills the member, invoice, entry, org and due-amount values from
 * extras and stamps today as the entry date. The spinner listener shows only the detail panel for
 * the chosen method, and the two date views open a picker. Submit runs readInputs and then
 * validateAndSubmit, which calls submitPayment on success. PaymentRequest reads this activity's
 * fields as POST parameters, and the response and error listeners close the progress dialog.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.volley.Volley;
import com.talvaza.glibrary.R;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Form for recording a part payment against an invoice. The layout is set and its views bound
 * whatever the action, and the listeners attached at the end of onCreate rely on those views.
 */
public class AddPayment extends AppCompatActivity{
    LinearLayout rootLayout;
    EditText memberNameEdit, amountEdit, chequeNoEdit,bankNameEdit,cardNoEdit,cardDetailEdit,surchargeEdit,paymentMethodEdit,onlineDetailEdit,detailsEdit;
    EditText editDueEdit, remarksEdit;
    /**
     * These defaults stand until readInputs or the "add" extras overwrite them. PaymentRequest
     * reads these fields when the request is sent, not when it is built.
     */
    String memberId="", memberName, invoiceNo, entryId, orgId, amount="",payName,entryDate,chequeDate,
            bankName="",action="",mode="", chequeNo="",cardNo="",cardDetail="", onlinePaymentMethod ="",transactionDetail="", detail;
    String editFromText,editToText,editDueText,remarks;
    /**
     * paymentMethod holds the spinner's current text, written by PaymentModeSpinnerListener.
     * dueAmount is assigned only on the "add" path.
     */
    String paymentMethod="",dueAmount;
    TextView editFromView,editToView,entryDateView,chequeDateView;
    Button submitButton;
    LinearLayout chequeLayout, cardLayout, onlineLayout, paymentLayout;

    ProgressDialog progressDialog;

    String libId, userId,baseUrl;

    ArrayList<String> paymentMethods;
    ArrayAdapter<String> paymentMethodAdapter;
    Spinner paymentTypeSpinner;

    DatePickerDialog datePickerDialog;
    private int year;
    private int month;
    private int dayOfMonth;
    /**
     * Opens a picker set to today. DatePickerListener writes the chosen date back into the given
     * view as yyyy-MM-dd.
     */
    void showDatePicker(TextView textView, String type) {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // date picker dialog
        datePickerDialog = new DatePickerDialog(AddPayment.this, AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerListener(this,textView),
                year, month, dayOfMonth);
        datePickerDialog.show();
        // The minimum is one second before now. Today stays selectable and earlier days cannot be
        // picked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

    }

    /**
     * Index 0 is a prompt, and validateAndSubmit rejects it. The loop selects the entry whose text
     * equals paymentMode. The empty string matches none, so the spinner stays on the prompt.
     */
    private void setupPaymentSpinner(String paymentMode){
        paymentMethods = new ArrayList<>();
        paymentMethods.add("Select Your Payment Method");
        paymentMethods.add("Cash");
        paymentMethods.add("Cheque");
        paymentMethods.add("Card Payment");
        paymentMethods.add("Online Payment");
        paymentMethodAdapter = new ArrayAdapter<String>(getBaseContext(), R.layout.spinner_item, paymentMethods);
        paymentMethodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentTypeSpinner.setAdapter(paymentMethodAdapter);
        for (int i = 0; i < paymentMethods.size(); i++) {
            if (paymentMode.equals(paymentMethods.get(i))){
                int position = paymentMethodAdapter.getPosition(paymentMode);
                paymentTypeSpinner.setSelection(position);
            }
        }


    }


    /**
     * The checks run in order, and the first failure shows a snackbar and stops. The amount test
     * is numeric: "500" against a due of "1200" passes, although "500" sorts after "1200" as text.
     */
    final void validateAndSubmit() {
        if (memberName.isEmpty())
            Snackbar.make(rootLayout, "Oops! Member's Name is empty", Snackbar.LENGTH_LONG).show();
        else if (paymentMethod.equalsIgnoreCase("Select Your Payment Method"))
            Snackbar.make(rootLayout, "Select Payment Method", Snackbar.LENGTH_LONG).show();
        else if (amount.isEmpty())
            Snackbar.make(rootLayout, "Enter Amount", Snackbar.LENGTH_LONG).show();
        else if (Double.valueOf(amount) > Double.valueOf(dueAmount))
                        Snackbar.make(rootLayout, "Paid Amont is more than Due Amount", Snackbar.LENGTH_LONG).show();
        else
            submitPayment();

    }

    /**
     * The cheque, card and online panels start hidden, so only a spinner choice can reveal one.
     */
    private void bindViews(){
        memberNameEdit = findViewById(R.id.et_uName);
        amountEdit = findViewById(R.id.et_uAmount);
        chequeNoEdit = findViewById(R.id.et_payChequeno);
        bankNameEdit = findViewById(R.id.et_payCBankname);
        cardNoEdit = findViewById(R.id.et_paycardno);
        cardDetailEdit = findViewById(R.id.et_paycardTDetail);
        surchargeEdit = findViewById(R.id.et_paycardsurcharge);
        paymentMethodEdit = findViewById(R.id.et_paypmethod);
        onlineDetailEdit = findViewById(R.id.et_payonlineTDetail);
        detailsEdit = findViewById(R.id.et_details);

        chequeLayout = findViewById(R.id.llpayment_cheque);
        chequeLayout.setVisibility(View.GONE);
        cardLayout = findViewById(R.id.llpayment_card);
        cardLayout.setVisibility(View.GONE);
        onlineLayout = findViewById(R.id.llpayment_online);
        onlineLayout.setVisibility(View.GONE);
        paymentLayout = findViewById(R.id.llpayment);
        chequeDateView = findViewById(R.id.tv_chequeDate);
        entryDateView = findViewById(R.id.tv_udate);
        paymentTypeSpinner = findViewById(R.id.sp_upaymentType);


        submitButton = findViewById(R.id.btn_submit);
        rootLayout = findViewById(R.id.root);

    }

    /**
     * Copies the current view text into the fields that validation and PaymentRequest read. Every
     * value is trimmed except the entry date, member name, amount and remarks.
     */
    final void readInputs() {
        entryDate = entryDateView.getText().toString();

        memberName = memberNameEdit.getText().toString();
        amount = amountEdit.getText().toString();

        chequeNo = chequeNoEdit.getText().toString().trim();
        bankName = bankNameEdit.getText().toString().trim();
        chequeDate = chequeDateView.getText().toString().trim();

        cardNo = cardNoEdit.getText().toString().trim();
        cardDetail = cardDetailEdit.getText().toString().trim();

        onlinePaymentMethod = paymentMethodEdit.getText().toString().trim();
        transactionDetail = onlineDetailEdit.getText().toString().trim();

        detail = detailsEdit.getText().toString().trim();

        // The edit-only fields are read only when action is "edit".
        if (action.equals("edit")){
            editFromText = editFromView.getText().toString().trim();
            editToText = editToView.getText().toString().trim();
            editDueText = editDueEdit.getText().toString().trim();
            remarks = remarksEdit.getText().toString();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session values are read before the layout is set. A missing key yields "", which
        // then becomes part of the URL or the params.
        SharedPreferences appSession = getSharedPreferences("appSession",MODE_PRIVATE);
        baseUrl = appSession.getString("userBaseUrl","");
        libId = appSession.getString("libSubsID","");
        userId = appSession.getString("userId","");
        setContentView(R.layout.a_add_payment);
        bindViews();
        // Without extras, action stays "" and the invoice, entry and org values stay unset.
        if (getIntent().getExtras() != null){
            action = getIntent().getStringExtra("action");
            if(action.equals("add")){
                getSupportActionBar().setTitle("Add Payment");
                submitButton.setText("Submit");
                mode = "add";
                payName = getIntent().getStringExtra("addPayName");
                memberId = getIntent().getStringExtra("addPayId");
                invoiceNo = getIntent().getStringExtra("addPayInv");
                entryId = getIntent().getStringExtra("addEntryId");
                orgId = getIntent().getStringExtra("addOrgId");
                dueAmount = getIntent().getStringExtra("addDueAmt");
                memberNameEdit.setText(payName);

                // Passing "" leaves the spinner on its prompt entry.
                setupPaymentSpinner("");

                // The default entry date uses the same yyyy-MM-dd format that DatePickerListener
                // writes.
                Date myDate = Calendar.getInstance().getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateToStr = simpleDateFormat.format(myDate);
                entryDateView.setText(dateToStr);
            }

        }
        // The listeners are attached only after the views are bound, because each one reads those
        // views.
        paymentTypeSpinner.setOnItemSelectedListener(new PaymentModeSpinnerListener(AddPayment.this));
        entryDateView.setOnClickListener(new PaymentDateClickListener(this));
        chequeDateView.setOnClickListener(new ChequeDateClickListener(this));
        submitButton.setOnClickListener(new AddPaymentClickListener(this));
    }


    private class PaymentDateClickListener implements View.OnClickListener {

        final AddPayment activity;

        PaymentDateClickListener(AddPayment addPayment) {
            activity = addPayment;
        }

        public void onClick(View view) {
            // The "dateFrom" tag is passed along, but showDatePicker does not read it.
            showDatePicker(activity.entryDateView, "dateFrom");
        }
    }


    /**
     * Validation checks fields, not views, so readInputs must run first on each click. Otherwise
     * the values from an earlier click would be checked.
     */
    private class AddPaymentClickListener implements View.OnClickListener {

        final AddPayment activity;

        AddPaymentClickListener(AddPayment addPayment) {
            activity = addPayment;
        }

        public void onClick(View view) {
            readInputs();
            validateAndSubmit();
        }
    }



    private class ChequeDateClickListener implements View.OnClickListener {

        final AddPayment activity;

        ChequeDateClickListener(AddPayment addPayment) {
            activity = addPayment;
        }

        public void onClick(View view) {
            showDatePicker(activity.chequeDateView, "dateFrom");
        }
    }


    /**
     * Each recognised method shows at most one panel and hides the others. The strings must match
     * the setupPaymentSpinner list, ignoring case, so both places change together.
     */
    private class PaymentModeSpinnerListener implements AdapterView.OnItemSelectedListener {

        final AddPayment activity;

        PaymentModeSpinnerListener(AddPayment addPayment) {
            activity = addPayment;
        }

        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // The selection is stored before any branching, so the prompt text is kept too and is
            // later rejected by validation.
            paymentMethod = adapterView.getItemAtPosition(i).toString();
            if (paymentMethod.equalsIgnoreCase("Select Your Payment Method")) {
                activity.chequeLayout.setVisibility(View.GONE);
                activity.cardLayout.setVisibility(View.GONE);
                activity.onlineLayout.setVisibility(View.GONE);
                return;
            }
            if (paymentMethod.equalsIgnoreCase("Cash")) {
                activity.chequeLayout.setVisibility(View.GONE);
                activity.cardLayout.setVisibility(View.GONE);
                activity.onlineLayout.setVisibility(View.GONE);
                return;
            }
            if (paymentMethod.equalsIgnoreCase("Cheque")) {
                activity.chequeLayout.setVisibility(View.VISIBLE);
                activity.cardLayout.setVisibility(View.GONE);
                activity.onlineLayout.setVisibility(View.GONE);
                return;
            }
            if (paymentMethod.equalsIgnoreCase("Card Payment")) {
                activity.chequeLayout.setVisibility(View.GONE);
                activity.cardLayout.setVisibility(View.VISIBLE);
                activity.onlineLayout.setVisibility(View.GONE);
                return;
            }
            if (paymentMethod.equalsIgnoreCase("Online Payment")) {
                activity.chequeLayout.setVisibility(View.GONE);
                activity.cardLayout.setVisibility(View.GONE);
                activity.onlineLayout.setVisibility(View.VISIBLE);
            }
        }

        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    /**
     * Shows a progress dialog and sends one POST. A new request queue is created on each
     * submission.
     */
    private void submitPayment(){
        progressDialog = new ProgressDialog(AddPayment.this);
        progressDialog.setTitle("Adding...");
        progressDialog.show();

        // replaceAll applies only to the path literal, because a method call binds before "+".
        // Spaces in baseUrl are left as they are.
        Request<String> request = new PaymentRequest(AddPayment.this, Request.Method.POST, baseUrl + "/api/add_master.php?type=part_payment".replaceAll(" ", "%20"), new PaymentAddResponseListener(AddPayment.this),new PaymentAddErrorListener(AddPayment.this));
        // The policy rethrows on the first failure, so a failed attempt goes straight to
        // PaymentAddErrorListener.
        request.setRetryPolicy(new PaymentRetryPolicy(AddPayment.this));
        RequestQueue requestQueue = Volley.newRequestQueue(AddPayment.this);
        requestQueue.add(request);
    }

}
