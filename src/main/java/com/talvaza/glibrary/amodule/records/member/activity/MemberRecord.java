/*
 * Screen that looks up the loan records for one member id. onCreate reads the server base URL from
 * the appSession preferences and wires up the views. SubmitClickListener checks the typed id and
 * calls loadRecords, which sends a GET request that expects a JSON array back.
 * MemberResponseListener or MemberErrorListener then reads and updates this activity's
 * package-private fields (records, progressDialog, reportList, adapter). For that reason
 * loadRecords must set records and progressDialog before the request is queued.
 */
package com.talvaza.glibrary.amodule.records.member.activity;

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

import app.member.records.MemberRecordItem;
import app.member.records.MemberRecordAdapter;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;

import com.android.volley.Request;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MemberRecord extends AppCompatActivity {
    String baseUrl,permission;
    List<MemberRecordItem> records;
    MemberRecordAdapter adapter;
    ProgressDialog progressDialog;
    RecyclerView reportList;
    LinearLayout rootLayout;
    EditText memberIdInput;
    String memberId ;
    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_member_record);
        getSupportActionBar().setTitle("Member Record");

        SharedPreferences sharedPreferences = getSharedPreferences("appSession", MODE_PRIVATE);
        baseUrl = sharedPreferences.getString("userBaseUrl","");
        permission = sharedPreferences.getString("userPermission","");

        rootLayout = findViewById(R.id.root);
        memberIdInput = findViewById(R.id.et_memId);
        submitButton = findViewById(R.id.btn_submit);
        reportList = findViewById(R.id.rv_member_report);
        // The list stays hidden until a response succeeds, and the error listener hides it again
        // on failure.
        reportList.setVisibility(View.GONE);
        reportList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager mLayoutManager= new LinearLayoutManager(getBaseContext(),LinearLayoutManager.VERTICAL,false);
        reportList.setLayoutManager(mLayoutManager);

        submitButton.setOnClickListener(new SubmitClickListener(this));

        memberIdInput.addTextChangedListener(new MemberIdTextWatcher(this));

    }

    /**
     * Each call starts over. A new empty records list replaces the old one, so the response
     * listener appends only the new results. A new ProgressDialog is shown, and whichever listener
     * runs dismisses it.
     */
    final void loadRecords() {

        records = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // The id is appended URL-encoded, e.g. id 42 gives
        // <baseUrl>/api/view_master.php?type=member_record&member_id=42.
        String url = baseUrl+"/api/view_master.php?type=member_record&member_id="+Uri.encode(memberId);

        // Success goes to MemberResponseListener and any failure goes to MemberErrorListener.
        // MemberRetryPolicy limits the request to a single attempt.
        Request<JSONArray> jsonArrayRequest = new JsonArrayRequest(url, new MemberResponseListener(this), new MemberErrorListener(this));
        jsonArrayRequest.setRetryPolicy(new MemberRetryPolicy(this));
        Volley.newRequestQueue(this).add(jsonArrayRequest);
    }

    /**
     * MemberResponseListener calls this once results arrive. It does nothing when no view has
     * focus, because then there is no window token to pass.
     */
    final void hideKeyboard(){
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
