/*
 * Shows an audit trail of logged activity for the users listed at the top of the screen, starting
 * with the signed-in user's own entries. Startup fetches the user list; that request's success or
 * error callback then starts the history load. History fetches run from page one, and further
 * pages are appended as the list scrolls. The state these paths share lives in fields: the
 * selected user, the date filter, the shared logs list, the page counter and a flag for a pending
 * page load. The user strip, the date-filter dialog and the close icon on the filter bar each
 * reset that state and reload from page one.
 */
package com.talvaza.glibrary.amodule.userLog.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;
import com.talvaza.glibrary.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.loghistory.HistoryAdapter;
import app.loghistory.LogEntry;
import app.usermgt.User;
import app.usermgt.UserAdapter;

/**
 * Receives user picks from UserAdapter through onSelect. Each pick, filter change or filter
 * removal rebuilds the history list from page one.
 */
public class ULogHistory extends AppCompatActivity implements UserAdapter.OnSelectListener {
    /**
     * baseUrl and userId come from the appSession preferences. selectedUserId is whose history is
     * shown. loadMoreFlag is empty when no page load is pending and non-empty while one is queued
     * or in flight.
     */
    String baseUrl, userId,selectedUserId,loadMoreFlag="";
    /**
     * A fresh list is made on every loadHistory call. The paging runnable compares its captured
     * reference against this field to detect a reload that happened while it waited.
     */
    List<LogEntry> logs;
    /**
     * Number of the last page requested: reset to 1 by loadHistory and increased just before each
     * loadHistoryPage call.
     */
    int page = 1;
    ProgressBar userProgress,historyProgress;
    FloatingActionButton fabDate;
    UserAdapter userAdapter;
    List<User> users;
    RecyclerView userRecycler,logRecycler;
    HistoryAdapter logAdapter;
    RelativeLayout filterLayout,mainLayout;
    TextView dateLabel;
    ImageView closeButton;
    /**
     * Both hold yyyy-MM-dd strings, and empty means no bound. filterEndDate only counts when
     * filterDate is also set.
     */
    String filterDate="",filterEndDate="";
    /**
     * Date part of the query the first page was requested with; later pages reuse it.
     */
    String pageDateQuery="";
    /**
     * Set to today's date each time a picker opens and used as its initial selection. The picker
     * callback's own year parameter shadows the field.
     */
    int year,month,day;
    DatePickerDialog datePickerDialog;
    /**
     * Either "day" or "range". It decides how the OK button validates the dialog, and it is reset
     * to "day" every time the dialog opens.
     */
    String filterMode="day";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_user_log_history);
        getSupportActionBar().setTitle("Audit Trail");

        // Missing keys fall back to empty strings, which then go straight into the request URLs.
        SharedPreferences sharedPreferences=getSharedPreferences("appSession",MODE_PRIVATE);
        baseUrl=sharedPreferences.getString("userBaseUrl","");
        userId=sharedPreferences.getString("userId","");
        mainLayout=(RelativeLayout)findViewById(R.id.mainll);
        userProgress=(ProgressBar)findViewById(R.id.pbar_user);
        historyProgress=(ProgressBar)findViewById(R.id.pbar_history);
        userRecycler=(RecyclerView)findViewById(R.id.rv_users);
        userRecycler.setNestedScrollingEnabled(false);
        historyProgress.setVisibility(View.GONE);
        dateLabel=(TextView)findViewById(R.id.tv_fdate);
        filterLayout=(RelativeLayout)findViewById(R.id.frl);
        closeButton=(ImageView)findViewById(R.id.iv_close);
        filterLayout.setVisibility(View.GONE);
        // The users sit in a single horizontal strip above a vertical log list, and nested
        // scrolling is off on both lists.
        LinearLayoutManager HorizontalLayout = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        userRecycler.setLayoutManager(HorizontalLayout);
        logRecycler=(RecyclerView)findViewById(R.id.rv_userlog);
        logRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager VerticalLayout = new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false);
        logRecycler.setLayoutManager(VerticalLayout);
        // Starts the startup chain: the user request's callbacks trigger the first history load,
        // so the log list fills only after that request answers or fails.
        loadUsers();
        fabDate=findViewById(R.id.fabdate);
        fabDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog();
            }
        });

        // Removes the date filter and reloads the currently selected user's history unfiltered
        // from page one.
        closeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                filterLayout.setVisibility(View.GONE);
                filterDate="";
                filterEndDate="";
                loadHistory(selectedUserId,filterDate,filterEndDate);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater=getMenuInflater();
        inflater.inflate(R.menu.menu_log,menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation returns to the parent activity. The my-log item calls loadUsers, which
        // switches the view back to the signed-in user and reloads the strip.
        switch (item.getItemId()){
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
            case R.id.menu_mylog:
                loadUsers();
                return true;
        }
        // Every other item is also reported as handled, without any action.
        return true;
    }



    /**
     * Opens a date picker that writes the chosen day into the given TextView as yyyy-MM-dd, which
     * is the format formatDate and the OK validation expect.
     */
    private void showDatePicker(TextView v)
    {
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based, hence the +1. For example, day 5 with
                        // monthOfYear 2 gives "5-3-" plus the year, which the two formats below
                        // turn into the year followed by "-03-05".
                        String stringDate = dayOfMonth+"-"+(monthOfYear+ 1)+"-"+year;
                        DateFormat inputformat = new SimpleDateFormat("dd-MM-yyyy");
                        Date date = null;
                        try {
                            date = inputformat.parse(stringDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat outputformat = new SimpleDateFormat("yyyy-MM-dd");
                        stringDate=outputformat.format(date);
                        v.setText(stringDate);
                    }
                }, year, month, day);
        datePickerDialog.show();
        // Applied after show(); it caps the selectable range at the current moment, so days after
        // today cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()-1000);
    }

    /**
     * Turns a yyyy-MM-dd string into a label such as "Mar 05, " plus the year, with month names
     * from the default locale. It returns null when the input cannot be parsed, for example an
     * empty string.
     */
    public String formatDate(String inputDate){
        String outputDateString=null;
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat output = new SimpleDateFormat("MMM dd, yyyy");

        Date addodate;
        try {
            addodate = input.parse(inputDate);
            outputDateString = output.format(addodate);
            return outputDateString;
        } catch (ParseException ex) {
            ex.printStackTrace();
            return outputDateString;
        }
    }

    /**
     * Appends one page to logs and refreshes logAdapter, so loadHistory must have built the
     * adapter and list first. The URL carries user_id, page and the date filter of the first page.
     */
    private void loadHistoryPage(String userId,int page){
        // Requests one more page of history, reusing pageDateQuery so the appended rows match the
        // first page's filter. If the user or filter changes, loadHistory rebuilds that query and
        // the list.
        JsonArrayRequest pagereq=new JsonArrayRequest(baseUrl+"/api/audit_trail.php?user_id="+userId+"&page="+page+pageDateQuery,
                new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Clearing the flag here lets the next scroll to the bottom trigger the following
                // page.
                loadMoreFlag="";
                logRecycler.setVisibility(View.VISIBLE);
                historyProgress.setVisibility(View.GONE);
                for(int i=0;i<response.length();i++){
                    LogEntry log=new LogEntry();
                    try {
                        JSONObject jsonObject=response.getJSONObject(i);
                        log.setLogId(jsonObject.getString("id"));
                        log.setTaskName(jsonObject.getString("page_name"));
                        log.setRemark(jsonObject.getString("activity"));
                        log.setDate(jsonObject.getString("date"));
                        log.setTime(jsonObject.getString("time"));
                        log.setDetails(jsonObject.getString("logs"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // An element whose fields fail to parse is still added, holding whatever
                    // setters ran before the exception.
                    logs.add(log);
                }
                logAdapter.notifyDataSetChanged();
                logAdapter.resetLoading();
            }
        },
                new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(),"loading data completed!",Toast.LENGTH_LONG).show();
            }
        });
        // retry rethrows the error, so the first failure goes straight to the error listener
        // without a second attempt. The retry count it reports has no effect on that.
        pagereq.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // 5 * 100000 = 500000 milliseconds, so a request may wait up to 500 seconds before
                // timing out.
                return 5* 100000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 5* 100000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(pagereq);
    }

    /**
     * Resets paging, hides the list behind the progress bar and fetches page one for the given
     * user. The success callback replaces logAdapter and installs the load-more listener that
     * drives loadHistoryPage.
     */
    final void loadHistory(String userId,String date,String endDate){
        // Replacing the list rather than clearing it is what the paging runnable's identity check
        // relies on to ignore stale loads.
        logs=new ArrayList<>();
        logRecycler.setVisibility(View.GONE);
        historyProgress.setVisibility(View.VISIBLE);
        page=1;
        loadMoreFlag="";
        String urlString=baseUrl+"/api/audit_trail.php?user_id="+userId+"&page="+page;
        pageDateQuery="";
        // A start date alone adds &date=, and a start and end date add &date1= and &date2=. An end
        // date without a start date adds nothing, so the request is unfiltered.
        if(!date.isEmpty() && endDate.isEmpty()){
            pageDateQuery="&date="+date;
        } else if(!date.isEmpty() && !endDate.isEmpty()){
            pageDateQuery="&date1="+date+"&date2="+endDate;
        }
        urlString+=pageDateQuery;
        JsonArrayRequest hreq=new JsonArrayRequest(urlString, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                logRecycler.setVisibility(View.VISIBLE);
                historyProgress.setVisibility(View.GONE);
                for(int i=0;i<response.length();i++){
                    LogEntry log=new LogEntry();
                    try {
                        JSONObject jsonObject=response.getJSONObject(i);
                        log.setLogId(jsonObject.getString("id"));
                        log.setTaskName(jsonObject.getString("page_name"));
                        log.setRemark(jsonObject.getString("activity"));
                        log.setDate(jsonObject.getString("date"));
                        log.setTime(jsonObject.getString("time"));
                        log.setDetails(jsonObject.getString("logs"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    logs.add(log);
                }
                // A new adapter is built for every first page. This ties logAdapter to the current
                // logs list, which loadHistoryPage later appends to.
                logAdapter=new HistoryAdapter(ULogHistory.this,logs,logRecycler);
                logRecycler.setAdapter(logAdapter);
                logAdapter.setLoadMoreListener(new HistoryAdapter.LoadMoreListener(){
                    @Override
                    public void onLoadMore() {
                        // Only page further once a full first page is shown and no load is pending
                        if(logs.size()>49 && loadMoreFlag.equals("")){
                            loadMoreFlag="one Time";
                            // null row shows the loading indicator
                            logs.add(null);
                            logAdapter.notifyItemInserted(logs.size()-1);
                            // Captures the list the placeholder was added to, so the delayed step
                            // can tell whether loadHistory has replaced it since.
                            final List<LogEntry> pendingLogs=logs;
                            Handler handler=new Handler();
                            // Waits three seconds with the placeholder showing before removing it
                            // and requesting the next page.
                            handler.postDelayed(new Runnable(){

                                @Override
                                public void run() {
                                    // After a reload, logs is a new list without this placeholder.
                                    // Removing its last element or advancing page would corrupt
                                    // the new listing, so the runnable stops here.
                                    if(logs!=pendingLogs){
                                        return;
                                    }
                                    // Drops the null placeholder added above. After the removal,
                                    // logs.size() equals the placeholder's old position, which is
                                    // why that index goes to notifyItemRemoved.
                                    logs.remove(logs.size()-1);
                                    logAdapter.notifyItemRemoved(logs.size());
                                    // page is advanced only here, so a reload during the
                                    // three-second wait leaves the counter at 1.
                                    page++;
                                    loadHistoryPage(userId,page);
                                }
                            },3000);
                        }

                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure hides both the list and the progress bar, so the screen shows no history
                // until another load succeeds.
                historyProgress.setVisibility(View.GONE);
                logRecycler.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"Not found",Toast.LENGTH_SHORT).show();
            }
        });
        // Same policy as for the paged request: a 500-second timeout and no retries.
        hreq.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 5* 100000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 5* 100000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });
        RequestQueue requestQueue= Volley.newRequestQueue(ULogHistory.this);
        requestQueue.add(hreq);
    }

    /**
     * Builds a non-cancelable dialog for picking one day or a from/to range. OK stores the chosen
     * dates in the filter fields, shows the filter bar and reloads the selected user's history.
     */
    final void showFilterDialog(){
        Dialog dialog=new Dialog(this);
        dialog.setContentView(R.layout.dialog_collrange);
        dialog.setCancelable(false);
        // Each opening starts in single-day mode, with the day radio checked and only the
        // single-date row visible.
        filterMode="day";

        RadioGroup reportBy=(RadioGroup)dialog.findViewById(R.id.rg_reportby);
        RadioButton bySingleDay=(RadioButton)dialog.findViewById(R.id.rb_date);
        RadioButton byRangeDay=(RadioButton)dialog.findViewById(R.id.rb_daterange);
        bySingleDay.setChecked(true);
        LinearLayout llsingle=(LinearLayout)dialog.findViewById(R.id.lldate);
        LinearLayout llfrom=(LinearLayout)dialog.findViewById(R.id.llfrom);
        LinearLayout llto=(LinearLayout)dialog.findViewById(R.id.llto);
        TextView sdate=(TextView)dialog.findViewById(R.id.tv_date);
        TextView fdate=(TextView)dialog.findViewById(R.id.tv_fromdate);
        TextView tdate=(TextView)dialog.findViewById(R.id.tv_todate);
        llsingle.setVisibility(View.VISIBLE);
        llfrom.setVisibility(View.GONE);
        llto.setVisibility(View.GONE);
        reportBy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb_date:
                        filterMode="day";
                        llsingle.setVisibility(View.VISIBLE);
                        llfrom.setVisibility(View.GONE);
                        llto.setVisibility(View.GONE);
                        break;
                    case R.id.rb_daterange:
                        filterMode="range";
                        llsingle.setVisibility(View.GONE);
                        llfrom.setVisibility(View.VISIBLE);
                        llto.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        Button cancelButton=(Button)dialog.findViewById(R.id.btn_cancle);
        Button okButton=(Button)dialog.findViewById(R.id.btn_ok);

        sdate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                showDatePicker(sdate);
            }
        });
        fdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(fdate);
            }
        });
        tdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(tdate);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Day mode needs only the single date. Range mode checks the from and to fields in
                // that order and stops at the first empty one.
                if(filterMode.equals("day")){
                    if(!sdate.getText().toString().trim().equals("")){
                        dialog.dismiss();
                        filterDate =sdate.getText().toString().trim();
                        filterLayout.setVisibility(View.VISIBLE);
                        dateLabel.setText(formatDate(filterDate));
                        loadHistory(selectedUserId,filterDate,"");
                    }else{
                        Toast.makeText(ULogHistory.this,"Select Date",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    if(fdate.getText().toString().trim().equals("")){
                        Toast.makeText(ULogHistory.this,"Select Date From",Toast.LENGTH_SHORT).show();
                    }else if(tdate.getText().toString().trim().equals("")){
                        Toast.makeText(ULogHistory.this,"Select Date To",Toast.LENGTH_SHORT).show();
                    }else{
                        // Built before validation but shown only if the range is accepted, as the
                        // two formatted dates joined by " To ".
                        String tdateStr=formatDate(fdate.getText().toString().trim())+" To "+formatDate(tdate.getText().toString().trim());
                        // The picker writes dates as yyyy-MM-dd
                        DateFormat inputformat = new SimpleDateFormat("yyyy-MM-dd");
                        Date datef=null,datet=null;
                        try {
                            datef=inputformat.parse(fdate.getText().toString().trim());
                            datet=inputformat.parse(tdate.getText().toString().trim());

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The start must be strictly earlier than the end. Equal dates and
                        // reversed dates each get their own message, and the dialog stays open.
                        if(datef.before(datet)){
                            dialog.dismiss();
                            filterLayout.setVisibility(View.VISIBLE);
                            dateLabel.setText(tdateStr);
                            filterDate=fdate.getText().toString().trim();
                            filterEndDate=tdate.getText().toString().trim();
                            loadHistory(selectedUserId,filterDate,filterEndDate);
                        }
                        else if(datef.equals(datet)){
                            Toast.makeText(ULogHistory.this,"Start date and End date should not be same!!!",Toast.LENGTH_SHORT).show();
                        }
                        else{
                            Toast.makeText(ULogHistory.this,"Start date shold be before end date!!!",Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
        });
        dialog.show();
        // Widens the dialog to the full screen width after it is shown, keeping its height fitted
        // to the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Switches back to the signed-in user and refills the user strip. The history reload uses
     * whatever date filter is currently active.
     */
    private void loadUsers() {
        // Done before the request so both callbacks load the signed-in user's history rather than
        // a previous pick.
        selectedUserId=userId;
        users = new ArrayList<>();
        userProgress.setVisibility(View.VISIBLE);
        userRecycler.setVisibility(View.GONE);
        JsonArrayRequest jreq=new JsonArrayRequest(baseUrl+"/api/view_master.php?type=user",
                new Response.Listener<JSONArray>() {
                  @Override
                  public void onResponse(JSONArray response) {
                      userProgress.setVisibility(View.GONE);
                      userRecycler.setVisibility(View.VISIBLE);

                      for (int i = 0; i < response.length(); i++) {
                          JSONObject jsonObject = null;
                          try {
                              jsonObject = response.getJSONObject(i);
                              // Only users whose permission value is non-empty are listed. For
                              // those, the JSON fields are copied into User through the setters
                              // exactly as written.
                              if(!jsonObject.getString("permission").equals("")){
                                  User user = new User();
                                  user.setTid(jsonObject.getString("id"));
                                  user.setName(jsonObject.getString("name"));
                                  user.setMobile(jsonObject.getString("phone_no"));
                                  user.setType(jsonObject.getString("account_type"));
                                  user.setPhoto(jsonObject.getString("email"));
                                  user.setUsername(jsonObject.getString("username"));
                                  user.setEmail(jsonObject.getString("permission"));
                                  users.add(user);
                              }
                          } catch (JSONException e) {
                              e.printStackTrace();
                          }
                      }
                      // The history load starts before the strip's adapter is attached. Both
                      // happen only after the user list has arrived.
                      loadHistory(selectedUserId,filterDate,filterEndDate);
                      userAdapter = new UserAdapter(getBaseContext(), users, ULogHistory.this,"log");
                      userRecycler.setAdapter(userAdapter);
                  }},
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        userProgress.setVisibility(View.GONE);
                        userRecycler.setVisibility(View.GONE);
                        // The history still loads when the user request fails, leaving only the
                        // user strip hidden.
                        loadHistory(selectedUserId,filterDate,filterEndDate);
                    }
                });
        RequestQueue rq= Volley.newRequestQueue(this);
        rq.add(jreq);
    }

    /**
     * Stores the first argument as selectedUserId and reloads history from page one, keeping the
     * current date filter.
     */
    @Override
    public void onSelect(String type, String userIdSelected) {
        this.selectedUserId=type;
        loadHistory(this.selectedUserId,filterDate,filterEndDate);
    }


}
