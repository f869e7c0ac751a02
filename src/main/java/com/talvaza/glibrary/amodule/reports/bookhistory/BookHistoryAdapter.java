/*
 * Binds a list of book history records to RecyclerView rows, inflating item_book_history for each
 * holder. onCreateViewHolder builds a holder that looks up six text views once. onBindViewHolder
 * copies the record at the row's position into those views, reading the list given to the
 * constructor on every bind, and getItemCount follows that list's size. The status text is worked
 * out from the return date, not stored in the record.
 */
package com.talvaza.glibrary.amodule.reports.bookhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.List;

public class BookHistoryAdapter extends RecyclerView.Adapter<BookHistoryAdapter.BookHistoryViewHolder> {

    /**
     * Set in the constructor, then overwritten by each new holder with the context of its inflated
     * view.
     */
    private Context context;
    /**
     * Kept by reference, so the caller's list is the one that is bound and read on every bind.
     */
    private List<BookHistoryRecord> items;

    public BookHistoryAdapter(Context context, List<BookHistoryRecord> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public BookHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because the RecyclerView attaches the row itself;
        // passing parent still lets the layout's parameters apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_history, parent, false);
        return new BookHistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BookHistoryViewHolder holder, int position) {

        BookHistoryRecord item = items.get(position);

        holder.titleView.setText(item.getBookTitle());
        // Example: member name X with id 12 is shown as "X (12)".
        holder.memberView.setText(item.getMemberName() +" ("+ item.getMemberId()+")");

        // A date is shown only when it contains a dash; any other value leaves the view
        // empty.
        holder.issueDateView.setText("");
        // Holders are recycled, so all three dates are cleared first; otherwise a row could keep a
        // date from the record it showed before.
        holder.reissueDateView.setText("");
        holder.returnDateView.setText("");
        if (item.getIssueDate().contains("-")){
            holder.issueDateView.setText(item.getIssueDate());
        }

        if (item.getReissueDate().contains("-")){
            holder.reissueDateView.setText(item.getReissueDate());
        }

        if(item.getReturnDate().contains("-")){
            holder.returnDateView.setText(item.getReturnDate());
        }

        // Uses the same dash test as the return date: a return date with a dash gives the first
        // label, and anything else gives "Issued".
        holder.statusView.setText(item.getReturnDate().contains("-") ? "Availalbe" : "Issued" );

    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    /**
     * Not static, so its constructor can write the adapter's context field.
     */
    public class BookHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView memberView;
        public TextView statusView;

        public TextView issueDateView;
        public TextView reissueDateView;
        public TextView returnDateView;

        public BookHistoryViewHolder(View view) {
            super(view);
            context = view.getContext();
            titleView =  (TextView) view.findViewById(R.id.tv_booktitle);
            statusView =  (TextView) view.findViewById(R.id.tv_bStatus);
            memberView = (TextView)view.findViewById(R.id.tv_memName);

            issueDateView = (TextView)view.findViewById(R.id.tv_issueDate);
            reissueDateView = (TextView)view.findViewById(R.id.tv_reissueDate);
            returnDateView = (TextView)view.findViewById(R.id.tv_returnDate);
        }
    }

}
