/*
 * Shows a periodical report for an id range and lets the user block or delete entries. onCreate
 * reads the session values and the range passed as extras, then calls loadPeriodicals. That call
 * fetches a JSON array, fills a PeriodicalAdapter and writes the item count and expense total. Row
 * actions come back through onPeriodicalAction, which asks for confirmation before calling
 * blockPeriodical or deletePeriodical. Each of those posts the id and, when the server answers
 * with error "false", calls loadPeriodicals again so the list and totals reflect the change.
 */
package com.talvaza.glibrary.amodule.reports.peri;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.periodical.manage.Periodical;
import app.periodical.manage.PeriodicalAdapter;


import com.android.volley.Request;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.volley.Volley;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;

/**
 * Passed to each PeriodicalAdapter as its action listener, so row buttons land in
 * onPeriodicalAction.
 */
public class ManagePeriReport extends AppCompatActivity implements
        PeriodicalAdapter.PeriodicalActionListener {
    RecyclerView recyclerView;
    PeriodicalAdapter periodicalAdapter;
    List<Periodical> periodicals;
    ProgressDialog progressDialog;
    TextView totalPeriodicalView;
    TextView totalExpensesView;
    ProgressBar progressBar;
    /**
     * fromId and toId come from the launching intent; the rest come from the appSession
     * preferences.
     */
    String fromId, toId, userId, orgId, baseUrl, libraryId, statusCode = "0";

    /**
     * Posts the id under the key "block"; the type goes in the query string and the id in the form
     * body built by getParams.
     */
    private void blockPeriodical(final String id) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Blocking...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                baseUrl + "/api/delete_master.php?type=block_periodicals",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        JsonParser jsonParser = new JsonParser(response);
                        JSONObject jsonObject = jsonParser.parse();
                        try {
                            String error = jsonObject.getString("error");
                            // Success means "error" is exactly the text "false"; the list is then
                            // reloaded from the server rather than edited in place.
                            if (error.equals("false")) {
                                Toast.makeText(getBaseContext(), "Periodical Blocked Successfully", Toast.LENGTH_SHORT).show();
                                loadPeriodicals();

                            } else {
                                // A failure reply without "error_msg" throws here and is only
                                // printed, so the user sees no message.
                                String errorMsg = jsonObject.getString("error_msg");
                                Toast.makeText(ManagePeriReport.this, errorMsg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // A network or HTTP failure just closes the dialog; no message is shown and
                    // the list is left as it was.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();

                    }
                }) {
            // getParams supplies the POST form body; Volley calls it when the request is sent.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap();
                params.put("block", id);
                return params;
            }
        };
        // Each attempt may run 500000 ms, over eight minutes; retry rethrows, so there is never a
        // second attempt.
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 500000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 500000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Same flow as blockPeriodical, but the id goes under "delete" and the query type is
     * periodicals.
     */
    final void deletePeriodical(final String id) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Deleting...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                baseUrl + "/api/delete_master.php?type=periodicals",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        JsonParser jsonParser = new JsonParser(response);
                        JSONObject jsonObject = jsonParser.parse();
                        try {
                            String error = jsonObject.getString("error");
                            if (error.equals("false")) {

                                Toast.makeText(getBaseContext(), "Periodical Deleted Successfully", Toast.LENGTH_SHORT).show();
                                loadPeriodicals();
                            } else {

                                String errorMsg = jsonObject.getString("error_msg");
                                Toast.makeText(ManagePeriReport.this, errorMsg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap();
                params.put("delete", id);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 500000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 500000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });
        Volley.newRequestQueue(this).add(stringRequest);
    }

    final void loadPeriodicals() {
        // The list is hidden behind the progress bar until a reply arrives.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // A new list on each call, so a reload after a block or delete replaces the rows instead
        // of adding to them.
        periodicals = new ArrayList<>();
        // Values are joined without encoding; if the activity had no extras, fromId and toId are
        // null and appear as the text "null".
        String requestUrl = baseUrl + "/api/view_master.php?type=periodical_report&from_id=" + fromId +
                "&to_id=" + toId + "&libid=" + libraryId + "&org_id=" + orgId;

        final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(requestUrl, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The progress bar is hidden and the list shown first, even when the array is
                // empty.
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                for (int i = 0; i < response.length(); i++) {

                    Periodical intend = new Periodical();
                    // A missing key throws at that getString and leaves the later fields unset,
                    // but the item is still added and counted.
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        intend.setId(jsonObject.getString("id"));
                        intend.setTitle(jsonObject.getString("title"));
                        intend.setPeriod(jsonObject.getString("period"));
                        intend.setCategory(jsonObject.getString("vendor"));
                        intend.setSubsNo(jsonObject.getString("subscription_no"));
                        intend.setSubsDate(jsonObject.getString("subscription_date"));
                        intend.setSubsExp(jsonObject.getString("expiry_date"));
                        intend.setPublisher(jsonObject.getString("publisher_and_place"));
                        intend.setRemarks(jsonObject.getString("vol_no"));
                        // JSON keys map to setters with other names; in particular "amount" is
                        // stored through setNotes, and the expense total below reads it back with
                        // getNotes.
                        intend.setNotes(jsonObject.getString("amount"));
                        intend.setEdition(jsonObject.getString("remarks"));
                        intend.setIssueNo(jsonObject.getString("topics"));
                        intend.setStatus(jsonObject.getString("trash"));
                        intend.setCreatedBy(jsonObject.getString("lib_id"));
                        intend.setFrequency(jsonObject.getString("lib_prefix"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    periodicals.add(intend);
                }
                // A new adapter on each load, given this activity as listener so row actions come
                // back here.
                periodicalAdapter = new PeriodicalAdapter(ManagePeriReport.this, periodicals, ManagePeriReport.this);
                recyclerView.setAdapter(periodicalAdapter);
                // The count is the number of array elements, partly filled items included.
                totalPeriodicalView.setText(String.valueOf(periodicals.size()));
                ////calculation of total expenses///
                double expenses = 0.0;
                for (int j = 0; j < periodicals.size(); j++) {
                    // Only plain signed decimals are counted: "120.75" matches, while "1,200" does
                    // not and is skipped.
                    if (periodicals.get(j).getNotes().matches("-?\\d+(\\.\\d+)?")) {
                        // The cast drops the fraction before adding, so "120.75" adds 120.
                        expenses = expenses + ((int) Double.parseDouble(periodicals.get(j).getNotes()));
                    }
                }
                // Printed as a double: amounts "120.75" and "250" give 370.0.
                totalExpensesView.setText(String.valueOf(expenses));

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error both views are hidden, and the two totals keep whatever the last
                // successful load wrote.
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);

            }
        });
        // Same 500000 ms timeout, with no further attempt, as the block and delete requests.
        jsonArrayRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 500000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 500000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });
        Volley.newRequestQueue(this).add(jsonArrayRequest);
    }

    @Override
    public void onPeriodicalAction(final String id, String title, String actionCode) {
        // Codes are compared ignoring case; any code other than delete or block does nothing.
        if (actionCode.equalsIgnoreCase("delete")) {
            // The dialog names the item by the title passed from the row.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Confirm?");
            builder.setMessage("Do you want to delete " + title + " ?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    deletePeriodical(id);
                }
            });
            // Pressing No runs no work of its own; the dialog just closes.
            builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            // Not cancelable, so back or an outside tap cannot close it; the user must pick Yes or
            // No.
            builder.setCancelable(false);
            builder.show();
        } else if (actionCode.equalsIgnoreCase("block")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Confirm?");
            builder.setMessage("Do you want to block " + title + " ?");
            // Confirming calls blockPeriodical, which reloads the list on success.
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    blockPeriodical(id);
                }
            });
            builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setCancelable(false);
            builder.show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_manage_peri_report);
        getSupportActionBar().setTitle("Periodical Report");
        SharedPreferences preferences = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = preferences.getString("userBaseUrl", "");
        libraryId = preferences.getString("libSubsID", "");
        userId = preferences.getString("userId", "");
        orgId = preferences.getString("selectedorgId", "");
        // Without extras, the range fields stay null.
        if (getIntent().getExtras() != null) {
            Intent intent = getIntent();
            fromId = intent.getStringExtra("stid");
            toId = intent.getStringExtra("endid");

        }
        progressBar = findViewById(R.id.pbar);
        progressBar.setVisibility(View.GONE);
        totalPeriodicalView = findViewById(R.id.tv_totalperi);
        totalExpensesView = findViewById(R.id.tv_totalperiexpenses);
        recyclerView = findViewById(R.id.rv_PeriReport);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Loaded once on creation; later reloads come only from a successful block or delete.
        loadPeriodicals();
    }
}
