/*
 * Screen that looks up the issue records for one periodical id. onCreate reads the server base URL
 * from the appSession preferences and wires up the views. SubmitClickListener checks the typed id
 * and calls loadRecords, which sends a GET request that expects a JSON array back.
 * PeriodicalResponseListener or PeriodicalErrorListener then updates this activity's
 * package-private fields (records, progressDialog, reportList, adapter). For that reason
 * loadRecords must set records and progressDialog before the request is queued.
 */
package com.talvaza.glibrary.amodule.records.periodical.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.peri.records.PeriRecord;
import app.peri.records.PeriRecordAdapter;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;

import com.android.volley.Request;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PeriodicalRecord extends AppCompatActivity {
    String baseUrl,permission;
    List<PeriRecord> records;
    PeriRecordAdapter adapter;
    ProgressDialog progressDialog;
    RecyclerView reportList;
    LinearLayout rootLayout;
    EditText periodicalIdInput;
    String periodicalId ;
    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_periodical_record);
        getSupportActionBar().setTitle("Periodical Record");

        SharedPreferences sharedPreferences = getSharedPreferences("appSession", MODE_PRIVATE);
        baseUrl = sharedPreferences.getString("userBaseUrl","");
        permission = sharedPreferences.getString("userPermission","");

        rootLayout = findViewById(R.id.root);
        periodicalIdInput = findViewById(R.id.et_periodicalId);
        submitButton = findViewById(R.id.btn_submit);
        reportList = findViewById(R.id.rv_periodical_report);
        // The list stays hidden until a response succeeds, and the error listener hides it again
        // on failure.
        reportList.setVisibility(View.GONE);
        reportList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager mLayoutManager= new LinearLayoutManager(getBaseContext(),LinearLayoutManager.VERTICAL,false);
        reportList.setLayoutManager(mLayoutManager);

        submitButton.setOnClickListener(new SubmitClickListener(this));

        periodicalIdInput.addTextChangedListener(new PeriodicalIdTextWatcher(this));

    }

    /**
     * Each call starts over with a new empty records list, so the response listener appends only
     * the new results. It also creates a new ProgressDialog, which whichever listener runs will
     * dismiss.
     */
    final void loadRecords() {

        // Here the keyboard is hidden before the request goes out, so it is also closed when the
        // request fails.
        hideKeyboard();

        records = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // The id is appended URL-encoded, e.g. id 7 gives
        // <baseUrl>/api/view_master.php?type=periodical_record&periodical_id=7.
        String url = baseUrl+"/api/view_master.php?type=periodical_record&periodical_id="+Uri.encode(periodicalId);

        // Success goes to PeriodicalResponseListener and any failure goes to
        // PeriodicalErrorListener. PeriodicalRetryPolicy limits the request to a single attempt.
        Request<JSONArray> jsonArrayRequest = new JsonArrayRequest(url, new PeriodicalResponseListener(this), new PeriodicalErrorListener(this));
        jsonArrayRequest.setRetryPolicy(new PeriodicalRetryPolicy(this));
        Volley.newRequestQueue(this).add(jsonArrayRequest);
    }

    /**
     * Does nothing when no view has focus, because then there is no window token to pass.
     */
    private void hideKeyboard(){
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            inputMethodManager
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity as a new activity and finishes this one.
        Intent intent = new Intent(getBaseContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow leads to MainActivity the same way Back does. Every other item also returns
        // true, so it is reported as handled and never reaches the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intent);
                finish();
                return true;
            default:
                return true;
        }
    }
}
