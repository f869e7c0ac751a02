/*
 * Shows one dashboard category of a member's library record, chosen by the "act" intent extra,
 * which also becomes the action bar title. onCreate maps that title to an API path and a
 * historyType, reads the base URL and member details from shared preferences, and then calls
 * loadHistory once. HistorySuccessListener uses historyType to parse the rows and set up the
 * adapter, and HistoryErrorListener only closes the dialog.
 */
package com.talvaza.glibrary.user.uDashDetail.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;

import app.books.adapter.BookAdapter;
import app.books.adapter.HistoryItem;

import com.talvaza.glibrary.R;

import java.util.ArrayList;
import java.util.List;

public class UDashDetailAct extends AppCompatActivity {
    RecyclerView historyView;
    List<HistoryItem> historyItems;
    BookAdapter historyAdapter;
    ProgressDialog progressDialog;
    String baseUrl;
    String orgId, libId, memberId;
    /**
     * The path and query prefix for the chosen category; it ends in "member_id=", so loadHistory
     * appends the id straight after it.
     */
    String urlSuffix = "";
    /**
     * The default "his" covers the three book categories; the fine categories switch it.
     */
    String historyType = "his"; // Selects how the response is parsed and shown

    private void loadHistory(String sid) {
        historyItems = new ArrayList<>();

        progressDialog = new ProgressDialog(UDashDetailAct.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // With memberId "M1" and orgId "O1", the URL ends
        // "type=current_due&member_id=M1&org_id=O1&member_id=M1", so member_id appears twice.
        String URL = baseUrl + urlSuffix + sid + "&org_id=" + orgId + "&member_id=" + memberId;
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(URL,
                new HistorySuccessListener(UDashDetailAct.this),
                new HistoryErrorListener(UDashDetailAct.this));

        // The request waits up to 500000 ms and is retried once, with a backoff multiplier of 1.0.
        DefaultRetryPolicy socketTimeout = new DefaultRetryPolicy(500000, 1, 1.0f);
        jsonArrayRequest.setRetryPolicy(socketTimeout);

        // The queue is created with the base context instead of the activity.
        Volley.newRequestQueue(getBaseContext()).add(jsonArrayRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through onBackPressed, which just finishes the activity.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_history);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        String id = getIntent().getStringExtra("act");
        getSupportActionBar().setTitle(id);

        SharedPreferences session = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = session.getString("userBaseUrl", "");

        SharedPreferences userSession = getSharedPreferences("userappSession", Context.MODE_PRIVATE);
        memberId = userSession.getString("member_id", "");
        orgId = userSession.getString("orgId", "");
        libId = userSession.getString("libId", "");

        // The title is matched ignoring case; when none matches, urlSuffix stays empty and
        // historyType stays "his".
        if (id.equalsIgnoreCase("Total Due Books")) {
            urlSuffix = "/api/view_master.php?type=current_due&member_id=";
        } else if (id.equalsIgnoreCase("Total Issue Books")) {
            urlSuffix = "/api/view_master.php?type=member_history&member_id=";
        } else if (id.equalsIgnoreCase("Total Return Books")) {
            urlSuffix = "/api/view_master.php?type=current_return&member_id=";
        } else if (id.equalsIgnoreCase("Total Fine Amount")) {
            // "Total Fine Amount" and "Due Fine Amount" request the same endpoint and are parsed
            // the same way.
            urlSuffix = "/api/view_master.php?type=memall_fine&member_id=";
            historyType = "totalfine";
        } else if (id.equalsIgnoreCase("Paid Fine Amount")) {
            urlSuffix = "/api/view_master.php?type=mem_fine&member_id=";
            historyType = "paidfine";
        } else if (id.equalsIgnoreCase("Due Fine Amount")) {
            urlSuffix = "/api/view_master.php?type=memall_fine&member_id=";
            historyType = "totalfine";
        }

        historyView = findViewById(R.id.rv_history);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        historyView.setLayoutManager(manager);
        historyView.setItemAnimator(new DefaultItemAnimator());

        // The member id is passed as the sid and fills the "member_id=" left open at the end of
        // urlSuffix.
        loadHistory(memberId);
    }
}
