/*
 * Binds member history records to rows of the item_member_history layout for a RecyclerView.
 * onCreateViewHolder inflates a row and caches its views in a holder. onBindViewHolder fills that
 * holder from the record at the same position, hiding the book or periodical section when its id
 * is blank. The record list is read in place, so the row count and contents follow whatever list
 * the caller passed in.
 */
package com.talvaza.glibrary.amodule.reports.memHistoory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.List;

public class MemberHistoryAdapter extends RecyclerView.Adapter<MemberHistoryAdapter.MemberHistoryViewHolder> {

    /**
     * Held as given, not copied: getItemCount and onBindViewHolder read the caller's list
     * directly.
     */
    private List<MemberHistoryRecord> items;
    private Context context;

    public MemberHistoryAdapter(Context context, List<MemberHistoryRecord> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MemberHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView bookTitleView;
        public TextView periodicalTitleView;
        public TextView memberNameView;
        public TextView issueDateView;
        public TextView reissueDateView;
        public TextView returnDateView;
        public TextView typeView;
        public TextView periodicalDateView;
        LinearLayout periodicalLayout;
        LinearLayout bookLayout;

        public MemberHistoryViewHolder(View itemView) {
            super(itemView);
            // Overwrites the adapter's context field with the row view's context each time a
            // holder is built.
            context = itemView.getContext();
            bookTitleView = itemView.findViewById(R.id.tv_booktitle);
            memberNameView = itemView.findViewById(R.id.tv_memName);
            issueDateView = itemView.findViewById(R.id.tv_issueDate);
            reissueDateView = itemView.findViewById(R.id.tv_reissueDate);
            returnDateView = itemView.findViewById(R.id.tv_returnDate);
            typeView = itemView.findViewById(R.id.tv_type);
            periodicalTitleView = itemView.findViewById(R.id.tv_perititle);
            periodicalDateView = itemView.findViewById(R.id.tv_periDate);
            periodicalLayout = itemView.findViewById(R.id.llperi);
            bookLayout = itemView.findViewById(R.id.llbook);
        }
    }

    @Override
    public MemberHistoryViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params from the XML apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_history, parent, false);
        return new MemberHistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MemberHistoryViewHolder holder, final int position) {
        MemberHistoryRecord item = items.get(position);
        // A blank accession number hides the book section. The text "null" is checked too, because
        // org.json's getString returns that text for a JSON null. Otherwise the title gets the
        // number in parentheses: "Physics" with "1042" shows "Physics (1042)".
        if (item.getAccNo() == null || item.getAccNo().equals("") || item.getAccNo().equals("null")) {
            holder.bookLayout.setVisibility(View.GONE);
        } else {
            holder.bookLayout.setVisibility(View.VISIBLE);
            String bookTitle = item.getBookTitle() + " (" + item.getAccNo() + ")";
            holder.bookTitleView.setText(bookTitle);
        }
        // The same rule applies to the periodical section, keyed on the periodical id and shown as
        // the title with the id in parentheses.
        if (item.getPeriodicalId() == null || item.getPeriodicalId().equals("") || item.getPeriodicalId().equals("null")) {
            holder.periodicalLayout.setVisibility(View.GONE);
        } else {
            String title = item.getTitle() + " (" + item.getPeriodicalId() + ")";
            holder.periodicalTitleView.setText(title);
            holder.periodicalLayout.setVisibility(View.VISIBLE);
        }
        // These are set on every bind, so a recycled holder never keeps text from the row it
        // showed before.
        holder.memberNameView.setText(item.getMemberName());
        holder.typeView.setText(item.getActionType());
        holder.periodicalDateView.setText(item.getPeriodicalDate());

        // A date is written only if it contains "-". Otherwise the view is cleared.
        holder.issueDateView.setText(item.getIssueDate() != null && item.getIssueDate().contains("-") ? item.getIssueDate() : "");
        holder.reissueDateView.setText(item.getReissueDate() != null && item.getReissueDate().contains("-") ? item.getReissueDate() : "");
        holder.returnDateView.setText(item.getSubmitDate() != null && item.getSubmitDate().contains("-") ? item.getSubmitDate() : "");
    }
}
