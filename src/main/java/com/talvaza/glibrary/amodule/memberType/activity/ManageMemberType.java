/*
 * Lists library member types fetched from the server and lets the user delete one or open
 * AddMemberType to create one. A radio choice switches the list between member types for the
 * selected organisation and recently added ones. loadMemberTypes rebuilds the list and its adapter
 * on each call: at start, on every filter change, after a successful delete and when the adapter
 * reports an empty action. The adapter calls back through onAction, which asks for confirmation
 * and then runs deleteMemberType. The filter field holds the current choice, so every reload keeps
 * it.
 */
package com.talvaza.glibrary.amodule.memberType.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.membertype.manage.MemberType;
import app.membertype.manage.MemberTypeAdapter;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import app.volley.Volley;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each adapter built in loadMemberTypes gets this activity as its listener, so row actions arrive
 * in onAction.
 */
public class ManageMemberType extends AppCompatActivity implements MemberTypeAdapter.GymSelectListener{

    RecyclerView memberTypeList;
    MemberTypeAdapter memberTypeAdapter;
    /**
     * Replaced by a new list on every load and handed to the new adapter.
     */
    List<MemberType> memberTypes;

    LinearLayout mainLayout;
    RadioGroup filterGroup;
    RadioButton assignedRadio;
    RadioButton unassignedRadio;

    String baseUrl;
    String permission;
    String libId;
    /**
     * Only the "ass" query sends this value, as org_id.
     */
    String selectedOrgId;
    String userId;

    ProgressDialog progressDialog;

    /**
     * Starts as "ass", so the first load asks for the organisation's member types. The radio
     * listener changes it before reloading, and the delete path reuses it for its reload.
     */
    String filter = "ass";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_manage_membertype);

        getSupportActionBar().setTitle("Manage Member Type");

        SharedPreferences prefSession = getSharedPreferences("appSession", MODE_PRIVATE);
        baseUrl = prefSession.getString("userBaseUrl", "");
        permission = prefSession.getString("userPermission", "");
        libId = prefSession.getString("libSubsID", "");
        selectedOrgId = prefSession.getString("selectedorgId", "");
        userId = prefSession.getString("userId","");



        filterGroup = findViewById(R.id.rg_asstype);
        assignedRadio = findViewById(R.id.rb_ass);
        unassignedRadio = findViewById(R.id.rb_unass);
        mainLayout = findViewById(R.id.mainll);
        memberTypeList = findViewById(R.id.rv_memType);

        memberTypeList.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        memberTypeList.setLayoutManager(linearLayoutManager);

        filterGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only the two known button ids reload; any other id leaves the filter and the
                // list unchanged.
                switch (i) {
                    case R.id.rb_ass:
                        filter = "ass";
                        loadMemberTypes(filter);
                        break;
                    case R.id.rb_unass:
                        filter = "unass";
                        loadMemberTypes(filter);
                        break;
                }
            }
        });

        // The first load uses the initial "ass" filter.
        loadMemberTypes(filter);
    }
    /**
     * Fetches member types as a JSON array with a GET request and shows them through a new
     * adapter. Any filter other than "ass" (compared ignoring case) uses the recent_added query.
     */
    final void loadMemberTypes(String memberTypeFilter){
        // Made visible again here because a failed earlier load hides the list.
        memberTypeList.setVisibility(View.VISIBLE);
        memberTypes = new ArrayList<>();

        progressDialog = new ProgressDialog(ManageMemberType.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        String url = "";

        if (memberTypeFilter.equalsIgnoreCase("ass")) {
            url = baseUrl + "/api/view_master.php?type=member_type" + "&libid="+libId+"&org_id=" + selectedOrgId;
        } else {
            // recent_added is sent as a bare flag with no value, and org_id is left out of this
            // query.
            url = baseUrl + "/api/view_master.php?type=member_type" + "&libid="+libId+"&recent_added";
        }

        Request<JSONArray> request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                progressDialog.dismiss();
                //JSON PARSE

                for (int i = 0; i < response.length(); i++) {

                    final MemberType memberType = new MemberType();

                    try {

                        JSONObject event = response.getJSONObject(i);

                        memberType.setId(event.getString("id"));
                        memberType.setName(event.getString("member_type"));
                        memberType.setBookConstraint(event.getString("max_bookcons"));
                        memberType.setPeriodicalConstraint(event.getString("max_perocons"));
                        memberType.setBookDueTime(event.getString("bookdue_time"));
                        memberType.setBookFine(event.getString("book_fine"));
                        memberType.setPeriodicalFine(event.getString("pduetime"));
                        memberType.setPeriodicalDueTime(event.getString("periodicals_fine"));
                        memberType.setLibraryId(event.getString("lib_id"));
                        memberType.setAssignedGym(event.getString("lib_names"));


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    memberTypes.add(memberType);
                }

                // A new adapter replaces the old one on every load instead of updating it. This
                // activity is passed as both the context and the listener.
                memberTypeAdapter = new MemberTypeAdapter(ManageMemberType.this, memberTypes, ManageMemberType.this);
                memberTypeList.setAdapter(memberTypeAdapter);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any failure, including an HTTP error status, hides the list and shows "No Member
                // Type Found"; the response body is not read.
                progressDialog.dismiss();
                memberTypeList.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "No Member Type Found", Toast.LENGTH_LONG).show();
            }
        });


        // Same policy as elsewhere: the first failure is rethrown, so there is no retry, and the
        // timeout is 500000 ms.
        request.setRetryPolicy(new RetryPolicy() {

            @Override
            public int getCurrentRetryCount() {
                return 500000;
            }

            @Override
            public int getCurrentTimeout() {
                return 500000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });

        // A new RequestQueue is created for each load.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(request);
    }



    /**
     * Posts the member type's name under "delete", together with libid and log_by. On a success
     * reply it reloads with the current filter so the list is rebuilt from the server.
     */
    private void deleteMemberType(final String memberTypeName){

        progressDialog = new ProgressDialog(ManageMemberType.this);
        progressDialog.setTitle("Deleting...");
        progressDialog.show();

        String url = baseUrl + "/api/delete_master.php?type=member_type";

        Request<String> request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressDialog.dismiss();

                        JSONObject jsonObject = new JsonParser(response).parse();

                        try {

                            if (jsonObject.getString("error").equals("false")) {

                                Toast.makeText(getBaseContext(), "Member Type Deleted Successfully", Toast.LENGTH_SHORT).show();

                                loadMemberTypes(filter);

                            } else {

                                // The error text is read from "error_msg" here. If that key is
                                // absent, getString throws and the catch below only logs it, so no
                                // message is shown.
                                String errorMessage = jsonObject.getString("error_msg");

                                Snackbar.make(mainLayout, errorMessage, Snackbar.LENGTH_LONG).show();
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
                        // Unlike a failed load, a failed delete leaves the list visible and only
                        // shows a Snackbar.
                        Snackbar.make(mainLayout, "Could not delete Member Type. Please try again.", Snackbar.LENGTH_LONG).show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                params.put("delete", memberTypeName);
                params.put("libid",libId);
                params.put("log_by",userId);

                return params;
            }

        };


        request.setRetryPolicy(new RetryPolicy() {

            @Override
            public int getCurrentRetryCount() {
                return 500000;
            }

            @Override
            public int getCurrentTimeout() {
                return 500000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }


    /**
     * Adapter callback. Two empty strings mean "reload with the current filter". Otherwise the
     * second argument is taken as the name to delete once the user confirms, and the first is only
     * checked for emptiness. For example, ("", "") reloads, while ("5", "Staff") asks "Do you want
     * to Delete Staff ?".
     */
    @Override
    public void onAction(String typeId, final String typeId1) {

        if (typeId.equals("") && typeId1.equals("")) {
            loadMemberTypes(filter);

        } else {

            new AlertDialog.Builder(ManageMemberType.this)
                    .setTitle("Confirm?")
                    .setMessage("Do you want to Delete " + typeId1 + " ?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            deleteMemberType(typeId1);
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Back starts a new MainActivity and finishes this one instead of just returning to the
     * previous screen.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();

        // The permission is matched with a comma on each side, so the session string must wrap it
        // in commas. For example, ",add_member_type,edit," matches, while "add_member_type,edit"
        // does not, and then the add item is hidden.
        if (permission.contains(",add_member_type,")) {
            menuInflater.inflate(R.menu.menu_add_item, menu);
        }

        // Returning true shows the menu even when nothing was inflated.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // NavUtils goes to the parent activity declared for this one in the manifest.
                NavUtils.navigateUpFromSameTask(this);
                break;

            case R.id.menu_addItem:
                // The dialog shows for a fixed 1000 ms before AddMemberType opens. This activity
                // is not finished, so it stays in the back stack under the add form.
                progressDialog = new ProgressDialog(ManageMemberType.this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        Intent intent = new Intent(getBaseContext(), AddMemberType.class);
                        startActivity(intent);
                    }
                }, 1000);
                break;
        }

        // Returns true for every item id, including ids not handled above.
        return true;
    }
}
