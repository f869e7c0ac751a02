package com.talvaza.glibrary.amodule.sms.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sms.list.SmsAdapter;
import app.sms.list.SmsItem;

import app.volley.Volley;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;

import com.talvaza.glibrary.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Screen listing the SMS history for the library and organisation held in the "appSession"
 * preferences.
 */
public class SmsHistory extends AppCompatActivity {

    List<SmsItem> smsList;
    RecyclerView recyclerView;
    LinearLayout mainLayout;
    SmsAdapter adapter;
    ProgressDialog progressDialog;
    String baseUrl, permission, libId, userId, orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_sms_history);

        getSupportActionBar().setTitle("SMS History");

        // A missing session value reads as an empty string, so the URL is still built but has
        // empty parts.
        SharedPreferences sharedPref = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = sharedPref.getString("userBaseUrl", "");
        permission = sharedPref.getString("userPermission", "");
        libId = sharedPref.getString("libSubsID", "");
        orgId = sharedPref.getString("selectedorgId", "");
        userId = sharedPref.getString("userId", "");

        mainLayout = (LinearLayout) findViewById(R.id.mainll);

        recyclerView = (RecyclerView) findViewById(R.id.rv_smshistory);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Runs only after the RecyclerView has its layout manager, because the load listener sets
        // the adapter on it.
        fetchSmsHistory();
    }

    /**
     * Starts a fresh smsList on each call. The load and error listeners dismiss the dialog created
     * here.
     */
    private void fetchSmsHistory() {
        smsList = new ArrayList<>();
        progressDialog = new ProgressDialog(SmsHistory.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // Query values are added as they are, with no URL encoding.
        String url = baseUrl + "/api/view_master.php?type=msg_history&libid=" + libId+"&org_id="+orgId;
        Request<JSONArray> request = new JsonArrayRequest(url,
                new SmsHistoryLoadListener(this),
                new SmsHistoryErrorListener(this)
        );
        request.setRetryPolicy(new SmsHistoryRetryPolicy(this));
        Volley.newRequestQueue(SmsHistory.this).add(request);
    }
}
