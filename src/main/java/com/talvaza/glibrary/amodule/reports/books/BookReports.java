/*
 * Form screen for a book report: it reads the session settings, binds the inputs and requests the
 * category list, whose response or error listener fills four parallel lists and the spinner. The
 * spinner's selection listener copies the chosen entry into the selected fields. The submit
 * listener checks those fields and the two id inputs before opening ManageBookReport. The
 * listeners reach the views and lists through this activity's package-visible fields.
 */
package com.talvaza.glibrary.amodule.reports.books;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaza.glibrary.R;

import java.util.ArrayList;

import org.json.JSONArray;
import app.volley.Volley;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;

public class BookReports extends AppCompatActivity {

    EditText startIdInput;
    EditText endIdInput;
    LinearLayout availableLayout;
    TextView availableText;
    Spinner categorySpinner;
    Button submitButton;

    String baseUrl;
    String userId;
    String subscriptionId;
    String orgId;

    /**
     * Parallel lists: the same index holds one category's name, id, alias and count, with the
     * placeholder at index 0.
     */
    ArrayList<String> categoryNames;
    ArrayList<String> categoryIds;
    ArrayList<String> categoryAliases;
    ArrayList<String> categoryCounts;
    ArrayAdapter<String> categoryAdapter;
    /**
     * These stay empty until a real category is picked, and an empty selectedCategoryId is what
     * SubmitClickListener rejects.
     */
    String selectedCategory = "";
    String selectedCategoryId = "";
    String selectedAlias = "";
    String selectedCount = "";

    private void loadCategories(){
        // Fresh lists are made before the request is queued, so the response or error listener has
        // lists to append to.
        categoryNames = new ArrayList<>();
        categoryIds = new ArrayList<>();
        categoryAliases = new ArrayList<>();
        categoryCounts = new ArrayList<>();
        String url = this.baseUrl+"/api/view_master.php"+"?type=book_category&libid="+this.subscriptionId+"&org_id="+this.orgId;
        Request<JSONArray> request = new JsonArrayRequest(url,new CategoriesResponseListener(this), new CategoriesErrorListener(this));
        // This policy rethrows on the first error, so a failed request is not retried.
        request.setRetryPolicy(new BookReportsRetryPolicy(this));
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_book_reports);
        getSupportActionBar().setTitle("Book Report");
        SharedPreferences sharedPreferences = getSharedPreferences("appSession",Context.MODE_PRIVATE);
        this.baseUrl = sharedPreferences.getString("userBaseUrl","");
        this.subscriptionId = sharedPreferences.getString("libSubsID","");
        this.userId = sharedPreferences.getString("userId","");
        this.orgId = sharedPreferences.getString("selectedorgId","");
        this.startIdInput = (EditText)findViewById(R.id.et_stId);
        this.endIdInput = (EditText)findViewById(R.id.et_endId);
        this.categorySpinner = (Spinner)findViewById(R.id.sp_draderia);
        this.availableText = (TextView)findViewById(R.id.tv_available);
        this.availableLayout = (LinearLayout)findViewById(R.id.llavailable);
        // The row stays hidden until a category with an id is selected.
        this.availableLayout.setVisibility(View.GONE);
        this.submitButton = (Button)findViewById(R.id.btn_submit);
        loadCategories();
        this.categorySpinner.setOnItemSelectedListener(new BookCategorySelectedListener(this));
        this.submitButton.setOnClickListener(new SubmitClickListener(this));
    }
}
