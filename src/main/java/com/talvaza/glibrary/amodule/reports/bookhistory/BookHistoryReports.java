/*
 * Screen that asks for an accession number and lists that book's issue history. onCreate reads the
 * session values, wires the views and attaches SubmitClickListener. A click with a non-empty
 * number calls loadBookHistory, which sends a JSON array request. HistoryResponseListener or
 * HistoryErrorListener then update the progress bar, list and records through this activity's
 * package-private fields, so onCreate must have set those fields before any request returns.
 */
package com.talvaza.glibrary.amodule.reports.bookhistory;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;

import com.talvaza.glibrary.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import app.volley.Volley;
import com.android.volley.toolbox.JsonArrayRequest;

public class BookHistoryReports extends AppCompatActivity {

    /**
     * Read from the appSession preferences in onCreate; a missing key becomes an empty string,
     * which then goes into the request URL as is.
     */
    String baseUrl,libSubsId,userId,orgId;
    ProgressBar progressBar ;

    Button submitButton;
    EditText accNoInput;

    /**
     * Called only from the submit listener, after onCreate has set the views and session values it
     * uses.
     */
    void loadBookHistory(String accNo){
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // A fresh list is made before each request so the response listener has a list to clear
        // and fill.
        records = new ArrayList<BookHistoryRecord>();
        // Only the accession number is URL-encoded, so "A 12" goes out as "A%2012"; the library
        // and organisation ids are appended exactly as stored.
        String url = baseUrl + "/api/view_master.php?type=book_record&acc_no="+Uri.encode(accNo)+"&libid=" + libSubsId + "&org_id=" + orgId;
        Request<JSONArray> request = new JsonArrayRequest(url,
                new HistoryResponseListener(this), new HistoryErrorListener(this));
        request.setRetryPolicy(new HistoryRetryPolicy(this));
        // Each load creates its own request queue.
        Volley.newRequestQueue(this).add(request);
    }

    RecyclerView recyclerView;
    BookHistoryAdapter adapter;
    List<BookHistoryRecord> records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_book_history_reports);
        getSupportActionBar().setTitle("Book History");

        SharedPreferences sharedPreferences = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = sharedPreferences.getString("userBaseUrl","");
        libSubsId = sharedPreferences.getString("libSubsID","");
        userId = sharedPreferences.getString("userId","");
        orgId = sharedPreferences.getString("selectedorgId","");

        progressBar = (ProgressBar) findViewById(R.id.pbar);
        progressBar.setVisibility(View.GONE);

        recyclerView = (RecyclerView)findViewById(R.id.rv_bookHistory);
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        accNoInput = (EditText)findViewById(R.id.et_accno);

        submitButton = (Button)findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

}
