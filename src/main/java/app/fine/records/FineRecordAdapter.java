/*
 * Lists fine records in a RecyclerView, one item_finerecord row per FineRecordItem, showing the
 * member, the fine and the amount still due. Each row also has an add-payment button and a print
 * button. onBindViewHolder attaches a fresh AddPaymentListener and PrintListener to them, and both
 * read this adapter's context to show a toast. The view holder overwrites that context with its
 * row's context when it is built.
 */
package app.fine.records;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.List;

public class FineRecordAdapter extends RecyclerView.Adapter<FineRecordAdapter.FineRecordViewHolder> {

    /**
     * Package-private so the click listeners in this package can show toasts with it.
     */
    Context context;
    private List<FineRecordItem> fines;

    public FineRecordAdapter(Context context, List<FineRecordItem> fines) {
        this.context = context;
        this.fines = fines;
    }

    @Override
    public FineRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_finerecord, parent, false);
        return new FineRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FineRecordViewHolder holder, int position) {
        FineRecordItem fineRecord = fines.get(position);
        holder.memberName.setText(fineRecord.getMemberName() + " (" + fineRecord.getMemberCode() + ")");
        // Amounts are stored and shown as strings, so no currency formatting or arithmetic happens
        // here.
        holder.fineAmount.setText(fineRecord.getFineAmount());
        holder.dueAmount.setText(fineRecord.getDueAmount());

        // Set click listeners for buttons
        holder.addPaymentButton.setOnClickListener(new AddPaymentListener(this));
        // A recycled row gets new listeners on every bind, replacing the ones from the record it
        // showed before.
        holder.printButton.setOnClickListener(new PrintListener(this));
    }

    @Override
    public int getItemCount() {
        return fines.size();
    }

    public class FineRecordViewHolder extends RecyclerView.ViewHolder {

        public TextView memberName, fineAmount, dueAmount;
        /**
         * These LinearLayouts serve as the row's click targets, so they take the click listeners
         * directly.
         */
        LinearLayout addPaymentButton, printButton;

        public FineRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();

            memberName = itemView.findViewById(R.id.tv_memName);
            fineAmount = itemView.findViewById(R.id.tv_fineAmount);
            dueAmount = itemView.findViewById(R.id.tv_dueAmount);
            addPaymentButton = itemView.findViewById(R.id.ll_addPay);
            printButton = itemView.findViewById(R.id.ll_print);
        }

    }
}
