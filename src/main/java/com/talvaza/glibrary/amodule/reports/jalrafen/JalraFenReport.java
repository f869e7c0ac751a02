/*
 * Screen that lists the books on a chosen rack. onCreate reads the session values, wires the views
 * and calls loadRacks; the spinner listeners then fill parallel rack name and id lists, with a
 * "Select Book Rack" placeholder first. RackSelectedListener stores the choice, and
 * RackSubmitClickListener calls loadRackReport with the selected name. That request's listeners
 * either show the books through a RackReportAdapter or hide the list. All of these listeners read
 * and write this activity's package-private fields directly.
 */
package com.talvaza.glibrary.amodule.reports.jalrafen;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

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

public class JalraFenReport extends AppCompatActivity
        implements RackReportAdapter.ReportCallback {

    /**
     * Loaded from appSession in onCreate before loadRacks builds its URL; a missing key becomes an
     * empty string.
     */
    String baseUrl,libSubsId,userId,orgId;
    ProgressBar progressBar ;

    // The selected rack name is sent as rack_no
    void loadRackReport(String data) {
        records = new ArrayList<RackReportRecord>();
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // The rack name is URL-encoded, so a name such as "Rack A" is sent as "Rack%20A".
        String url = baseUrl + "/api/view_master.php?type=book_rackreport&rack_no=" + Uri.encode(data) + "&libid=" + libSubsId +
                "&org_id=" + orgId;
        Request<JSONArray> request = new JsonArrayRequest(url,
                new RackResponseListener(this), new RackErrorListener(this));
        // This policy sets the request's timeout and ends the request at its first failure.
        request.setRetryPolicy(new RackRetryPolicy(this));
        Volley.newRequestQueue(this).add(request);
    }

    RackReportAdapter adapter;
    List<RackReportRecord> records;

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_book_rack_report);
        getSupportActionBar().setTitle("Books Rack Report");

        SharedPreferences sharedPreferences = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = sharedPreferences.getString("userBaseUrl","");
        libSubsId = sharedPreferences.getString("libSubsID","");
        userId = sharedPreferences.getString("userId","");
        orgId = sharedPreferences.getString("selectedorgId","");

        progressBar = (ProgressBar) findViewById(R.id.pbar);
        progressBar.setVisibility(View.GONE);

        rackSpinner = (Spinner) findViewById(R.id.sp_jalraFen);
        // rackSpinner must be assigned before this call, because the spinner listeners it triggers
        // set the spinner's adapter.
        loadRacks();
        rackSpinner.setOnItemSelectedListener(new RackSelectedListener(this));

        submitButton = (Button)findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new RackSubmitClickListener(this));

        recyclerView = (RecyclerView)findViewById(R.id.rv_BookRackreport);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    Button submitButton;
    /**
     * Parallel lists: index i in rackNames and index i in rackIds describe the same spinner entry,
     * and index 0 is always the placeholder with an empty id.
     */
    ArrayList<String> rackNames;
    ArrayList<String> rackIds;
    ArrayAdapter<String> rackAdapter;
    Spinner rackSpinner;

    /**
     * Empty until a real rack is picked; the submit listener treats an empty id as no selection.
     */
    String selectedRackId = "";
    String selectedRackName = "";

    private void loadRacks() {

        rackNames = new ArrayList<String>();
        rackIds = new ArrayList<String>();

        // This request sets no retry policy, so Volley's default policy applies.
        String url = baseUrl + "/api/view_master.php?type=book_rack&libid=" + libSubsId + "&org_id=" + orgId;

        JsonArrayRequest request = new JsonArrayRequest(url,
                new RackSpinnerResponseListener(this), new RackSpinnerErrorListener(this));
        Volley.newRequestQueue(this).add(request);
    }

}
