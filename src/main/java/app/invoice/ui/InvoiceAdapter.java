/*
 * Shows invoice rows in a RecyclerView, lets them be searched through InvoiceFilter, and opens a
 * bottom sheet listing an invoice's part payments. onCreateViewHolder reloads the server base URL
 * and user values from the appSession preferences. Each bound row gets three click listeners: one
 * reports a payment selection to the PaymentSelectListener, one opens the print sheet, and one
 * starts the AddPayment screen. The print sheet requests part payments over the network.
 * PartPayLoadListener fills partPayments and installs a PayHistoryAdapter that reports back
 * through onAction, which closes the sheet and forwards the choice to the same
 * PaymentSelectListener.
 */
package app.invoice.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.member.payhistory.PayHistoryAdapter;
import app.member.payhistory.PayHistoryItem;


import com.talvaza.glibrary.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import app.volley.Volley;
import com.android.volley.toolbox.JsonArrayRequest;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> implements Filterable, PayHistoryAdapter.ActionListener {
    /**
     * Rows shown and counted. InvoiceFilter replaces it with each search result.
     */
    List<Invoice> items;
    /**
     * Full list that searches run over. InvoiceFilter only reads it, and an empty query makes
     * items this same list again.
     */
    List<Invoice> filteredItems;
    Context context;
    PaymentSelectListener listener;
    String baseUrl;
    String libSubsId;
    String userId;
    /**
     * Null until the first showPrintSheet call, and replaced by a new dialog on each call.
     * onAction calls isShowing on it, so it relies on a sheet having been opened.
     */
    BottomSheetDialog printSheet;
    PayHistoryAdapter partPayAdapter;
    /**
     * Replaced with a new empty list at the start of each load and filled by PartPayLoadListener.
     */
    List<PayHistoryItem> partPayments;

    public InvoiceAdapter(Context context, List<Invoice> items, List<Invoice> filtered, PaymentSelectListener listener) {
        this.context = context;
        this.items = items;
        this.filteredItems = filtered;
        this.listener = listener;
    }

    /**
     * Hides the no-data text and spinner, then starts the part-payment request before the sheet is
     * shown. The response lands later and fills the list inside the sheet.
     */
    void showPrintSheet(Invoice invoice) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View nestedScrollView = inflater.inflate(R.layout.bottomsheet_print, null);

        TextView tvTitle = nestedScrollView.findViewById(R.id.tv_title);
        TextView tvNodata = nestedScrollView.findViewById(R.id.tv_noinv);
        tvNodata.setVisibility(View.GONE);
        tvTitle.setText("Invoice for " + invoice.getDisplayPaid() + "/" + invoice.getMemberId());

        RecyclerView recyclerView = nestedScrollView.findViewById(R.id.rv_printMember);
        ProgressBar progressBar = nestedScrollView.findViewById(R.id.pbar);
        progressBar.setVisibility(View.GONE);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
        loadPartPayments(invoice, progressBar, recyclerView, tvNodata);

        this.printSheet = new BottomSheetDialog(this.context);
        this.printSheet.setContentView(nestedScrollView);
        this.printSheet.show();
    }

    @Override
    public int getItemCount() {
        // items must be non-null. Unlike PagedExpenseAdapter, there is no empty fallback.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(InvoiceViewHolder holder, int position) {
        Invoice invoice = this.items.get(position);
        holder.dateText.setText(invoice.getDate());
        holder.nameText.setText(invoice.getDisplayPaid());
        holder.memberIdText.setText(invoice.getMemberId());
        holder.invoiceNoText.setText(invoice.getInvoiceNo());

        // total and entryVal are the same getEntryId value. For example, total '150.50' and paid
        // '100' give a due of '50.50'. If either fails the pattern, such as '1,000' or '.5', the
        // raw total text is shown instead.
        String total = invoice.getEntryId();
        String entryVal = invoice.getEntryId();
        String paidVal = invoice.getPaidAmount();
        String due = total;
        // Both values may carry decimals, so subtract them exactly.
        if (entryVal.matches("-?\\d+(\\.\\d+)?") && paidVal.matches("-?\\d+(\\.\\d+)?")) {
            BigDecimal totalValue = new BigDecimal(invoice.getEntryId());
            BigDecimal paidValue = new BigDecimal(invoice.getPaidAmount());
            due = totalValue.subtract(paidValue).toPlainString();
        }

        // The paid label gets getTotalAmount, the total label gets the computed difference, and
        // the due label gets getDueAmount as stored.
        holder.paidText.setText(invoice.getTotalAmount());
        holder.totalText.setText(due);
        holder.dueText.setText(invoice.getDueAmount());
        // Fresh listeners are made on each bind and carry the current invoice, so a recycled
        // holder acts on the invoice now at its position.
        holder.deleteButton.setOnClickListener(new PayClickListener(this, invoice));
        holder.printButton.setOnClickListener(new PrintClickListener(this, invoice));
        holder.addMoneyButton.setOnClickListener(new AddPaymentClickListener(this, invoice));
    }

    private void loadPartPayments(Invoice invoice, ProgressBar progressBar, RecyclerView recyclerView, TextView tvNodata) {
        progressBar.setVisibility(View.VISIBLE);
        this.partPayments = new ArrayList<>();
        // baseUrl is set in onCreateViewHolder, so at least one row holder must exist before this
        // runs. Missing preferences leave it as "".
        String url = this.baseUrl + "/api/view_master.php?type=view_partpay&org_id=" + invoice.getOrgId() + "&invoice_no=" + Uri.encode(invoice.getInvoiceNo());
        JsonArrayRequest request = new JsonArrayRequest(url,
                new PartPayLoadListener(this, progressBar, invoice, recyclerView),
                new PartPayErrorListener(this, progressBar, tvNodata));
        Volley.newRequestQueue(this.context).add(request);
    }

    /**
     * Dismisses the open sheet before forwarding. The name argument is sent as an empty string,
     * and the org id goes in the third slot.
     */
    @Override
    public void onAction(String invoiceNo, String orgId) {
        if (this.listener != null) {
            if (this.printSheet.isShowing()) {
                this.printSheet.dismiss();
            }
            this.listener.onPaymentSelected(invoiceNo, "", orgId);
        }
    }

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs for every new holder, so values saved to preferences after the adapter starts are
        // picked up as rows are created. Missing keys read as empty strings.
        SharedPreferences prefs = this.context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        this.baseUrl = prefs.getString("userBaseUrl", "");
        this.libSubsId = prefs.getString("libSubsID", "");
        this.userId = prefs.getString("userId", "");

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mgt_invoice, parent, false);

        return new InvoiceViewHolder(view);
    }

    @Override
    public Filter getFilter() {

        return new InvoiceFilter(this);
    }

    public interface PaymentSelectListener {
        void onPaymentSelected(String invoiceNo, String name, String fee);
    }

    public class InvoiceViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView invoiceNoText;
        public TextView nameText;
        public TextView memberIdText;
        public LinearLayout addMoneyButton;
        public LinearLayout deleteButton;
        TextView totalText;
        TextView paidText;
        TextView dueText;
        public LinearLayout printButton;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            // Each holder points the adapter's context at its row view's context, which
            // showPrintSheet, loadPartPayments and AddPaymentClickListener then use.
            InvoiceAdapter.this.context = itemView.getContext();
            this.dateText = itemView.findViewById(R.id.e_cdate);
            this.invoiceNoText = itemView.findViewById(R.id.c_invno);
            this.nameText = itemView.findViewById(R.id.tv_name);
            this.memberIdText = itemView.findViewById(R.id.tv_memId);
            this.totalText = itemView.findViewById(R.id.tv_totalAmt);
            this.paidText = itemView.findViewById(R.id.tv_paidamt);
            this.dueText = itemView.findViewById(R.id.tv_dueAmount);
            this.printButton = itemView.findViewById(R.id.llprint);
            this.addMoneyButton = itemView.findViewById(R.id.ll_addmoney);
            this.deleteButton = itemView.findViewById(R.id.ll_delete);
        }
    }
}
