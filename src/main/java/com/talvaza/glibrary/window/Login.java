/*
 * Login screen for a library account, plus a contact-request dialog. onCreate restores remembered
 * values from the appRemember preferences and, when a library id is stored, fills the form in its
 * verified state; otherwise the username and password fields stay disabled. All network calls from
 * this screen share one lazily created queue that onDestroy stops, and each call that shows a
 * progress dialog overwrites the single progressDialog field. The request dialog loads countries
 * into the parallel countryNames and phoneCodes lists, CountrySelectListener copies the chosen
 * code into phoneCode, and RegisterClickListener validates the form before calling
 * sendContactRequest.
 */
package com.talvaza.glibrary.window;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.toptoche.searchablespinner.SearchableSpinner;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.ApiConfig;

/**
 * An empty string means "not set" for these fields: memberType "" leaves the member box unchecked,
 * phoneCode "" means no country is chosen, and an empty libraryId means nothing is remembered.
 */
public class Login extends AppCompatActivity { String libraryId, libraryName, username, password, memberType = "", appUrl, webUrl, phoneCode = "", orgId = "", selectedOrg = "";
    TextView libraryNameView, demoView;
    EditText libraryIdField, usernameField, passwordField;
    ImageView confirmIcon, cancelIcon, showPasswordIcon, hidePasswordIcon;
    Button loginButton;
    CheckBox memberCheckBox, rememberMeCheckBox;
    RelativeLayout mainLayout, gymNameLayout;
    ProgressDialog progressDialog;
    /**
     * countryNames and phoneCodes are parallel: index i in both describes the same country,
     * including the placeholder at index 0.
     */
    ArrayList<String> countryNames, phoneCodes, orgNames, orgIds;
    SearchableSpinner countrySpinner;
    ArrayAdapter<String> countryAdapter, orgAdapter;
    /**
     * Set to true by fillRememberedDetails.
     */
    boolean libraryVerified = false;
    Spinner gymSpinner;
    LinearLayout gymSelectorLayout;
    private RequestQueue sharedQueue;

    private RequestQueue getQueue() {
        // The queue is built on the first call and reused afterwards, so every request from this
        // screen lands in the same queue.
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(this);
        }
        return sharedQueue;
    }

    // Restores the remembered library and credentials into the form
    private void fillRememberedDetails() {
        libraryIdField.setText(libraryId);
        libraryNameView.setText(libraryName);
        usernameField.setText(username);
        passwordField.setText(password);
        // Any stored type, not one particular value, checks the member box.
        if (!memberType.equals("")) {
            memberCheckBox.setChecked(true);
        }
        // Moves each cursor to the end of the restored text.
        usernameField.setSelection(usernameField.getText().length());
        passwordField.setSelection(passwordField.getText().length());
        rememberMeCheckBox.setChecked(true);
        // Restoring skips verification: the id field is locked, the cancel icon is shown, and the
        // username and password fields that onCreate disabled are enabled.
        libraryVerified = true;
        gymNameLayout.setVisibility(View.VISIBLE);
        libraryIdField.setEnabled(false);
        libraryIdField.setTextColor(getResources().getColor(R.color.Black));
        cancelIcon.setVisibility(View.VISIBLE);
        confirmIcon.setImageResource(R.drawable.ic_verified);
        usernameField.setEnabled(true);
        passwordField.setEnabled(true);
    }

    final boolean isNetworkAvailable() {
        // True only when an active network exists and reports itself connected; no active network
        // gives false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_login);
        // Each key falls back to an empty string, so on a fresh install every field starts empty.
        SharedPreferences pref = getSharedPreferences("appRemember", Context.MODE_PRIVATE);
        this.libraryId = pref.getString("lId", "");
        this.libraryName = pref.getString("lName", "");
        this.username = pref.getString("lUserName", "");
        this.password = pref.getString("lUserPwd", "");
        this.memberType = pref.getString("type", "");
        this.appUrl = pref.getString("lApp", "");
        this.webUrl = pref.getString("lWeb", "");
        gymSelectorLayout = findViewById(R.id.ll_gymselector);
        gymSelectorLayout.setVisibility(View.GONE);
        gymSpinner = findViewById(R.id.sp_gym);
        mainLayout = findViewById(R.id.mainrl);
        showPasswordIcon = findViewById(R.id.showimg);
        hidePasswordIcon = findViewById(R.id.hideimg);
        libraryIdField = findViewById(R.id.et_libraryId);
        usernameField = findViewById(R.id.et_username);
        passwordField = findViewById(R.id.et_pwd);
        // Username and password stay disabled until the library is verified or restored.
        usernameField.setEnabled(false);
        passwordField.setEnabled(false);
        confirmIcon = findViewById(R.id.iv_conf);
        cancelIcon = findViewById(R.id.iv_cancle);
        cancelIcon.setVisibility(View.GONE);
        memberCheckBox = findViewById(R.id.chk_member);
        rememberMeCheckBox = findViewById(R.id.chk_rememberme);
        loginButton = findViewById(R.id.btn_login);
        gymNameLayout = findViewById(R.id.rlGymName);
        gymNameLayout.setVisibility(View.GONE);
        libraryNameView = findViewById(R.id.tv_libraryName);
        demoView = findViewById(R.id.tv_demo);
        // A missing network only shows the dialog; setup continues below regardless.
        if (!isNetworkAvailable()) {
            showNoInternetDialog();
        }
        // fillRememberedDetails runs after every view has been looked up, because it writes to
        // them.
        if (!this.libraryId.equals("")) {
            fillRememberedDetails();
        }
        this.showPasswordIcon.setOnClickListener(new ShowPasswordListener(this));
        this.hidePasswordIcon.setOnClickListener(new HidePasswordListener(this));
        this.confirmIcon.setOnClickListener(new VerifyLibraryIdClickListener(this));
        this.cancelIcon.setOnClickListener(new LogoutClickListener(this));
        this.gymSpinner.setOnItemSelectedListener(new LibrarySpinnerListener(this));
        this.demoView.setOnClickListener(new LibraryReloadClickListener(this));
        // Attached after fillRememberedDetails, so checking the member box during the restore does
        // not fire this checked-change listener.
        this.memberCheckBox.setOnCheckedChangeListener(new CheckedVisibilityListener(this));
        this.loginButton.setOnClickListener(new LoginClickListener(this));
    }

    /**
     * The dialog is non-cancelable, so only its OKAY button closes it.
     */
    final void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Oops!!!");
        builder.setMessage(R.string.internet_unavailable);
        builder.setPositiveButton("OKAY", new LoginDialogClickListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    final void verifyLibrary() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("verifying...");
        progressDialog.show();
        // The keyword is "GL-00" followed by the libraryId field, for example "GL-0015" for id
        // "15"; the id comes from the field, not from the text box.
        LoginRequestBase stringRequest = new LoginRequestBase(this, Request.Method.POST, ApiConfig.server("https://library.example/web_app/api//search_lib.php?keyword=GL-00" + this.libraryId),
                new LibraryVerifyListener(this),
                new LoginFailureListener(this));
        RequestQueue requestQueue = getQueue();
        requestQueue.add(stringRequest);
    }

    final void loginUser(String type) {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle("Please Wait");
        this.progressDialog.setMessage("logging in...");
        this.progressDialog.show();
        Uri.Builder buildUpon = Uri.parse(this.appUrl + "/api/login.php").buildUpon();
        buildUpon.appendQueryParameter("username", this.username);
        buildUpon.appendQueryParameter("password", this.password);
        buildUpon.appendQueryParameter("libid", "GL-00" + this.libraryId);
        if (!type.equals("")) {
            buildUpon.appendQueryParameter("type", type);
            buildUpon.appendQueryParameter("org_id", this.orgId);
        }
        buildUpon.build().toString();
        // Posted to appUrl plus "/api/login.php"; type is handed to both the request and its
        // response listener.
        Request<String> stringRequest = new LoginApiRequest(this, Request.Method.POST,
                this.appUrl + "/api/login.php",
                new LoginResponseListener(this, type), new ServerErrorSnackbarListener(this), type);
        // DefaultRetryPolicy takes a 500000 ms initial timeout, at most one retry and a backoff
        // multiplier of 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0F));
        RequestQueue requestQueue = getQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Shows errorMsg in a dialog that only its OKAY button closes.
     */
    final void showErrorDialog(String errorMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Oops!!!");
        builder.setMessage(errorMsg);
        builder.setPositiveButton("OKAY", new ErrorDialogClickListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    final void loadOrganizations(String type) {
        // Reads the appSession preferences, not appRemember; if userBaseUrl and libSubsID are both
        // missing, the URL becomes "/api/organization.php?type=view&libid=".
        SharedPreferences perf = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        String weburl = perf.getString("userBaseUrl", "");
        String libId = perf.getString("libSubsID", "");
        // Fresh lists on each call, so a reload starts empty instead of appending to an earlier
        // result.
        this.orgNames = new ArrayList<>();
        this.orgIds = new ArrayList<>();
        // Volley's JsonArrayRequest with this three-argument constructor issues a GET.
        JsonArrayRequest jsonRequest = new JsonArrayRequest(weburl + "/api/organization.php?type=view&libid=" + libId,

                new LibraryListListener(this, type),
                new LibraryListErrorListener(this));
        RequestQueue requestQueue = getQueue();
        requestQueue.add(jsonRequest);
    }

    /**
     * Builds the contact-request dialog; only the spinner and the OK and cancel buttons get
     * listeners, and the country list arrives asynchronously.
     */
    final void showRequestDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_request);
        dialog.setCancelable(false);
        EditText mName = dialog.findViewById(R.id.et_rName);
        EditText mEmail = dialog.findViewById(R.id.et_rEmail);
        EditText mNo = dialog.findViewById(R.id.et_rMob);
        EditText mNote = dialog.findViewById(R.id.et_rnote);
        EditText ucode = dialog.findViewById(R.id.et_ucode);
        TextView header = dialog.findViewById(R.id.header);
        // Kept in a field because CountriesResponseListener enables it and sets its adapter once
        // the countries arrive; until then it stays disabled.
        countrySpinner = dialog.findViewById(R.id.sp_rcountry);
        countrySpinner.setEnabled(false);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/montserratregular.otf");
        header.setTypeface(font);
        Button cancel = dialog.findViewById(R.id.btn_cancle);
        Button ok = dialog.findViewById(R.id.btn_ok);
        cancel.setTypeface(font);
        ok.setTypeface(font);
        // loadCountries creates the lists synchronously, before the selection listener is
        // attached, and "India" is preselected if the response contains it.
        loadCountries("India");
        countrySpinner.setOnItemSelectedListener(new CountrySelectListener(this, ucode));
        cancel.setOnClickListener(new DismissClickListener(this, dialog));
        ok.setOnClickListener(new RegisterClickListener(this, mName, mEmail, mNo, mNote, dialog));
        dialog.show();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, applied once the dialog is
        // shown.
        dialog.getWindow().setLayout(-1, -2);
    }

    /**
     * New lists on every call, so reopening the dialog does not append a second copy of the
     * countries.
     */
    private void loadCountries(String countryName) {
        this.countryNames = new ArrayList<>();
        this.phoneCodes = new ArrayList<>();
        JsonArrayRequest jsonRequest = new JsonArrayRequest(ApiConfig.server("https://gms.example/web_app/api//country.php"),

                new CountriesResponseListener(this, countryName),
                new CountriesErrorListener(this));
        RequestQueue requestQueue = getQueue();
        requestQueue.add(jsonRequest);
    }

    /**
     * Both registration listeners dismiss this progressDialog and the given dialog, so neither
     * stays open whatever the outcome.
     */
    final void sendContactRequest(String name, String email, String mobile, String remark, Dialog dialog) {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle("Please Wait");
        this.progressDialog.show();
        // Mobile, name, email and remark are passed to ContactRequest in that argument order.
        ContactRequest stringRequest = new ContactRequest(this, Request.Method.POST,
                ApiConfig.addRcbUrl,
                new RegistrationResponseListener(this, dialog),
                new RegistrationErrorListener(this, dialog), mobile, name, email, remark);
        RequestQueue requestQueue = getQueue();
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stopping and nulling the queue means a later getQueue call would build a new one.
        if (sharedQueue != null) {
            sharedQueue.stop();
            sharedQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
