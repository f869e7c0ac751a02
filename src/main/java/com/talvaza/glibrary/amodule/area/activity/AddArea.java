/*
 * Collects an area name and posts it to the server, either creating a new area or renaming an
 * existing one. onCreate reads the base URL, library id and user id from the "appSession"
 * preferences, fixes mode as "add" or "update", and wires the submit button. saveArea then picks
 * the add or update endpoint from mode and sends the name with the library and user ids. On
 * success the form reopens AreaManagment and closes itself; on failure it stays open with a
 * message so the user can retry.
 */
package com.talvaza.glibrary.amodule.area.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.area.adapter.AreaItem;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.volley.Volley;

import com.google.android.material.snackbar.Snackbar;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Form for adding or renaming an area. A non-null "brData" extra (an AreaItem) puts it in update
 * mode, as AreaEditClick sends it.
 */
public class AddArea extends AppCompatActivity {
    LinearLayout mainLayout;
    EditText areaEditText;
    Button submitButton;
    ProgressDialog progressDialog;
    /**
     * mode is "add" or "update" once onCreate has run; areaId stays empty in add mode and is sent
     * only when mode is "update".
     */
    String areaName, mode = "", areaId = "";
    String baseUrl, libSubsId, userId;

    @Override
    public void onBackPressed() {
        // Back always starts a fresh list screen and closes this form, rather than returning to
        // whatever screen was below it.
        startActivity(new Intent(this, AreaManagment.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_add_area);
        SharedPreferences settings = getSharedPreferences("appSession", MODE_PRIVATE);
        baseUrl = settings.getString("userBaseUrl", "");
        libSubsId = settings.getString("libSubsID", "");
        userId = settings.getString("userId", "");

        areaEditText = findViewById(R.id.et_area);
        mainLayout = findViewById(R.id.mainll);
        submitButton = findViewById(R.id.btn_submit);

        AreaItem area = (AreaItem) getIntent().getSerializableExtra("brData");
        if (area != null) {
            getSupportActionBar().setTitle("Edit Area");
            submitButton.setText("Update");
            mode = "update";
            areaId = area.getId();
            areaEditText.setText(area.getName());
            // Moves the cursor to the end of the prefilled name, so typing continues after it.
            areaEditText.setSelection(areaEditText.getText().length());
        } else {
            getSupportActionBar().setTitle("Add Area");
            submitButton.setText("Submit");
            mode = "add";
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaName = areaEditText.getText().toString().trim();
                // Because of the trim above, a name made only of spaces counts as empty and is
                // rejected before any request is made.
                if (areaName.equals("")) {
                    Snackbar.make(mainLayout, "Enter Area Name", Snackbar.LENGTH_LONG).show();
                } else {
                    saveArea();
                }
            }
        });
    }

    final void saveArea() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait");
        progressDialog.show();
        // For example, mode "add" gives baseUrl + "/api/add_master.php?type=area", and "update"
        // gives the update_master endpoint instead.
        String url = baseUrl + (mode.equalsIgnoreCase("add") ? "/api/add_master.php?type=area" : "/api/update_master.php?type=area");

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                JSONObject json = new JsonParser(response).parse();
                try {
                    // Success is the string "false" in "error". A JSONException, such as a missing
                    // key, is only printed, which leaves the form open with the dialog already
                    // dismissed.
                    if (json.getString("error").equals("false")) {
                        Toast.makeText(getBaseContext(), json.getString("msg"), Toast.LENGTH_SHORT).show();
                        // Starting a new list screen makes it load again, so the saved area shows
                        // up there.
                        startActivity(new Intent(getBaseContext(), AreaManagment.class));
                        finish();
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
                Snackbar.make(mainLayout, "Area not saved. Please try again.", Snackbar.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the request body, so it reads areaName,
                // mode and areaId as they are at send time. "edit" is added only in update mode.
                Map<String, String> params = new HashMap<>();
                if (mode.equalsIgnoreCase("update")) {
                    params.put("edit", areaId);
                }
                params.put("area", areaName);
                params.put("libid", libSubsId);
                params.put("log_by", userId);
                return params;
            }
        };
        // Timeout of 500000 ms, one retry, and a backoff multiplier of 1.0, so the retry uses the
        // same timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        Volley.newRequestQueue(this).add(request);
    }
}
