/*
 * Shows the session library's areas in a list, filtered by two radio buttons for assigned and
 * unassigned, and handles reloading, deleting and adding. loadAreas fetches a JSON array from
 * view_master, turns each element into an AreaItem and installs a new adapter. The adapter reports
 * back through onItemAction, which either reloads with the current filter or asks for confirmation
 * and then calls deleteArea, which reloads on success. filterType is shared state, so every reload
 * keeps the filter the user last picked. The add action appears only when the permission string
 * allows it, and it opens AddArea after a one-second wait.
 */
package com.talvaza.glibrary.amodule.area.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.area.adapter.AreaAdapter;
import app.area.adapter.AreaItem;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import app.volley.Volley;

import com.google.android.material.snackbar.Snackbar;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the areas of the session library under the "ass"/"unass" filter, like the rack list. The
 * adapter calls onItemAction with an empty pair to reload, or with a row to ask for its delete.
 */
public class AreaManagment extends AppCompatActivity implements AreaAdapter.OnItemActionListener {

    RecyclerView recyclerView;
    LinearLayout mainLayout;
    List<AreaItem> areas;
    AreaAdapter adapter;
    ProgressDialog progressDialog;
    String baseUrl, userPermission, libId, selectedOrgId, userId;
    /**
     * Matches the first load in onCreate; the radio group overwrites it with "ass" or "unass".
     */
    String filterType = "ass";

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_area_manage);
        getSupportActionBar().setTitle("Manage Area");

        SharedPreferences settings = getSharedPreferences("appSession", MODE_PRIVATE);
        baseUrl = settings.getString("userBaseUrl", "");
        userPermission = settings.getString("userPermission", "");
        libId = settings.getString("libSubsID", "");
        selectedOrgId = settings.getString("selectedorgId", "");
        userId = settings.getString("userId", "");

        mainLayout = findViewById(R.id.mainll);
        recyclerView = findViewById(R.id.rv_manageArea);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));

        ((RadioGroup) findViewById(R.id.rg_asstype)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id other than the two known buttons leaves both the filter and the
                // list unchanged.
                switch (checkedId) {
                    case R.id.rb_ass:
                        filterType = "ass";
                        loadAreas(filterType);
                        break;
                    case R.id.rb_unass:
                        filterType = "unass";
                        loadAreas(filterType);
                        break;
                }
            }
        });

        loadAreas(filterType);
    }

    final void loadAreas(String filter) {
        recyclerView.setVisibility(View.VISIBLE);
        // A fresh list on each load drops the rows of the previous load or filter. The adapter is
        // only replaced when the response succeeds.
        areas = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        String url;
        // "ass" filters by the selected org id. Any other value asks for "recent_added" with no
        // org id, for example filter "unass" gives baseUrl +
        // "/api/view_master.php?type=area&libid=<libId>&recent_added".
        if (filter.equalsIgnoreCase("ass")) {
            url = baseUrl + "/api/view_master.php?type=area" + "&libid=" + libId + "&org_id=" + selectedOrgId;
        } else {
            url = baseUrl + "/api/view_master.php?type=area" + "&libid=" + libId + "&recent_added";
        }

        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                progressDialog.dismiss();
                for (int i = 0; i < response.length(); i++) {
                    AreaItem area = new AreaItem();
                    // A row whose element lacks a key is still added, keeping whatever fields were
                    // set before the failing key.
                    try {
                        JSONObject item = response.getJSONObject(i);
                        area.setId(item.getString("id"));
                        area.setName(item.getString("area"));
                        area.setLibIds(item.getString("lib_id"));
                        area.setAssignedLibs(item.getString("lib_names"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    areas.add(area);
                }
                // Passing this activity as the listener routes the adapter's delete and reload
                // callbacks into onItemAction.
                adapter = new AreaAdapter(AreaManagment.this, areas, AreaManagment.this);
                recyclerView.setAdapter(adapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley error, including a server error, is reported as "No Area Found" and
                // hides the list.
                progressDialog.dismiss();
                recyclerView.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "No Area Found", Toast.LENGTH_LONG).show();
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    public void onItemAction(final String id, String name) {
        // An empty id and name mean "reload"; any other pair asks to delete that area.
        if (id.equals("") && name.equals("")) {
            loadAreas(filterType);
        } else {
            // The dialog cannot be cancelled by back or an outside tap. Only "Yes" calls
            // deleteArea; the negative button just closes the dialog.
            new AlertDialog.Builder(this)
                    .setTitle("Confirm?")
                    .setMessage("Do you want to Delete '" + name + "' ?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteArea(id);
                        }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Posts the id with the library and user ids; on success it reloads with the current filter so
     * the deleted row disappears. Unlike the loads, no custom retry policy is set, so Volley's
     * default policy applies.
     */
    void deleteArea(final String id) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Deleting...");
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, baseUrl + "/api/delete_master.php?type=area", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                JSONObject json = new JsonParser(response).parse();
                try {
                    // Same success test as the save form: the string "false" under "error". A
                    // JSONException is only printed, and the list is not reloaded.
                    if (json.getString("error").equals("false")) {
                        Toast.makeText(getBaseContext(), "Deleted Successfully", Toast.LENGTH_SHORT).show();
                        loadAreas(filterType);
                    } else {
                        Snackbar.make(mainLayout, json.getString("error_msg"), Snackbar.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Snackbar.make(mainLayout, "Unable to delete, please try again", Snackbar.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("delete", id);
                params.put("libid", libId);
                params.put("log_by", userId);
                return params;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The commas around "add_area" make it match only as a whole entry of the comma-separated
        // permission string. For example ",view_area,add_area," matches, while ",add_area_x," does
        // not.
        if (userPermission.contains(",add_area,")) {
            getMenuInflater().inflate(R.menu.menu_add_item, menu);
        }
        // Returning true shows the menu even when nothing was inflated.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Goes to the parent activity declared for this screen instead of the dashboard
                // that back opens.
                NavUtils.navigateUpFromSameTask(this);
                return true;
            case R.id.menu_addItem:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                // The progress dialog stays for a fixed 1000 ms, then AddArea starts with no
                // extra, so it opens in add mode.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        startActivity(new Intent(getBaseContext(), AddArea.class));
                    }
                }, 1000);
                return true;
            default:
                // Other items are reported as handled without doing anything.
                return true;
        }
    }
}
