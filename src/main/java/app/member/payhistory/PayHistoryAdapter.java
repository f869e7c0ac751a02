/*
 * Binds a list of payment rows into a RecyclerView and runs the invoice fetch for them. Each bound
 * row gets two listeners: one clears the cached bill and calls fetchInvoice, the other reports the
 * row to the caller's ActionListener. Creating a view holder reloads the base URL from the
 * "appSession" preferences, so fetchInvoice only has a usable URL after at least one row has been
 * created. fetchInvoice stores the progress dialog that the response and error listeners later
 * dismiss.
 */
package app.member.payhistory;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.volley.Volley;

import com.android.volley.Request;
import com.talvaza.glibrary.R;

import java.util.List;

public class PayHistoryAdapter extends RecyclerView.Adapter<PayHistoryAdapter.PayHistoryViewHolder> {
    /**
     * Empty string when "userBaseUrl" is not stored, which leaves fetchInvoice with a path-only
     * URL.
     */
    String baseUrl;
    Context context;
    private List<PayHistoryItem> items;
    ActionListener listener;
    /**
     * Replaced on every fetchInvoice; the callbacks dismiss whichever dialog is current at that
     * moment.
     */
    ProgressDialog progressDialog;
    String permission;
    /**
     * Sent as the second fetchInvoice argument by ClearHistoryClickListener.
     */
    String gymId = "";

    public interface ActionListener {
        void onAction(String invoiceNo, String orgId);
    }

    public PayHistoryAdapter(Context context, List<PayHistoryItem> items, ActionListener listener, String gymId) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.gymId = gymId;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(PayHistoryViewHolder holder, int position) {
        PayHistoryItem item = this.items.get(position);
        holder.dateText.setText(item.getPayDate());
        holder.amountText.setText(item.getAmountPaid());
        holder.detailText.setText(item.getPayDetail());
        // printButton clears the cached bill and refetches; deleteButton hands the row to the
        // ActionListener.
        holder.printButton.setOnClickListener(new ClearHistoryClickListener(this, item));
        holder.deleteButton.setOnClickListener(new InvoiceClickListener(this, item));
    }

    @Override
    public PayHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SharedPreferences prefs = this.context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        this.baseUrl = prefs.getString("userBaseUrl", "");
        this.permission = prefs.getString("userPermission", "");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payhistory, parent, false);
        return new PayHistoryViewHolder(itemView);
    }

    public class PayHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView amountText;
        public TextView dateText;
        ImageView deleteButton;
        public TextView detailText;
        ImageView printButton;

        public PayHistoryViewHolder(View view) {
            super(view);
            // Replaces the adapter context with the row view's context, which later dialogs,
            // preferences and activity starts use.
            PayHistoryAdapter.this.context = view.getContext();
            this.dateText = (TextView) view.findViewById(R.id.tv_paydate);
            this.amountText = (TextView) view.findViewById(R.id.tv_amtpaid);
            this.detailText = (TextView) view.findViewById(R.id.tv_paydetail);
            this.printButton = (ImageView) view.findViewById(R.id.iv_print);
            this.deleteButton = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }

    void fetchInvoice(String orgId, String invoiceNo) {
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setTitle("Please Wait");
        this.progressDialog.show();
        InvoiceRequest request = new InvoiceRequest(this, Request.Method.POST, this.baseUrl + "/api/view_master.php?type=view_orderbill", new InvoiceResponseListener(this), new InvoiceErrorListener(this), invoiceNo, orgId);
        // A new request queue is created for every fetch.
        Volley.newRequestQueue(this.context).add(request);
    }
}
