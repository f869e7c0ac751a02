/*
 * Looks up one member's issue history and lists it. onCreate reads the session values and wires
 * the form. A submit click with a non-empty member id calls loadMemberHistory, which sends a GET
 * for a JSON array, turns each element into a MemberHistoryRecord and hands the filled list to a
 * new MemberHistoryAdapter. The list view stays hidden until a response arrives, and hides again
 * on a request error or when the id field is emptied. Both the back key and the home button return
 * to MainActivity.
 */
package com.talvaza.glibrary.amodule.reports.memHistoory;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.volley.Volley;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

public class MemberHistoryReport extends AppCompatActivity {

    RecyclerView rvMemberHistory;
    MemberHistoryAdapter adapter;
    List<MemberHistoryRecord> memberHistoryList;
    LinearLayout root;
    ProgressDialog pd;
    EditText etMemberId;
    Button btnSubmit;

    /**
     * The first four are read from preferences in onCreate; memberId is written by the submit
     * click just before each request, so loadMemberHistory needs both in place.
     */
    String userId, orgId, baseUrl, libraryId, memberId;

    /**
     * Replaces the list with a new empty one on every call, so a second search never adds to the
     * first one's rows. memberId must be set first; it goes into the query string URL-encoded.
     */
    final void loadMemberHistory() {
        memberHistoryList = new ArrayList<>();
        pd = new ProgressDialog(this);
        pd.setMessage("Please wait...");
        // The dialog is dismissed in both listeners, so it stays up for the whole request.
        pd.show();
        // Only memberId is URL-encoded, so "A 12" becomes "A%2012"; libid and org_id go in exactly
        // as read from preferences.
        String url = baseUrl + "/api/view_master.php?type=member_record&member_id="
                + Uri.encode(memberId) + "&libid=" + libraryId + "&org_id=" + orgId;

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // On success, an empty array still shows the list view, just with no rows,
                        // instead of the not-found toast.
                        pd.dismiss();
                        hideKeyboard();
                        rvMemberHistory.setVisibility(View.VISIBLE);
                        memberHistoryList.clear();
                        for (int i = 0; i < response.length(); i++) {
                            MemberHistoryRecord MemberHistoryRecord = new MemberHistoryRecord();
                            // If a key is missing, getString throws and the remaining setters are
                            // skipped, but the partly filled record is still added below.
                            try {
                                JSONObject jsonObject = response.getJSONObject(i);
                                MemberHistoryRecord.setRecordId(jsonObject.getString("id"));
                                MemberHistoryRecord.setType(jsonObject.getString("type"));
                                MemberHistoryRecord.setBookTitle(jsonObject.getString("book_title"));
                                MemberHistoryRecord.setAccNo(jsonObject.getString("acc_no"));
                                MemberHistoryRecord.setPeriodicalId(jsonObject.getString("periodical_id"));
                                MemberHistoryRecord.setTitle(jsonObject.getString("title"));
                                MemberHistoryRecord.setPeriodicalDate(jsonObject.getString("periodical_date"));
                                MemberHistoryRecord.setMemberId(jsonObject.getString("member_id"));
                                MemberHistoryRecord.setMemberName(jsonObject.getString("member_name"));
                                MemberHistoryRecord.setIssueDate(jsonObject.getString("issue_date"));
                                MemberHistoryRecord.setReissueDate(jsonObject.getString("reissue_date"));
                                MemberHistoryRecord.setDueDate(jsonObject.getString("due_date"));
                                MemberHistoryRecord.setSubmitDate(jsonObject.getString("submit_date"));
                                MemberHistoryRecord.setActionType(jsonObject.getString("action_type"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            memberHistoryList.add(MemberHistoryRecord);
                        }
                        // A fresh adapter on each response binds to the list just filled, so
                        // nothing needs to be notified.
                        adapter = new MemberHistoryAdapter(MemberHistoryReport.this, memberHistoryList);
                        rvMemberHistory.setAdapter(adapter);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Every Volley failure ends here with the same toast, whether it is a
                        // network error, an HTTP status or a body that is not a JSON array.
                        pd.dismiss();
                        rvMemberHistory.setVisibility(View.GONE);
                        Toast.makeText(MemberHistoryReport.this, "No Record Found", Toast.LENGTH_SHORT).show();
                    }
                });
        // Each attempt may take 50000 ms; retry rethrows the error at once, so the large retry
        // count never leads to a second attempt.
        jsonArrayRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });
        // A new request queue is created for each search.
        Volley.newRequestQueue(this).add(jsonArrayRequest);
    }

    /**
     * Hides the keyboard using the window token of whichever view has focus right now, if any.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With nothing focused there is no window token to use, so the call is skipped.
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity and closes this screen, instead of returning to whatever screen
        // was below.
        startActivity(new Intent(getBaseContext(), MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_member_history);
        getSupportActionBar().setTitle("Member History");
        // Session values come from the private "appSession" preferences. Each
        // missing key falls back to an empty string.
        SharedPreferences preferences = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = preferences.getString("userBaseUrl", "");
        libraryId = preferences.getString("libSubsID", "");
        userId = preferences.getString("userId", "");
        orgId = preferences.getString("selectedorgId", "");
        root = findViewById(R.id.root);
        etMemberId = findViewById(R.id.et_memId);
        btnSubmit = findViewById(R.id.btn_submit);
        rvMemberHistory = findViewById(R.id.rv_member_report);
        // Hidden until the first successful response.
        rvMemberHistory.setVisibility(View.GONE);
        rvMemberHistory.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false);
        rvMemberHistory.setLayoutManager(layoutManager);
        // Submitting with an empty field only shows the snackbar on root, and nothing is
        // requested.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so an id made only of spaces passes the empty check and
                // is sent, encoded.
                memberId = etMemberId.getText().toString();
                if (memberId.isEmpty()) {
                    Snackbar.make(root, "Please Enter Member Id",
                            Snackbar.LENGTH_LONG).show();
                } else
                    loadMemberHistory();
            }
        });
        // hides the list when the member id field is cleared
        etMemberId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    // The list is null until the first search, since only loadMemberHistory
                    // creates it. The adapter is not notified, but the view is hidden at once and
                    // the next search builds a new adapter.
                    if (memberHistoryList != null) {
                        memberHistoryList.clear();
                    }
                    rvMemberHistory.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the toolbar home button is handled, and it behaves like the back key. Every item
        // returns true.
        switch (id) {
            case android.R.id.home:
                startActivity(new Intent(getBaseContext(), MainActivity.class));
                finish();
        }
        return true;
    }
}
