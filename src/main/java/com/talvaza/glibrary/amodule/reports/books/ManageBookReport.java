/*
 * Report screen listing books for one category and id range, taken from the intent extras.
 * loadFirstPage starts a new book list, and its response listener builds the adapter and attaches
 * load-more; later pages come through loadPage, whose listener appends to that list. Deletes go
 * through a confirmation dialog, deleteBook and its listeners, which reload page 1 on success. The
 * listener classes read and write this activity's package-visible fields, so books, pageNumber,
 * loadingState, bookAdapter and progressDialog are shared state.
 */
package com.talvaza.glibrary.amodule.reports.books;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.book.adapter.Book;
import app.book.adapter.BookAdapter;

import com.talvaza.glibrary.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import app.volley.Volley;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;

public class ManageBookReport extends AppCompatActivity implements BookAdapter.ItemActionListener {

    RecyclerView bookList;
    BookAdapter bookAdapter;
    /**
     * Replaced on each loadFirstPage; LoadMoreRunnable compares references to notice the
     * replacement.
     */
    List<Book> books;
    ProgressBar progressBar;
    ProgressDialog progressDialog;
    /**
     * Empty means no page fetch is pending.
     */
    String loadingState = "";
    int pageNumber = 1;

    String baseUrl;
    String userId;
    String subscriptionId;
    String orgId;
    /**
     * Holds the category alias that SubmitClickListener passes as the "bcat" extra.
     */
    String category;
    String startId;
    String endId;


    void deleteBook(String bookId){
        // A new dialog is made for each delete and closed by the delete response or error
        // listener.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Deleting...");
        progressDialog.show();
        String deleteUrl = this.baseUrl+"/api/delete_master.php"+"?type=books";
        DeleteRequest deleteRequest = new DeleteRequest(this, Request.Method.POST,deleteUrl,new DeleteResponseListener(this),new DeleteErrorListener(this),bookId);
        deleteRequest.setRetryPolicy(new DeleteRetryPolicy(this));
        Volley.newRequestQueue(this).add(deleteRequest);
    }

    final void loadPage(int pageNum) {
        // Same query as the first page but with the given page number; its results are appended to
        // the current list.
        String bookUrl = this.baseUrl + "/api/view_master.php" + "?type=book_report&book_category=" + this.category + "&from_id=" + this.startId + "&to_id=" + this.endId + "&page=" + pageNum + "&libid=" + this.subscriptionId +"&org_id="+this.orgId;
        Request<JSONArray> request = new JsonArrayRequest(bookUrl, new PageResponseListener(this),new PageErrorListener(this));
        request.setRetryPolicy(new PageRetryPolicy(this));
        Volley.newRequestQueue(this).add(request);
    }

    final void loadFirstPage() {
        // The new list and page reset make a pending LoadMoreRunnable see the change and stand
        // down.
        this.books = new ArrayList<>();
        this.pageNumber = 1;
        // bookList and progressBar must be bound in onCreate before this runs.
        this.progressBar.setVisibility(View.VISIBLE);
        this.bookList.setVisibility(View.GONE);
        String url = this.baseUrl + "/api/view_master.php" + "?type=book_report&book_category=" + this.category + "&from_id=" + this.startId + "&to_id=" + this.endId + "&page=" + 1 + "&libid=" + this.subscriptionId +"&org_id="+this.orgId;
        Request<JSONArray> request = new JsonArrayRequest(url,new ReportResponseListener(this),new ReportErrorListener(this));
        request.setRetryPolicy(new ReportRetryPolicy(this));
        Volley.newRequestQueue(this).add(request);
    }


    @Override
    public void onAction(String bookId, String title, String actionType) {
        // Only a "delete" action, in any letter case, opens the dialog; other action types do
        // nothing.
        if (actionType.equalsIgnoreCase("delete")) {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Confirm?");
            alertDialog.setMessage("Do you want to delete " + title + " ?");
            alertDialog.setPositiveButton("Yes", new DeleteConfirmListener(this,bookId));
            alertDialog.setNegativeButton(android.R.string.no, new DialogCancelListener(this));
            // Not cancelable, so the dialog closes only through Yes or No.
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_manage_book_report);
        SharedPreferences sharedPreferences = getSharedPreferences("appSession",Context.MODE_PRIVATE);
        this.baseUrl = sharedPreferences.getString("userBaseUrl","");
        this.subscriptionId = sharedPreferences.getString("libSubsID","");
        this.userId = sharedPreferences.getString("userId","");
        this.orgId = sharedPreferences.getString("selectedorgId","");
        progressBar = (ProgressBar)findViewById(R.id.pbar);
        // Without extras, category and both ids stay null, and concatenation puts "null" into the
        // title and URLs.
        if(getIntent().getExtras()!=null){
            Intent i = getIntent();
            this.category = i.getStringExtra("bcat");
            this.startId = i.getStringExtra("stid");
            this.endId = i.getStringExtra("endid");
        }
        // With ids "1" and "50", the title reads "Books Report from 1 to 50".
        String title = "Books Report from " + this.startId + " to " + this.endId;
        getSupportActionBar().setTitle(title);
        bookList = (RecyclerView)findViewById(R.id.rv_manageBookreport);
        bookList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        bookList.setLayoutManager(layoutManager);
        loadFirstPage();
    }


}
