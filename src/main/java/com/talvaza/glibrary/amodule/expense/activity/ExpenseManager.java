/*
 * loadExpenses is the one fetch path. onCreate calls it with the "all" filter, and each period
 * menu item calls it again with a new filter and header label. Each load resets expenses and
 * dayTotal, shows the progress bar and hides the list, then sends a Volley request whose listeners
 * receive this activity. A delete needs confirmation before deleteExpense posts the item, while
 * the view action opens a bottom sheet of the item's sub-items. Back always returns to
 * MainActivity.
 */
package com.talvaza.glibrary.amodule.expense.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.expense.adapter.ExpenseAdapter;
import app.expense.adapter.PagedExpenseAdapter;
import app.expense.adapter.ExpenseItem;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import app.volley.Volley;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;

/**
 * Lists expenses for the session library and organisation, opens the add form, and handles delete
 * and view actions from PagedExpenseAdapter.
 */
public class ExpenseManager extends AppCompatActivity implements PagedExpenseAdapter.ExpenseActionListener {

    RecyclerView recyclerView;
    /**
     * expenses is replaced by a new empty list at the start of every load.
     */
    List<ExpenseItem> expenses,allExpenses;
    PagedExpenseAdapter listAdapter;
    ExpenseAdapter expenseAdapter;

    SwipeRefreshLayout refreshLayout;
    FloatingActionButton addButton;
    RelativeLayout mainLayout;
    LinearLayout dateLayout, expenseLayout;
    TextView dateView, expenseTotalView, expenseAverageView;

    /**
     * selectedFilter is sent as the filter query value: "all", "year", "month", "7days" or
     * "today".
     */
    String baseUrl,libId,orgId,userId, selectedFilter = "all", groupBy = "day", userPermission;
    /**
     * periodLabel is the header shown for the current filter, e.g. "This Month" for "month".
     */
    String periodLabel = "Total", headerText = "", lastFilter = "";
    /**
     * Holds the open detail sheet beyond onExpenseAction.
     */
    BottomSheetDialog bottomSheet;
    /**
     * Reset to 0 at each load.
     */
    double dayTotal = 0;
    ProgressBar progressBar;
    /**
     * Assigned by deleteExpense.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_m_expense);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Manage Expense");

        // Reads the same appSession keys as AddExpense; missing values become empty strings.
        SharedPreferences preferences =
                getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = preferences.getString("userBaseUrl", "");
        userPermission = preferences.getString("userPermission", "");
        libId = preferences.getString("libSubsID", "");
        orgId = preferences.getString("selectedorgId", "");
        userId = preferences.getString("userId", "");

        refreshLayout = findViewById(R.id.mswipeRefreshLayout);
        addButton = findViewById(R.id.fabadd_expense);
        mainLayout = findViewById(R.id.rel_main);

        dateLayout = findViewById(R.id.lldate);
        expenseLayout = findViewById(R.id.llexpense);

        dateView = findViewById(R.id.tv_date2);
        expenseTotalView = findViewById(R.id.tv_expense1);
        expenseAverageView = findViewById(R.id.tv_expense2);

        progressBar = findViewById(R.id.pbar);
        // Hidden here; loadExpenses shows it when a request starts.
        progressBar.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.rv_expenses);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The first load starts before the refresh and scroll listeners are attached.
        loadExpenses(selectedFilter, periodLabel);

        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.White);
        // post queues RefreshRunnable on the swipe layout's handler instead of running it now.
        refreshLayout.post(new RefreshRunnable(ExpenseManager.this));



        // AddExpenseClickListener blocks the add form while the selected organisation contains
        // "all".
        addButton.setOnClickListener(new AddExpenseClickListener(this));
        // ExpenseScrollListener hides the add button while scrolling and shows it again once
        // scrolling stops.
        recyclerView.addOnScrollListener(new ExpenseScrollListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_expense, menu);
        return true;
    }

    /**
     * Each period item sets the filter and label, then breaks out to a single loadExpenses call.
     * Home navigates up, and unknown ids return true without reloading.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId())
        {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
            case R.id.menu_all:
                selectedFilter = "all";
                periodLabel = "Total";
                break;
            case R.id.menu_year:
                selectedFilter = "year";
                periodLabel = "This Year";
                break;
            case R.id.menu_month:
                selectedFilter = "month";
                periodLabel = "This Month";
                break;
            case R.id.menu_week:
                selectedFilter = "7days";
                periodLabel = "This Week";
                break;
            case R.id.menu_today:
                selectedFilter = "today";
                periodLabel = "Today";
                break;
            default:
                return true;
        }
        loadExpenses(selectedFilter, periodLabel);
        return true;
    }


    /**
     * Starts a fresh fetch for dateFilter and shows header above the list. Font size depends on
     * header length: under 12 characters gives 16, 13 to 17 gives 14, and exactly 12 or 18 and
     * above gives 12. Every menu label, e.g. "This Month" (10 characters), gets 16.
     */
    final void loadExpenses(String dateFilter, String header) {
        // Cleared so the next response starts from zero.
        dayTotal = 0;
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        dateView.setText(header.trim());
        float length = 16;
        if (header.length() < 12) {
            dateView.setTextSize(length);
        } else if (header.length() > 12 && header.length() < 18) {
            dateView.setTextSize(length - 2);
        } else
            dateView.setTextSize(length - 4);
        expenses = new ArrayList<>();

        // libId, orgId and the filter are appended to the query without encoding.
        String myUrl = baseUrl + "/api/expenses.php?type=view&libid="+libId+"&org_id="+orgId+"&filter="+dateFilter;

        Request<JSONArray> Request = new JsonArrayRequest(myUrl,
                new ExpenseListResponseListener(ExpenseManager.this),
                new ExpenseListErrorListener(ExpenseManager.this));

        // Finally request the json array
        Request.setRetryPolicy(new ExpenseListRetryPolicy(ExpenseManager.this));
        // A new request queue is created for each load.
        Volley.newRequestQueue(ExpenseManager.this).add(Request);
    }

    /**
     * Called by PagedExpenseAdapter. The action "delete", in any case, asks for confirmation using
     * the item's getAmount() text, and Yes hands the item to DeleteExpenseClickListener. Any other
     * action string opens the detail sheet.
     */
    @Override
    public void onExpenseAction(ExpenseItem item, String actionType) {
        if (actionType.equalsIgnoreCase("delete"))
            new AlertDialog.Builder(this,R.style.MyDialogTheme)
                    .setTitle("confirm?")
                    .setMessage("Do you want to delete "+item.getAmount()+" ?")

                    .setPositiveButton("Yes", new DeleteExpenseClickListener(this,item))
                    .setNegativeButton(android.R.string.no, new CancelClickListener(this)) //negative btn
                    .setCancelable(false)
                    .show();
        else {
            LayoutInflater layoutInflater =
                    (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent; the sheet receives the view later through
            // setContentView.
            View sheetView = layoutInflater.inflate(R.layout.bottomsheet_viewexp, null);

            TextView mtitle = sheetView.findViewById(R.id.tv_title), mTvItems = sheetView.findViewById(R.id.tv_noitem);
            LinearLayout llincome = sheetView.findViewById(R.id.llincome), llexpense = sheetView.findViewById(R.id.llexp);

            // formatDate returns null for an unparsable date, which then appears as "Expense On
            // null".
            String header = "Expense On " + formatDate(item.getDate());
            mtitle.setText(header);

            // The sheet layout has an income section and an expense section; only the expense one
            // is shown.
            llincome.setVisibility(View.GONE);
            llexpense.setVisibility(View.VISIBLE);

            RecyclerView mrecyclerView = sheetView.findViewById(R.id.rv_expanseitems);

            ProgressBar progressBar = sheetView.findViewById(R.id.pbar);
            progressBar.setVisibility(View.GONE);

            mrecyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mrecyclerView.setLayoutManager(layoutManager);

            // View mode with a null users list, showing the item's own sub-items.
            expenseAdapter = new ExpenseAdapter(ExpenseManager.this,
                    item.getSubItems(), "view",null);
            mrecyclerView.setAdapter(expenseAdapter);

            // The "no items" label stays visible only when the item has no sub-items.
            if (item.getSubItems().size() > 0)
                mTvItems.setVisibility(View.GONE);

            // The close listener receives this activity; the sheet itself is kept in bottomSheet.
            sheetView.findViewById(R.id.button_close).setOnClickListener(
                    new DismissDialogClickListener(this)
            );

            bottomSheet = new BottomSheetDialog(ExpenseManager.this);
            bottomSheet.setContentView(sheetView);
            bottomSheet.show();
        }
    }

    /**
     * Posts the delete for item. DeleteExpenseRequest receives this activity and the item, and the
     * outcome goes to DeleteExpenseResponseListener or DeleteExpenseErrorListener.
     */
    void deleteExpense(ExpenseItem item) {
        // Show a progress dialog to the user
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Deleting...");
        progressDialog.show();

        Request<String> request =
                new DeleteExpenseRequest(
                        ExpenseManager.this,
                        Request.Method.POST,
                        baseUrl + "/api/expenses.php?type=delete"
                                .replaceAll(" ", "%20"),
                        new DeleteExpenseResponseListener(ExpenseManager.this),
                        new DeleteExpenseErrorListener(ExpenseManager.this),
                        item
                );

        request.setRetryPolicy(new ExpenseManagerRetryPolicy(this));
        Volley.newRequestQueue(ExpenseManager.this).add(request);
    }

    /**
     * Converts yyyy-MM-dd text to MMM dd, yyyy in the default locale. On a ParseException it
     * prints the trace and returns null.
     */
    public String formatDate(String str_date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy");
        Date date;
        String output = null;
        try {
            date = inputFormat.parse(str_date);
            output = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Replaces the default back behaviour: starts MainActivity and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(ExpenseManager.this, MainActivity.class));
        finish();
    }
}
