/*
 * Book-record lookup screen. The user types an accession number, and BookSearchClickListener
 * checks it and calls loadBookRecords, which sends a JSON-array request to the session's server.
 * BookResponseListener then fills bookRecords, the status text and the recycler, while
 * BookErrorListener hides those views. Both close the shared progressDialog that loadBookRecords
 * creates. Session values come from the "appSession" preferences read in onCreate.
 */
package com.talvaza.glibrary.amodule.records.book.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.book.records.BookRecordItem;
import app.book.records.BookRecordAdapter;

import com.android.volley.Request;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import app.volley.Volley;
import com.android.volley.toolbox.JsonArrayRequest;

public class BookRecord extends AppCompatActivity {
    String accNumber;
    EditText accNumberInput;
    BookRecordAdapter bookAdapter;
    List<BookRecordItem> bookRecords;
    String baseUrl;
    LinearLayout reportLayout;
    RecyclerView reportRecycler;
    LinearLayout rootLayout;
    Button submitButton;
    TextView statusView;

    String permission;
    ProgressDialog progressDialog;

    final void loadBookRecords() {
        hideKeyboard();
        // A fresh list is needed for each search because the response listener appends to
        // bookRecords; reusing the old list would stack the results of earlier searches.
        this.bookRecords = new ArrayList<>();
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.show();
        // Uri.encode escapes the typed number for the query string, so an input of "A 12/B" is
        // sent as acc_no=A%2012%2FB.
        Request<JSONArray> bookRequest = new JsonArrayRequest(this.baseUrl + "/api/view_master.php?type=book_record&acc_no=" + Uri.encode(this.accNumber), new BookResponseListener(this), new BookErrorListener(this));
        bookRequest.setRetryPolicy(new BookRetryPolicy(this));
        Volley.newRequestQueue(this).add(bookRequest);
    }

    private void hideKeyboard() {
        // getCurrentFocus is null when no view holds focus; the check avoids calling
        // getWindowToken on null.
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity and finishes this screen instead of returning to whatever
        // activity was below it.
        startActivity(new Intent(this.getBaseContext(), MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_book_record);
        getSupportActionBar().setTitle("Book Record");
        SharedPreferences preferences = getSharedPreferences("appSession", Context.MODE_PRIVATE);

        this.baseUrl = preferences.getString("userBaseUrl", "");
        this.permission = preferences.getString("userPermission", "");
        this.accNumberInput = (EditText) findViewById(R.id.et_bAccNumber);
        this.submitButton = (Button) findViewById(R.id.btn_submit);
        this.rootLayout = (LinearLayout) findViewById(R.id.root);
        this.statusView = (TextView) findViewById(R.id.tv_status);
        // The status text and the report list both start hidden and only appear once a response
        // arrives.
        this.statusView.setVisibility(View.GONE);
        this.reportLayout = (LinearLayout) findViewById(R.id.ll_report);
        this.reportLayout.setVisibility(View.GONE);
        this.reportRecycler = (RecyclerView) findViewById(R.id.rv_book_report);
        this.reportRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getBaseContext(), LinearLayoutManager.VERTICAL, false);
        this.reportRecycler.setLayoutManager(layoutManager);
        this.submitButton.setOnClickListener(new BookSearchClickListener(this));
        this.accNumberInput.addTextChangedListener(new AccNumberTextWatcher(this));
    }
}
