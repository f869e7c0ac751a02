/*
 * Runs one screen that issues, reissues or returns library books and periodicals. The chosen mode
 * and item type, held in issueMode and itemType, steer resetForm, which shows the fields for that
 * case. Item and member ids are typed in or read from camera barcodes. Lookups and submissions go
 * out as Volley requests against the session's base URL, and the submission action is issue,
 * reissue or return. For a return, calculateDue works out the fine still owed from the fine, the
 * amount paid and any discount. Separate listener and request objects, each built with this
 * activity, handle the events and replies through its package-visible fields and methods.
 */
package com.talvaza.glibrary.amodule.issue;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import app.volley.Volley;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.CameraHelper;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Most fields and helpers are package-private, or final but not private, so the listener and
 * request objects that receive this activity are able to reach them.
 */
public class BookIssue extends AppCompatActivity {
    /**
     * The field is static, so one opened camera is shared by both scanners and by every instance
     * of this screen. startCamera opens it only while it is null.
     */
    public static Camera camera;
    BarcodeDetector barcodeDetector;
    CameraHelper cameraSource;
    SurfaceHolder surfaceHolder;
    SurfaceView surfaceView;
    TextView barcodeValueText;
    BarcodeDetector barcodeDetectorMem;
    CameraHelper cameraSourceMem;
    SurfaceHolder surfaceHolderMem;
    SurfaceView surfaceViewMem;
    TextView barcodeValueMemText;
    String selectedMemberId="";

    //Layout
    LinearLayout typeLayout,memIdLayout,memNameLayout,accNoLayout,titleLayout,pidLayout,expiryLayout,issueDateLayout,reissueDateLayout,submitDateLayout,dueDateLayout,showMemIdLayout,showMemNameLayout;
    RelativeLayout scannerLayout, scannerMemLayout;
    ImageView scanImage,scanMemImage, scanIcon, scanCancelIcon;
    private int retryCount = 1;

    //Radio Buttons
    RadioGroup issueTypeGroup,typeGroup;
    RadioButton issueRadio,reissueRadio,returnRadio,bookRadio,periodicalRadio;
    //Text Views
    TextView pexpiryDateText,issueDateText,reissueDateText,submitDateText,dueDateText,submitText,bsubmitText,psubmitText;
    //editText
    EditText  memIdEdit,memNameEdit,accNoEdit,pidEdit,titleEdit,showMemIdEdit,showMemNameEdit;

    //Defined Variable
    String issueMode="issue",itemType="book",accessionNo,discountType="",paymentMethod="" ,remarks = "",accNo = "",  libId,
            baseUrl, logUserId,defaultValue="0", todayDate = "",periodicalId = "";
    int fineCount=0;
    /** perDay and dueTime come from the item lookup; the scan statuses let only a first result in. */
    int perDay = 0;
    String dueTime = "0", barcodeStatus = "", memberStatus = "";
    /**
     * Both handlers are bound to the main looper, so anything posted to them runs on the UI
     * thread, where views may be touched.
     */
    final Handler handler = new Handler(Looper.getMainLooper()), memberHandler = new Handler(Looper.getMainLooper());
    /**
     * fineAmount is re-read from the fine text each time calculateDue runs. returnBook sends it
     * truncated to a whole number.
     */
    double fineAmount = 0,netAmount = 0,discountAmount = 0;

    EditText chequeNoEdit,bankNameEdit,cardNoEdit,cardDetailEdit,surchargeEdit,paymentMethodEdit,onlineDetailEdit,paidAmountEdit,discountEdit;
    TextView fineAmountText,chequeDateText,dueAmtText,paymentDateText;
    Spinner discountTypeSpinner,paymentTypeSpinner;
    Button submitButton;
    ProgressDialog progressDialog;
    ArrayList<String> discountTypes;
    ArrayList<String> paymentMethods;
    ArrayAdapter<String> discountAdapter,paymentAdapter;
    LinearLayout fineLayout,chequeLayout,cardLayout,onlineLayout,paymentLayout,discountLayout;
    /**
     * Uses the pattern yyyy-MM-dd and is created in initViews. addDaysFromView relies on it, so
     * that method must not run before initViews.
     */
    SimpleDateFormat dateFormat;
    /**
     * These are overwritten with today's date on each showDatePicker call and only seed the
     * dialog's initial selection.
     */
    int pickerYear;
    int pickerMonth;
    int pickerDay;
    String orgId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every session value falls back to an empty string when it is missing, which leaves URLs
        // and query parameters with empty parts instead of failing here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_book_issue);
       ActionBar actionBar=getSupportActionBar();
       actionBar.setTitle("Issue Book");
       SharedPreferences sharedPreferences = getSharedPreferences("appSession", MODE_PRIVATE);
        baseUrl = sharedPreferences.getString("userBaseUrl", "");
        libId = sharedPreferences.getString("libSubsID", "");
        logUserId = sharedPreferences.getString("userId", "");
        orgId = sharedPreferences.getString("selectedorgId", "");

        issueTypeGroup=(RadioGroup)findViewById(R.id.rg_issue_type);
        issueRadio=(RadioButton)findViewById(R.id.rb_issue);
        reissueRadio=(RadioButton)findViewById(R.id.rb_reissue);
        returnRadio=(RadioButton)findViewById(R.id.rb_return);
        // The default selections are made before the change listeners are attached, so they do not
        // trigger those listeners.
        issueRadio.setChecked(true);

        typeGroup=(RadioGroup)findViewById(R.id.rg_type);
        bookRadio=(RadioButton)findViewById(R.id.rb_book);
        periodicalRadio=(RadioButton)findViewById(R.id.rb_periodical);
        // Books are the default item type, which matches the initial itemType value of "book".
        bookRadio.setChecked(true);

        // The permission request is asynchronous and its answer arrives in
        // onRequestPermissionsResult under request code 201. The scanners are set up elsewhere and
        // do not wait for it.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},201);

        }

        issueTypeGroup.setOnCheckedChangeListener(new ActionTypeChangeListener(this));

        typeGroup.setOnCheckedChangeListener(new IssueTypeChangeListener(this));

        // initViews runs after both radio listeners are attached, and it calls resetForm, which
        // lays out the form for the defaults, issue and book.
        initViews();

    }


    private void initViews(){
        typeLayout=findViewById(R.id.lltype);
        memIdLayout=findViewById(R.id.llmemid);
        memNameLayout=findViewById(R.id.llmemname);
        // Every optional row starts hidden here. resetForm, called near the end of initViews, then
        // shows the rows that fit the current mode and item type.
        memIdLayout.setVisibility(View.GONE);
        memNameLayout.setVisibility(View.GONE);
        showMemIdLayout=findViewById(R.id.llshowmemid);
        showMemNameLayout=findViewById(R.id.llshowmemname);
        showMemIdLayout.setVisibility(View.GONE);
        showMemNameLayout.setVisibility(View.GONE);
        accNoLayout=findViewById(R.id.llaccno);
        accNoLayout.setVisibility(View.GONE);
        titleLayout=findViewById(R.id.lltitle);
        titleLayout.setVisibility(View.GONE);
        issueDateLayout=findViewById(R.id.llissueDate);
        issueDateLayout.setVisibility(View.GONE);
        reissueDateLayout=findViewById(R.id.llReissueDate);
        reissueDateLayout.setVisibility(View.GONE);
        submitDateLayout=findViewById(R.id.llSubmitDate);
        submitDateLayout.setVisibility(View.GONE);
        dueDateLayout=findViewById(R.id.lldueDate);
        dueDateLayout.setVisibility(View.GONE);
        pidLayout=findViewById(R.id.llpid);
        pidLayout.setVisibility(View.GONE);

        expiryLayout=findViewById(R.id.llExpiryDate);
        expiryLayout.setVisibility(View.GONE);

        scannerLayout=findViewById(R.id.rlscanner);
        scannerLayout.setVisibility(View.GONE);
        scannerMemLayout=findViewById(R.id.rlscanner_mem);
        scannerMemLayout.setVisibility(View.GONE);

        submitButton = (Button)findViewById(R.id.btn_submit);

        fineLayout=(LinearLayout)findViewById(R.id.ll_fineCalculation);
        fineLayout.setVisibility(View.GONE);

        fineAmountText=(TextView)findViewById(R.id.tv_fineAmount);

        chequeNoEdit = (EditText)findViewById(R.id.et_payChequeno);
        bankNameEdit = (EditText)findViewById(R.id.et_payCBankname);
        cardNoEdit = (EditText)findViewById(R.id.et_paycardno);
        cardDetailEdit = (EditText)findViewById(R.id.et_paycardTDetail);
        surchargeEdit = (EditText)findViewById(R.id.et_paycardsurcharge);
        paymentMethodEdit = (EditText)findViewById(R.id.et_paypmethod);
        onlineDetailEdit = (EditText)findViewById(R.id.et_payonlineTDetail);

        paidAmountEdit = (EditText)findViewById(R.id.et_uPaidAmount);
        discountEdit = (EditText)findViewById(R.id.et_discountgiven);
        dueAmtText = (TextView)findViewById(R.id.tv_dueAmt);

        chequeLayout=(LinearLayout)findViewById(R.id.llpayment_cheque);
        chequeLayout.setVisibility(View.GONE);
        cardLayout=(LinearLayout)findViewById(R.id.llpayment_card);
        cardLayout.setVisibility(View.GONE);
        onlineLayout=(LinearLayout)findViewById(R.id.llpayment_online);
        onlineLayout.setVisibility(View.GONE);
        paymentLayout=(LinearLayout)findViewById(R.id.llpayment);
        discountLayout=(LinearLayout)findViewById(R.id.llDisc);
        chequeDateText=(TextView)findViewById(R.id.tv_chequeDate);
        paymentDateText=(TextView)findViewById(R.id.tv_udate);
        discountTypeSpinner = (Spinner)findViewById(R.id.sp_udiscType);
        paymentTypeSpinner = (Spinner)findViewById(R.id.sp_upaymentType);

        scanImage=(ImageView)findViewById(R.id.iv_scan);
        scanMemImage=(ImageView)findViewById(R.id.iv_scan_mem);
        scanIcon=(ImageView)findViewById(R.id.iv_cancleScan);
        scanCancelIcon=(ImageView)findViewById(R.id.iv_cancleScan_mem);
        accNoEdit=(EditText) findViewById(R.id.et_accno);
        memIdEdit=(EditText) findViewById(R.id.et_memId);
        memNameEdit=(EditText) findViewById(R.id.et_memName);
        titleEdit=(EditText) findViewById(R.id.et_Title);
        pidEdit=(EditText) findViewById(R.id.et_pid);
        showMemIdEdit=(EditText)findViewById(R.id.et_showmemId);
        showMemNameEdit=(EditText) findViewById(R.id.et_showmemName);

        pexpiryDateText=(TextView)findViewById(R.id.tv_pexpiryDate);
        issueDateText=(TextView)findViewById(R.id.tv_issueDate);
        reissueDateText=(TextView)findViewById(R.id.tv_reissueDate);
        submitDateText=(TextView)findViewById(R.id.tv_submitDate);
        dueDateText=(TextView)findViewById(R.id.tv_dueDate);
        submitText=(TextView)findViewById(R.id.tv_submit);
        submitText .setVisibility(View.GONE);
        psubmitText=(TextView)findViewById(R.id.tv_psubmit);
        psubmitText .setVisibility(View.GONE);
        bsubmitText=(TextView)findViewById(R.id.tv_bsubmit);
        bsubmitText .setVisibility(View.GONE);

        barcodeValueText = (TextView) findViewById(R.id.txtBarcodeValue);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);

        barcodeValueMemText = (TextView) findViewById(R.id.txtBarcodeValue_mem);
        surfaceViewMem = (SurfaceView) findViewById(R.id.surfaceView_mem);

        // resetForm runs before todayDate is filled in, so the issue date it sets is still empty
        // at that moment. The lines below then set it to today.
        resetForm();
        setupPaymentSpinner();
        setupDiscountSpinner();

        paymentTypeSpinner.setOnItemSelectedListener(new PaymentMethodSelectedListener(this));
        discountTypeSpinner.setOnItemSelectedListener(new DiscountTypeSelectedListener(this));

        // Formats the current time as yyyy-MM-dd, so the issue date shows today until a date is
        // picked.
        long date = System.currentTimeMillis();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        todayDate = dateFormat.format(date);
        issueDateText.setText(todayDate);
        issueDateText.setOnClickListener(new IssueDatePickerClickListener(this));
        reissueDateText.setOnClickListener(new ReissueDatePickerClickListener(this));
        submitDateText.setOnClickListener(new SubmitDateClickListener(this));

        paidAmountEdit.addTextChangedListener(new DiscountWatcher(this));

        discountEdit.addTextChangedListener(new DiscountWatcher(this));

        // issueMode still holds its initial "issue" here, so the member-id watcher is attached on
        // every creation of the screen.
        if(issueMode.equalsIgnoreCase("issue")) {
            memIdEdit.addTextChangedListener(new MemberIdWatcher(this));
        }

        pidEdit.addTextChangedListener(new PeriodicalIdWatcher(this));
        accNoEdit.addTextChangedListener(new BookAccNoWatcher(this));

        // Every click target and text watcher gets its own listener object built with this
        // activity. Any state they change lives in this activity's fields, not in the listeners.
        submitText.setOnClickListener(new MemberNameClickListener(this));
        bsubmitText.setOnClickListener(new ScanClickListener(this));
        psubmitText.setOnClickListener(new FetchPeriodicalClickListener(this));

        scanImage.setOnClickListener(new ClearBookClickListener(this));

        scanMemImage.setOnClickListener(new ClearMemberClickListener(this));
        /*Cancel Book Scan*/
        scanIcon.setOnClickListener(new HideBookPanelClickListener(this));
        /*Cancel Member Scan*/
        scanCancelIcon.setOnClickListener(new HideMemberPanelClickListener(this));

        // The submit button is the only route from the form to issueBook, reissueBook or
        // returnBook shown in this class.
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }
    /** Empties what an item lookup fills in, before a new reply is applied. */
    final void clearDetails(){
        showMemIdEdit.setText("");
        showMemNameEdit.setText("");
        titleEdit.setText("");
        pexpiryDateText.setText("");
        dueDateText.setText("");
        reissueDateText.setText("");
        submitDateText.setText("");
        // In issue mode the issue date stays, because the user sets it. In reissue and return
        // modes resetForm disables that field, and here it is cleared along with the other
        // looked-up values.
        if(!issueMode.equalsIgnoreCase("issue")){
            issueDateText.setText("");
        }
        // Hiding the fine section also keeps returnBook from sending payment parameters until the
        // section is shown again.
        fineLayout.setVisibility(View.GONE);
    }
    /**
     * Adds noOfDays calendar days to a yyyy-MM-dd date and returns it in the same format. If
     * parsing fails, the input string comes back unchanged. A negative count moves the date
     * backward.
     */
    String addDays(String givenDate, int noOfDays){
        String numberDate = givenDate;
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(givenDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.add carries across month and year ends. For example, 14 days after the 25th
            // of a 30-day month gives the 9th of the next month.
            calendar.add(Calendar.DAY_OF_MONTH,noOfDays);
            numberDate = simpleDateFormat.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return numberDate;
    }
    /**
     * Adds a day count, given as text, to the date shown in textView. If that text does not parse,
     * the calendar stays at the current moment, so the result counts from now. For example, "7.9"
     * adds 7 days.
     */
    String addDaysFromView(String daysToAdd,TextView textView){
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(dateFormat.parse(textView.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // daysToAdd must be numeric text; a fraction of a day is dropped. Empty or non-numeric text
        // makes Double.parseDouble throw.
        calendar.add(Calendar.DATE, (int) Double.parseDouble(daysToAdd));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Opens a date picker that starts on today. The DueDateSetListener built with the target view
     * receives the chosen date.
     */
    void showDatePicker(TextView dateTextView){
        final Calendar c = Calendar.getInstance();
        pickerYear = c.get(Calendar.YEAR);
        pickerMonth = c.get(Calendar.MONTH);
        pickerDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DueDateSetListener(this,dateTextView), pickerYear, pickerMonth, pickerDay);
        datePickerDialog.show();
        // The minimum is set one second before now, so today can still be chosen while earlier
        // days are blocked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
    }

    /**
     * Shows a modal message. Because it cannot be cancelled, only the OKAY button closes it.
     */
    final void showAlert(String heading, String message){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setTitle(heading);
        alertDialogBuilder.setPositiveButton("OKAY",new DismissClickListener(this));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }
    /**
     * Returns true when the first yyyy-MM-dd date is on or before the second. For example, the
     * same day gives true and the next day gives false. If either date fails to parse, the result
     * is false.
     */
    final boolean isNotAfter(String givenDate1,String givenDate2){
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        boolean notAfter = false;
        try {
            Date date1 = myFormat.parse(givenDate1);
            Date date2 = myFormat.parse(givenDate2);
            notAfter = date1.before(date2) || date1.equals(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return notAfter;
    }
    /**
     * Returns the whole number of days between two yyyy-MM-dd dates as text. Because of Math.abs
     * the order does not matter: the 10th to the 3rd and the 3rd to the 10th both give "7". A
     * parse failure gives "0".
     */
    final String daysBetween(String dateFrom,String dateTo){
        String days = "0";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Parsing in UTC makes every day exactly 24 hours long, so a daylight-saving change
            // between the dates cannot make the division come out a day short.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date1 = simpleDateFormat.parse(dateFrom);
            Date date2 = simpleDateFormat.parse(dateTo);
            long diffMilliSec = Math.abs(date1.getTime() - date2.getTime());
            long differenceDays = diffMilliSec / (24 * 60 * 60 * 1000);
            days = Long.toString(differenceDays);
        } catch (Exception e) {
            Log.e("DIDN'T WORK","exception "+e);
        }
        return days;
    }

    /**
     * Builds the issue submission from the member fields, the item fields that match itemType,
     * both dates and the session ids, then queues a POST. The progress dialog is stored in a
     * field, where the response and error listeners built with this activity can reach it.
     */
    final void issueBook(){
        progressDialog = new ProgressDialog(BookIssue.this);
        progressDialog.setTitle("Please wait...");
        progressDialog.show();
        Uri.Builder builder = Uri.parse(baseUrl + "/api/issue_books.php?action=issue").buildUpon();
        builder.appendQueryParameter("member_id", memIdEdit.getText().toString());
        builder.appendQueryParameter("member_name", memNameEdit.getText().toString());
        // Only "book" and "peri" add item fields. Any other itemType sends member, date and
        // session values without an item.
        if(itemType.equals("book")) {
            builder.appendQueryParameter("acc_no", accNo);
            builder.appendQueryParameter("book_title", titleEdit.getText().toString().trim());
        }else if(itemType.equals("peri")){
            builder.appendQueryParameter("periodical_id", periodicalId);
            builder.appendQueryParameter("exp_date", pexpiryDateText.getText().toString());
            builder.appendQueryParameter("title", titleEdit.getText().toString().trim());
        }
        builder.appendQueryParameter("issue_date", issueDateText.getText().toString());
        builder.appendQueryParameter("due_date", dueDateText.getText().toString());
        builder.appendQueryParameter("org_id", orgId);
        builder.appendQueryParameter("libid", libId);
        builder.appendQueryParameter("log_by", logUserId);
        builder.build().toString();
        Request<String> request = new IssueSubmitRequest(this,Request.Method.POST, baseUrl + "/api/issue_books.php?action=issue".replaceAll(" ", "%20"),new IssueResponseListener(this),new IssueRequestErrorListener(this));
        // The request has a 500000 ms timeout, one retry and a backoff multiplier of 1.0, so the
        // timeout stays the same on the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, (float) 1.0));
        // Each call creates a new request queue rather than reusing a shared one.
        Volley.newRequestQueue(BookIssue.this).add(request);
    }
    /**
     * Posts the reissue action. The request contents come from SubmitRequest, which is given this
     * activity, and IssueSubmitResponseListener handles the reply.
     */
    final void reissueBook(){
        progressDialog = new ProgressDialog(BookIssue.this);
        progressDialog.setTitle("Please wait...");
        progressDialog.show();
        Request<String> request = new SubmitRequest(this,Request.Method.POST, baseUrl + "/api/issue_books.php?action=reissue".replaceAll(" ", "%20"),new IssueSubmitResponseListener(this),new SubmitErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, (float) 1.0));
        Volley.newRequestQueue(BookIssue.this).add(request);
    }

    /**
     * Sends the return with the item id that matches itemType and the submit date. It adds fine
     * payment details only while the fine section is on screen.
     */
    final void returnBook(){
        progressDialog = new ProgressDialog(BookIssue.this);
        progressDialog.setTitle("Please wait...");
        progressDialog.show();
        Uri.Builder builder = Uri.parse(baseUrl + "/api/issue_books.php?action=return").buildUpon();
        if(itemType.equals("book")) {
            builder.appendQueryParameter("acc_no", accNo);
        }else if(itemType.equals("peri")) {
            builder.appendQueryParameter("periodical_id", periodicalId);
        }
        builder.appendQueryParameter("submit_date", submitDateText.getText().toString());
        // isShown is true only when the fine section and all of its parents are visible, so a
        // hidden form area also leaves the payment fields out.
        if(fineLayout.isShown()) {
            // The cast drops the fraction: a fine of 12.75 is sent as "12".
            builder.appendQueryParameter("amount", String.valueOf((int) fineAmount));
            builder.appendQueryParameter("paid_amount", paidAmountEdit.getText().toString().trim());
            builder.appendQueryParameter("payment_method", paymentMethod);
        }
        builder.appendQueryParameter("org_id", orgId);
        builder.appendQueryParameter("libid", libId);
        builder.appendQueryParameter("log_by", logUserId);
        builder.build().toString();
        Request<String> request = new PaymentSubmitRequest(this,Request.Method.POST, baseUrl + "/api/issue_books.php?action=return".replaceAll(" ", "%20"),new ReturnSubmitResponseListener(this),new IssueErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, (float) 1.0));
        Volley.newRequestQueue(BookIssue.this).add(request);
    }

    /**
     * Position 0 is the placeholder "Discount Type", and calculateDue treats it as no discount.
     * The other two entries select its percent and flat-amount branches.
     */
    private void setupDiscountSpinner(){
        discountTypes = new ArrayList<>();
        discountTypes.add("Discount Type");
        discountTypes.add("Percent");
        discountTypes.add("Amount");
        discountAdapter = new ArrayAdapter<>(getBaseContext(),R.layout.spinner_item ,discountTypes);
        discountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        discountTypeSpinner.setAdapter(discountAdapter);
    }

    /**
     * Position 0 is a prompt rather than a method. The selected listener built with this activity
     * decides what is stored in paymentMethod.
     */
    private void setupPaymentSpinner(){
        paymentMethods = new ArrayList<>();
        paymentMethods.add("Select Your Payment Method");
        paymentMethods.add("Cash");
        paymentMethods.add("Cheque");
        paymentMethods.add("Card Payment");
        paymentMethods.add("Online Payment");
        paymentAdapter = new ArrayAdapter<>(getBaseContext(),R.layout.spinner_item ,paymentMethods);
        paymentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentTypeSpinner.setAdapter(paymentAdapter);
    }

    /**
     * Computes the amount still owed as fine minus paid minus discount and shows it as a whole
     * number. The discountType string, set from outside this method, picks the branch. Its initial
     * empty value matches no branch, so netAmount keeps its previous value.
     */
    final void calculateDue(){
        String paidAmount = paidAmountEdit.getText().toString();
        // A lone "." is treated as empty so that it never reaches Double.parseDouble, which would
        // throw on it. Other non-numeric text would still throw.
        if (paidAmount.trim().equals(".")) {
            paidAmount = "";
        }
        String fineAmountString = fineAmountText.getText().toString();
        // With the placeholder selected, no discount is subtracted, although discountAmount keeps
        // whatever value it last held.
        if(discountType.equalsIgnoreCase("Discount Type")){
            if(fineAmountString.equals("")) {
                netAmount = 0;
            }else {
                fineAmount = Double.parseDouble(fineAmountString);
                if (paidAmount.equals("")) {
                    paidAmount = "0";
                }
                netAmount = fineAmount - Double.parseDouble(paidAmount);
            }
        }else if(discountType.equalsIgnoreCase("Percent")){
            if(!fineAmountString.equals("")){

                if(!discountEdit.getText().toString().trim().equals(".") && !discountEdit.getText().toString().trim().equals("")){
                    // A percent discount is taken from the fine, not from the remainder. For
                    // example, a fine of 50 with 10 percent gives a discount of 5.
                    discountAmount =( Double.parseDouble(fineAmountString)*Double.parseDouble(discountEdit.getText().toString().trim()) ) /100.00;
                } else{
                    discountAmount = 0.00;
                }

                fineAmount = Double.parseDouble(fineAmountString);
                if (paidAmount.equals("")) {
                    paidAmount = "0";
                }

                // Continuing that example with 10 paid: (50 - 10) - 5 = 35. Overpaying gives a
                // negative result, for example 50 - 60 = -10.
                netAmount = (fineAmount - (Double.parseDouble(paidAmount))) - discountAmount;
            }
        }else if(discountType.equalsIgnoreCase("Amount")){
            if(!fineAmountString.equals("")){

                if(!discountEdit.getText().toString().trim().equals(".") && !discountEdit.getText().toString().trim().equals("")){
                    discountAmount = Double.parseDouble(discountEdit.getText().toString().trim());
                }
                else{
                    discountAmount = 0.00;
                }
                fineAmount = Double.parseDouble(fineAmountString);
                if (paidAmount.equals("")) {
                    paidAmount = "0";
                }

                netAmount = (fineAmount - (Double.parseDouble(paidAmount))) - discountAmount;

            }
        }
        // The cast truncates toward zero, so 34.6 shows as "34" and -2.5 shows as "-2".
        dueAmtText.setText(String.valueOf((int) netAmount));
    }



    /**
     * Asks the server for the book with the typed accession number, passing the member id too. In
     * issue mode a member name has to be filled in first, otherwise only a toast is shown.
     */
    final void fetchBookDetails() {
        if (issueMode.equalsIgnoreCase("issue") && memNameEdit.getText().toString().equals("")) {
            Toast.makeText(this, "Please select member", Toast.LENGTH_SHORT).show();
        } else {
            progressDialog = new ProgressDialog(BookIssue.this);
            progressDialog.setMessage("Getting book details...");
            progressDialog.show();
            // The accession number and member id are URL-encoded. libId and orgId are appended as
            // they are stored in the session.
            String url = baseUrl + "/api/view_master.php?type=get_book&acc_no=" + Uri.encode(accNoEdit.getText().toString().trim()) + "&id=" + Uri.encode(memIdEdit.getText().toString().trim()) + "&libid=" + libId +"&org_id="+orgId ;
            Request<String> request = new BookRequest(this, Request.Method.POST, url, new BookResponseListener(this), new BookErrorListener(this));
            request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, (float) 1.0));
            Volley.newRequestQueue(BookIssue.this).add(request);
        }
    }
    /**
     * Opens the shared static camera only if none is open yet and starts its preview. If the open
     * fails with a RuntimeException, camera stays null.
     */
    private void startCamera(){
        if (camera == null) {
            try {
                camera = Camera.open();
                Camera.Parameters parameters = camera.getParameters();
                camera.setParameters(parameters);
                camera.startPreview();
            } catch (RuntimeException e) {

            }
        }
    }


    final void hideKeyboard () {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        // getCurrentFocus() is null when nothing has focus (e.g. an id filled by the scanner).
        if (getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * Sets up the book scanner: a detector accepting every format feeds a back-facing 1920x1080
     * autofocus camera source. The preview surface gets its callback, and the detector sends its
     * results to the processor built with this activity.
     */
    final void initScanner() {

        // 0 accepts every barcode format
        barcodeDetector = new BarcodeDetector.Builder(this).setBarcodeFormats(0).build();

        cameraSource = new CameraHelper.CameraSourceBuilder(this, barcodeDetector)
                .setPreviewSize(1920, 1080)
                .setFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
                .setAutoFocusEnabled(true)
                .build();

        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // This is called before the surface callback is added, and because camera is static and
        // checked for null, it can reuse a camera the member scanner already opened.
        startCamera();
        surfaceHolder.addCallback(new CameraPreviewCallback(this));
        barcodeDetector.setProcessor(new BarcodeProcessorListener(this));

    }
    /**
     * Sets up the member scanner on its own surface in the same way as initScanner, except that no
     * camera facing is set. Its detections go to a separate processor built with this activity.
     */
    final void initMemScanner() {

        barcodeDetectorMem = new BarcodeDetector.Builder(this).setBarcodeFormats(0).build();

        cameraSourceMem = new CameraHelper.CameraSourceBuilder(this, barcodeDetectorMem)
                .setPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        surfaceHolderMem = surfaceViewMem.getHolder();
        surfaceHolderMem.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        startCamera();
        surfaceHolderMem.addCallback(new ScannerSurfaceCallback(this));
        barcodeDetectorMem.setProcessor(new SecondBarcodeProcessorListener(this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 201 and 123 share one branch, and 1000 has its own with the same effect. A grant
        // does nothing more here, while a denial or an empty result only shows a toast.
        switch (requestCode) {
            case 1000: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {

                    Toast.makeText(BookIssue.this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 201:
            case 123:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {

                    Toast.makeText(BookIssue.this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears every entry and looked-up field and hides the fine section. It then shows the rows
     * for the current issueMode and itemType, compared without regard to case. Any pair that
     * matches none of the six branches keeps the row visibility it already had.
     */
    final void resetForm(){
        memIdEdit.setText("");
        memNameEdit.setText("");
        accNoEdit.setText("");
        titleEdit.setText("");
        pidEdit.setText("");
        dueDateText.setText("");
        pexpiryDateText.setText("");
        reissueDateText.setText("");
        submitDateText.setText("");

        showMemIdEdit.setText("");
        showMemNameEdit.setText("");

        fineLayout.setVisibility(View.GONE);

        // Issue mode shows the editable member fields and an editable issue date set to today. The
        // read-only member fields are hidden.
        if(issueMode.equalsIgnoreCase("issue") && itemType.equalsIgnoreCase("book")){
            memIdLayout.setVisibility(View.VISIBLE);
            memNameLayout.setVisibility(View.VISIBLE);
            showMemIdLayout.setVisibility(View.GONE);
            showMemNameLayout.setVisibility(View.GONE);

            accNoLayout.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            issueDateLayout.setVisibility(View.VISIBLE);
            dueDateLayout.setVisibility(View.VISIBLE);

            pidLayout.setVisibility(View.GONE);
            expiryLayout.setVisibility(View.GONE);

            reissueDateLayout.setVisibility(View.GONE);
            submitDateLayout.setVisibility(View.GONE);

            issueDateText.setEnabled(true);
            issueDateText.setText(todayDate);
        }
        else if(issueMode.equalsIgnoreCase("issue") && itemType.equalsIgnoreCase("peri")){
            memIdLayout.setVisibility(View.VISIBLE);
            memNameLayout.setVisibility(View.VISIBLE);
            showMemIdLayout.setVisibility(View.GONE);
            showMemNameLayout.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
            pidLayout.setVisibility(View.VISIBLE);
            expiryLayout.setVisibility(View.VISIBLE);

            accNoLayout.setVisibility(View.GONE);
            issueDateLayout.setVisibility(View.VISIBLE);
            dueDateLayout.setVisibility(View.VISIBLE);

            reissueDateLayout.setVisibility(View.GONE);
            submitDateLayout.setVisibility(View.GONE);

            issueDateText.setEnabled(true);
            issueDateText.setText(todayDate);
        }
        else if(issueMode.equalsIgnoreCase("reissue") && itemType.equalsIgnoreCase("book")){
            memIdLayout.setVisibility(View.GONE);
            memNameLayout.setVisibility(View.GONE);
            showMemIdLayout.setVisibility(View.VISIBLE);
            showMemNameLayout.setVisibility(View.VISIBLE);
            accNoLayout.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            dueDateLayout.setVisibility(View.VISIBLE);
            pidLayout.setVisibility(View.GONE);
            expiryLayout.setVisibility(View.GONE);

            issueDateLayout.setVisibility(View.VISIBLE);
            reissueDateLayout.setVisibility(View.VISIBLE);
            submitDateLayout.setVisibility(View.GONE);

            issueDateText.setEnabled(false);
            issueDateText.setText("");
        }
        else if(issueMode.equalsIgnoreCase("reissue") && itemType.equalsIgnoreCase("peri")){
            memIdLayout.setVisibility(View.GONE);
            memNameLayout.setVisibility(View.GONE);
            showMemIdLayout.setVisibility(View.VISIBLE);
            showMemNameLayout.setVisibility(View.VISIBLE);
            pidLayout.setVisibility(View.VISIBLE);
            expiryLayout.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            dueDateLayout.setVisibility(View.VISIBLE);
            accNoLayout.setVisibility(View.GONE);

            issueDateLayout.setVisibility(View.VISIBLE);
            reissueDateLayout.setVisibility(View.VISIBLE);
            submitDateLayout.setVisibility(View.GONE);

            issueDateText.setEnabled(false);
            issueDateText.setText("");
        }
        else if(issueMode.equalsIgnoreCase("return") && itemType.equalsIgnoreCase("book")){
            memIdLayout.setVisibility(View.GONE);
            memNameLayout.setVisibility(View.GONE);
            showMemIdLayout.setVisibility(View.VISIBLE);
            showMemNameLayout.setVisibility(View.VISIBLE);
            accNoLayout.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            dueDateLayout.setVisibility(View.GONE);
            pidLayout.setVisibility(View.GONE);
            expiryLayout.setVisibility(View.GONE);

            issueDateLayout.setVisibility(View.VISIBLE);
            reissueDateLayout.setVisibility(View.GONE);
            submitDateLayout.setVisibility(View.VISIBLE);

            issueDateText.setEnabled(false);
            issueDateText.setText("");
        }
        else if(issueMode.equalsIgnoreCase("return") && itemType.equalsIgnoreCase("peri")){
            memIdLayout.setVisibility(View.GONE);
            memNameLayout.setVisibility(View.GONE);
            showMemIdLayout.setVisibility(View.VISIBLE);
            showMemNameLayout.setVisibility(View.VISIBLE);
            pidLayout.setVisibility(View.VISIBLE);
            expiryLayout.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            dueDateLayout.setVisibility(View.GONE);
            accNoLayout.setVisibility(View.GONE);

            issueDateLayout.setVisibility(View.VISIBLE);
            reissueDateLayout.setVisibility(View.GONE);
            submitDateLayout.setVisibility(View.VISIBLE);

            issueDateText.setEnabled(false);
            issueDateText.setText("");
        }
    }

}
