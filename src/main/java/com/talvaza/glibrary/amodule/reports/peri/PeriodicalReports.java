/*
 * Shows the periodical report form, with start and end id fields and a submit button whose click
 * is handled by a ReportSearchClickListener given this activity.
 */
package com.talvaza.glibrary.amodule.reports.peri;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaza.glibrary.R;

public class PeriodicalReports extends AppCompatActivity {
    EditText startIdInput, endIdInput;
    Button submitButton;
    String baseUrl, userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_periodical_reports);
        getSupportActionBar().setTitle("Periodical Report");
        // The base URL and user id come from the appSession preferences, with an empty string for
        // a missing key.
        SharedPreferences preferences = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = preferences.getString("userBaseUrl", "");
        userId = preferences.getString("userId", "");
        startIdInput = findViewById(R.id.et_stId);
        endIdInput = findViewById(R.id.et_endId);
        submitButton = findViewById(R.id.btn_submit);
        // Only the activity is passed in; the input fields are not handed over directly.
        submitButton.setOnClickListener(new ReportSearchClickListener(this));

    }
}
