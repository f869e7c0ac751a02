/*
 * Binds PeriRecord rows to item_peri_record views in a RecyclerView. onCreateViewHolder inflates a
 * row whose holder finds its seven text views once. onBindViewHolder fills all seven on each bind
 * from the record at that position, so recycled rows never keep old text. The record list is kept
 * by reference and the adapter must be notified when it changes.
 */
package app.peri.records;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.List;

/**
 * Read-only list of the issues of one periodical; values are shown as stored.
 */
public class PeriRecordAdapter extends RecyclerView.Adapter<PeriRecordAdapter.PeriRecordViewHolder> {

    private Context context;
    /**
     * Read directly on every count and bind, so changing its contents without notifying the
     * adapter puts the list out of step with the rows shown.
     */
    private List<PeriRecord> records;

    public PeriRecordAdapter(Context context, List<PeriRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public PeriRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_peri_record, parent, false);
        return new PeriRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeriRecordViewHolder holder, int position) {
        PeriRecord record = records.get(position);
        // String concatenation turns a null title or code into "null"; a null code, for example,
        // gives "Title (null)".
        holder.title.setText(record.getBookTitle() + " (" + record.getBookCode() + ")");
        holder.memberName.setText(record.getMemberName() + " (" + record.getMemberId() + ")");
        holder.type.setText(record.getRemarks());
        holder.issueDate.setText(record.getIssueDate());
        holder.reissueDate.setText(record.getReissueDate());
        holder.dueDate.setText(record.getDueDate());
        holder.returnDate.setText(record.getReturnDate());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class PeriRecordViewHolder extends RecyclerView.ViewHolder {

        public TextView title, memberName, type, issueDate, reissueDate, dueDate, returnDate;

        public PeriRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            // As an inner class, the holder overwrites the adapter's context with the row's
            // context when it is created.
            context = itemView.getContext();
            title = itemView.findViewById(R.id.tv_perititle);
            memberName = itemView.findViewById(R.id.tv_memName);
            type = itemView.findViewById(R.id.tv_type);
            issueDate = itemView.findViewById(R.id.tv_issueDate);
            reissueDate = itemView.findViewById(R.id.tv_reissueDate);
            dueDate = itemView.findViewById(R.id.tv_dueDate);
            returnDate = itemView.findViewById(R.id.tv_returnDate);
        }
    }
}
