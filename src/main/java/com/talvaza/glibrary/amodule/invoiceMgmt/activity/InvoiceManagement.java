/*
 * Activity that lists invoices for the library and org stored in the appSession preferences, and
 * lets the user delete an invoice or a part payment. onCreate reads the session values and views
 * and then calls loadInvoices, which resets the list and queues a GET whose listeners fill and
 * show it. A delete starts in onPaymentSelected, which asks for confirmation. deleteInvoice or
 * deletePartPayment then shows a progress dialog and queues a POST. After a successful invoice
 * delete the reply listener reloads the list. The request classes read libId and userId from this
 * activity when Volley sends them.
 */
package com.talvaza.glibrary.amodule.invoiceMgmt.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invoice.ui.Invoice;
import app.invoice.ui.InvoiceAdapter;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import app.volley.Volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.talvaza.glibrary.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvoiceManagement extends AppCompatActivity implements InvoiceAdapter.PaymentSelectListener {

    /**
     * Read from appSession in onCreate; a missing preference leaves an empty string. The request
     * classes read libId and userId here at send time.
     */
    String baseUrl, libId, userId, orgId;
    RecyclerView recyclerView;
    /**
     * Replaced with an empty list by loadInvoices and filled by InvoiceListResponseListener. The
     * adapter is given this same list object.
     */
    List<Invoice> invoices;
    InvoiceAdapter adapter;
    /**
     * Each delete call puts a new dialog here. The reply listeners dismiss whichever dialog this
     * field holds when their reply arrives.
     */
    ProgressDialog progressDialog;
    ProgressBar progressBar;

    /**
     * Shows a progress dialog and then posts invoice_no, org_id, libid and log_by to the delete
     * endpoint. On a reply, DeleteInvoiceResponseListener dismisses the dialog and may reload;
     * DeleteInvoiceErrorListener only dismisses it.
     */
    final void deleteInvoice(String refNo, String org_id) {
        progressDialog = new ProgressDialog(InvoiceManagement.this);
        progressDialog.setTitle("please wait...");
        progressDialog.show();
        String url = baseUrl+"/api/delete_master.php?type=del_inv".replaceAll(" ", "%20");
        final StringRequest request = new DeleteInvoiceRequest(InvoiceManagement.this, Request.Method.POST, url, new DeleteInvoiceResponseListener(InvoiceManagement.this), new DeleteInvoiceErrorListener(InvoiceManagement.this), refNo, org_id);
        // The policy reports a 50000 ms timeout and rethrows on the first failure, so the error
        // listener runs without a second attempt.
        request.setRetryPolicy(new DeleteInvoiceRetryPolicy(InvoiceManagement.this));
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * Follows the same steps as deleteInvoice but uses the part-payment endpoint, with
     * InvoiceResponseListener and InvoiceErrorListener handling the reply.
     */
    final void deletePartPayment(String refNo, String org_id) {
        progressDialog = new ProgressDialog(InvoiceManagement.this);
        progressDialog.setTitle("please wait...");
        progressDialog.show();
        String url = baseUrl+"/api/delete_master.php?type=del_partpay".replaceAll(" ", "%20");
        final StringRequest request = new DeletePartPaymentRequest(InvoiceManagement.this, Request.Method.POST, url, new InvoiceResponseListener(InvoiceManagement.this), new InvoiceErrorListener(InvoiceManagement.this), refNo, org_id);
        request.setRetryPolicy(new DeletePartPaymentRetryPolicy(InvoiceManagement.this));
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * Hides the list and shows the progress bar until a list listener reverses them. invoices is
     * replaced first so the response listener appends into an empty list.
     */
    final void loadInvoices() {
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        invoices = new ArrayList<>();
        // libId and orgId go into the query string exactly as stored, with no URL encoding.
        String getInvoiceDetailsUrl = baseUrl+"/api/view_master.php?type=inv_history&libid="+libId+"&org_id="+orgId;
        JsonArrayRequest arrayRequest = new JsonArrayRequest(getInvoiceDetailsUrl, new InvoiceListResponseListener(InvoiceManagement.this), new InvoiceListErrorListener(InvoiceManagement.this));
        // The list policy reports a 500000 ms timeout, and on failure it rethrows without
        // retrying.
        arrayRequest.setRetryPolicy(new InvoiceListRetryPolicy(InvoiceManagement.this));
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(arrayRequest);
    }


    @Override
    public void onPaymentSelected(String id, String orgId, String memo) {
        if(orgId.equals("")) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(InvoiceManagement.this, R.style.MyDialogTheme);
            builder.setTitle("Confirm");
            builder.setMessage("Do you want to delete Payment ?");
            builder.setPositiveButton("Yes",  (new ConfirmPartPaymentDeleteListener(InvoiceManagement.this, id, memo)));
            builder.setNegativeButton(android.R.string.no, (new CancelDialogClickListener(InvoiceManagement.this)));
            // With setCancelable(false), back or an outside tap does not close the dialog; only
            // Yes or No does.
            builder.setCancelable(false);
            builder.show();
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(InvoiceManagement.this, R.style.MyDialogTheme);
            builder.setTitle("Confirm");
            // Here orgId only appears in the message text, while id and memo go to
            // InvoiceConfirmClickListener.
            builder.setMessage("Do you want to delete invoice of '"+orgId+"' ?");
            builder.setPositiveButton("Yes",  (new InvoiceConfirmClickListener(InvoiceManagement.this, id, memo)));
            builder.setNegativeButton(android.R.string.no, (new DismissInvoiceDialogClickListener(InvoiceManagement.this)));
            builder.setCancelable(false);
            builder.show();
        }
    }


    /**
     * Converts yyyy-MM-dd text into the MMM dd, yyyy form, using the default locale for month
     * names. Input that cannot be parsed returns null. parse reads only a leading match, so
     * trailing text such as a time is ignored, and the default lenient parsing rolls an
     * out-of-range month or day over into the next period.
     */
    public String formatDate(String date) {
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sp = new SimpleDateFormat("MMM dd, yyyy");
        Date newDate = null;
        try {
            newDate = spf.parse(date);
            date = sp.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    @Override
    public void onBackPressed() {
       finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_invoice_management);
        getSupportActionBar().setTitle("Manage Invoice");
        SharedPreferences preferences = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = preferences.getString("userBaseUrl", "");
        libId = preferences.getString("libSubsID", "");
        userId = preferences.getString("userId","");
        orgId = preferences.getString("selectedorgId", "");
        progressBar = findViewById(R.id.pbar);
        recyclerView = findViewById(R.id.rv_manageInv);
        // The vertical layout manager is set here, before loadInvoices. The adapter is attached
        // later by InvoiceListResponseListener once the reply arrives.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        loadInvoices();

    }

}
