/*
 * Runs the add and edit expense form. onCreate reads session values from the appSession
 * preferences, puts today's date in the date view and starts the user-list request. That request's
 * listeners call setupAdapter, which uses the expenseData intent extra to pick add or edit mode
 * and then attaches the row adapter over the shared expenses list. On submit, collectExpenses
 * folds the rows into description and amount. validateAndSubmit then checks them and sends either
 * the add request or the edit request through Volley. Each request reassigns the progressDialog
 * field, and that request's listeners dismiss it.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.expense.adapter.ExpenseAdapter;
import app.expense.adapter.ExpenseItem;

import com.talvaza.glibrary.R;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import app.volley.Volley;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;

public class AddExpense extends AppCompatActivity {

    LinearLayout rootLayout, addMoreLayout, expenseLayout;
    TextView dateView;
    EditText titleEdit;
    Button submitButton;

    /**
     * date and title stay null until collectExpenses reads them from the views; validateAndSubmit
     * and UpdateExpenseRequest read them after that.
     */
    String  baseUrl, libId, userId,orgId,date,title;

    /**
     * description holds the rows packed as ref,libId,tag groups joined by '~'. mode is "add" or
     * "update"; setupAdapter sets it and validateAndSubmit reads it to pick the request.
     */
    String description = "", mode = "";
    /**
     * True when the packed description is made only of symbol characters; collectExpenses sets it.
     */
    boolean hasInvalidChars;
    /**
     * Index where the next blank row goes. In add mode it stays 0 until AddRowClickListener
     * recomputes it from the list size.
     */
    int rowCount = 0;

    RecyclerView recyclerView;
    /**
     * Backing list of the row adapter. In edit mode it is replaced by the selected expense's own
     * sub-item list, so row edits land in that list.
     */
    List<ExpenseItem> expenses;
    ExpenseAdapter adapter;
    ExpenseItem selectedExpense;
    /**
     * Sum of the numeric libId values of the filled rows, rebuilt on each submit.
     */
    double amount = 0;
    /**
     * Shared by loadUsers, addExpense and updateExpense. Listeners dismiss whatever dialog is
     * stored here, so each new request replaces the reference to the previous one.
     */
    ProgressDialog progressDialog;
    /**
     * Spinner entries in "id~name" form. The user-list listeners fill it before setupAdapter runs.
     */
    ArrayList<String> users;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_add_expense);

        // Keys missing from the session fall back to empty strings, which then end up in request
        // URLs and parameters.
        SharedPreferences preferences =
                getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = preferences.getString("userBaseUrl", "");
        libId = preferences.getString("libSubsID", "");
        userId = preferences.getString("userId", "");
        orgId = preferences.getString("selectedorgId","");

        rootLayout = findViewById(R.id.root);
        addMoreLayout = findViewById(R.id.ll_addmore);
        expenseLayout = findViewById(R.id.llexp);

        dateView = findViewById(R.id.tv_eDate);
        titleEdit = findViewById(R.id.et_title);
        submitButton = findViewById(R.id.btn_submit);

        recyclerView = findViewById(R.id.rv_dynamic);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(layoutManager);

        // The date view starts at today in yyyy-MM-dd form, the same text collectExpenses later
        // sends as date.
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String sDate = df.format(c);
        dateView.setText(sDate);

        expenses = new ArrayList<>();
        // The adapter is not attached here. The user-list listeners call setupAdapter when the
        // request finishes, so adapter stays null until then.
        loadUsers();

        addMoreLayout.setOnClickListener(new AddRowClickListener(this));

        dateView.setOnClickListener(new DatePickerClickListener(this));

        submitButton.setOnClickListener(new SubmitClickListener(this));

    }

    /**
     * A non-null expenseData extra means editing that expense; otherwise the form is for a new
     * expense and starts with one blank row. UsersResponseListener or UsersErrorListener calls
     * this once, passing the collected user entries.
     */
    void setupAdapter(ArrayList<String> users) {
        if (getIntent().getSerializableExtra("expenseData") != null) {
            selectedExpense = (ExpenseItem) getIntent().getSerializableExtra("expenseData");
            Objects.requireNonNull(getSupportActionBar()).setTitle("Edit Expense");
            submitButton.setText("Update");
            mode = "update";

            if (selectedExpense == null)
                return;

            populateFromExpense();

            // Rows are edited in place in the selected item's sub-item list, and rowCount points
            // just past them.
            expenses = selectedExpense.getSubItems();
            rowCount = expenses.size();
            adapter = new ExpenseAdapter(AddExpense.this, expenses, "edit",users);

        } else {
            Objects.requireNonNull(getSupportActionBar()).setTitle("Add Expense");
            submitButton.setText("Submit");
            mode = "add";
            // add a row initially

            if (rowCount == 0)
                expenses.add(rowCount, new ExpenseItem("","",""));

            adapter = new ExpenseAdapter(AddExpense.this, expenses, "add",users);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the add request. AddExpenseRequest receives this activity, and the outcome goes to
     * AddExpenseResponseListener or AddExpenseErrorListener.
     */
    private void addExpense() {
        Uri.Builder builder = Uri
                .parse(baseUrl + "/api/expenses.php?type=add").buildUpon();
        builder.appendQueryParameter("date", date);
        builder.appendQueryParameter("title", title);
        builder.appendQueryParameter("description", description);
        builder.appendQueryParameter("f_amount", String.valueOf(amount));
        builder.appendQueryParameter("libid", libId);
        builder.appendQueryParameter("log_by", userId);
        builder.appendQueryParameter("org_id", orgId);
        builder.build().toString();

        // Reassigns the shared progressDialog so the add listeners dismiss this one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("please wait...");
        progressDialog.show();
        Request<String> addExpenseRequest =
                new AddExpenseRequest(AddExpense.this, Request.Method.POST,
                        baseUrl + "/api/expenses.php?type=add"
                                .replaceAll(" ", "%20"),
                        new AddExpenseResponseListener(AddExpense.this),
                        new AddExpenseErrorListener(AddExpense.this));

        addExpenseRequest.setRetryPolicy(new AddExpenseRetryPolicy(AddExpense.this));
        // A new request queue is created for each call.
        Volley.newRequestQueue(AddExpense.this).add(addExpenseRequest);

    }

    private void updateExpense() {
        // Kept in the field so UpdateExpenseResponseListener and EditExpenseErrorListener can dismiss
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("updating...");
        progressDialog.show();

        // Volley asks UpdateExpenseRequest for its form when it builds the body, and the form is
        // taken from this activity's fields, so collectExpenses must have run first.
        Request<String> updateRequest =
                new UpdateExpenseRequest(AddExpense.this, Request.Method.POST,
                        baseUrl + "/api/expenses.php?type=edit"
                                .replaceAll(" ", "%20"),
                        new UpdateExpenseResponseListener(AddExpense.this),
                        new EditExpenseErrorListener(AddExpense.this));

        // ExpenseRetryPolicy reports a 50000 ms timeout and its retry rethrows the error, so a
        // failure goes straight to EditExpenseErrorListener.
        updateRequest.setRetryPolicy(new ExpenseRetryPolicy(AddExpense.this));
        Volley.newRequestQueue(AddExpense.this).add(updateRequest);
    }

    /**
     * Precondition: collectExpenses has run, since date and title are null before that. Checks run
     * in the order date, title, rows, and only the first failure is shown.
     */
    final void validateAndSubmit() {
        if (date.isEmpty()) {
            hideKeyboard();
            Snackbar.make(rootLayout, "Select Date", Snackbar.LENGTH_LONG).show();
        } else if (title.isEmpty()) {
            hideKeyboard();
            Snackbar.make(rootLayout, "Insert title first", Snackbar.LENGTH_LONG).show();
        } else if (hasInvalidChars || description.equals("")) {
            hideKeyboard();
            Snackbar.make(rootLayout, "Please add atleast an expense", Snackbar.LENGTH_LONG).show();
        } else {

            // Any mode other than "add" sends the edit request.
            if (mode.equals("add"))
                addExpense();
            else
                updateExpense();
        }
    }

    /**
     * Packs every row with a non-empty ref into description and adds its amount to the total; rows
     * with an empty ref are skipped. Example: rows (Tea, 12.5, 3) and (Pen, 4, 7) give
     * "Tea,12.5,3~Pen,4,7~" and amount 16.5. After trimming, description is "Tea,12.5,3~Pen,4,7".
     */
    final void collectExpenses() {
        // Reset first so that repeated submits do not add to earlier totals.
        description = "";
        amount = 0;
        date = dateView.getText().toString().trim();
        title = titleEdit.getText().toString().trim();

        for (ExpenseItem expenseItem : expenses) {
            if (!expenseItem.getRef().equalsIgnoreCase("")) {
                description += expenseItem.getRef().trim() + ","
                        + expenseItem.getLibId().trim() + ","
                        + expenseItem.getTag() + "~";
                // Only plain decimals such as "4", "-2" or "12.5" are counted. Values like "1e3"
                // or "1,000" stay in description but are not added to amount.
                if (!expenseItem.getLibId().equalsIgnoreCase("") &&
                        expenseItem.getLibId().matches("-?\\d+(\\.\\d+)?")) {
                    amount += Double.parseDouble(expenseItem.getLibId());
                }
            }
        }

        String myList = ",-/@#$%^&_+=()~";
        // matches needs the whole string to fit, so the flag is true only when every character is
        // in the set. Example: "-,,~" from a row whose ref is "-" with empty amount and tag.
        // Inside the class, ",-/" is a range that also takes '.'. An empty description does not
        // match, because + needs at least one character.
        hasInvalidChars = description.matches("[" + myList + "]+");

        // Runs after the check above and drops the final '~'.
        description = trimTrailingComma(description.trim());
    }

    /**
     * Does nothing when no view has focus.
     */
    final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Fills the form from the selected expense: the title field gets getAmount(), the date view
     * gets getDate(), and the cursor moves to the end of the title.
     */
    private void populateFromExpense() {
        String date = selectedExpense.getDate();
        String title = selectedExpense.getAmount();

        titleEdit.setText(title);
        dateView.setText(date);
        titleEdit.setSelection(titleEdit.getText().length());
    }

    /**
     * Resets users and requests the user list. libId and orgId are concatenated into the query
     * without encoding.
     */
    private void loadUsers() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("please wait...");
        progressDialog.show();
        users = new ArrayList<>();
        String myUrl = baseUrl + "/api/view_master.php?type=user&libid="+libId+"&org_id="+orgId;
        JsonArrayRequest Request = new JsonArrayRequest(myUrl,
                new UsersResponseListener(AddExpense.this),
                new UsersErrorListener(AddExpense.this));

        // Finally request the json array
        Volley.newRequestQueue(AddExpense.this).add(Request);
    }

    /**
     * Drops the last character, whatever it is, then trims. Example: "a~b~" becomes "a~b" and "ab"
     * becomes "a". Empty input comes back empty.
     */
    public String trimTrailingComma(String s) {
        if (s == null || s.length() == 0) {
            return s.trim();
        }
        return s.substring(0, s.length()-1).trim();
    }

}
