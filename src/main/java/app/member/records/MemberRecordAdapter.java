/*
 * Binds a member's history rows to item_member_history views in a RecyclerView. onCreateViewHolder
 * inflates a row and its holder looks up the views once. onBindViewHolder then fills them from the
 * MemberRecordItem at that position, hiding the book or periodical block when its code is absent.
 * The list is held by reference, so the caller must notify the adapter after changing it.
 */
package app.member.records;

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

/**
 * Read-only list of a member's records. A row shows its book part when it has an accession
 * number and its periodical part when it has a periodical id.
 */
public class MemberRecordAdapter extends RecyclerView.Adapter<MemberRecordAdapter.MemberRecordViewHolder> {

    private Context context;
    /**
     * Shared with the caller, not copied; getItemCount and onBindViewHolder read it on every call.
     */
    private List<MemberRecordItem> records;

    public MemberRecordAdapter(Context context, List<MemberRecordItem> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public MemberRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_history, parent, false);
        return new MemberRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberRecordViewHolder holder, int position) {
        MemberRecordItem record = records.get(position);
        // org.json turns a JSON null into the text "null", which counts as empty here.
        boolean hasBook = record.getBookCode() != null && !record.getBookCode().equals("") && !record.getBookCode().equals("null");
        // Visibility is set on every bind, not only when shown, because a recycled holder may
        // still show the block from an earlier row; a code of "null", for example, hides it.
        holder.bookLayout.setVisibility(hasBook ? View.VISIBLE : View.GONE);
        if (hasBook) {
            // Shown as "Title (code)"; a null title prints as "null", giving for example "null
            // (B12)".
            holder.bookTitle.setText(record.getBookTitle() + " (" + record.getBookCode() + ")");
        }
        // The periodical id gets the same three-way emptiness test as the book code.
        boolean hasPeriodical = record.getPeriCode() != null && !record.getPeriCode().equals("") && !record.getPeriCode().equals("null");
        holder.periodicalLayout.setVisibility(hasPeriodical ? View.VISIBLE : View.GONE);
        if (hasPeriodical) {
            holder.periodicalTitle.setText(record.getPeriTitle() + " (" + record.getPeriCode() + ")");
            holder.periodicalDate.setText(record.getPeriDate());
        }
        holder.memberName.setText(record.getMemberName());
        holder.type.setText(record.getType());
        holder.issueDate.setText(record.getIssueDate());
        // The reissue field shows dueDate2; the record's dueDate has no getter and so is not
        // displayed.
        holder.reissueDate.setText(record.getDueDate2());
        holder.returnDate.setText(record.getReturnDate());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class MemberRecordViewHolder extends RecyclerView.ViewHolder {

        public TextView bookTitle, periodicalTitle, periodicalDate, memberName, type, issueDate, reissueDate, returnDate;
        LinearLayout bookLayout, periodicalLayout;

        public MemberRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder is an inner class, so this replaces the adapter's context with the row
            // view's context each time a holder is created.
            context = itemView.getContext();
            bookTitle = itemView.findViewById(R.id.tv_booktitle);
            periodicalTitle = itemView.findViewById(R.id.tv_perititle);
            periodicalDate = itemView.findViewById(R.id.tv_periDate);
            memberName = itemView.findViewById(R.id.tv_memName);
            type = itemView.findViewById(R.id.tv_type);
            issueDate = itemView.findViewById(R.id.tv_issueDate);
            reissueDate = itemView.findViewById(R.id.tv_reissueDate);
            returnDate = itemView.findViewById(R.id.tv_returnDate);
            bookLayout = itemView.findViewById(R.id.llbook);
            periodicalLayout = itemView.findViewById(R.id.llperi);
        }
    }
}
