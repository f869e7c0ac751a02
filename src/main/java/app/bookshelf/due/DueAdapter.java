/*
 * RecyclerView adapter that shows a list of DueItem rows in the item_manage_issue layout. Each
 * bind fills six text views from the due's getters and attaches a handler to the delete area that
 * calls the listener with the due's issue id and book code. The adapter never changes the list, so
 * removing a row after a delete is left to the caller.
 */
package app.bookshelf.due;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.List;

/**
 * Rows of current dues: title with its code, member with id, and the four dates. A tap on the
 * delete area goes to the OnDeleteListener with the due's id and item code.
 */
public class DueAdapter extends RecyclerView.Adapter<DueAdapter.DueViewHolder> {

    private final Context context;
    private final List<DueItem> dues;
    private final OnDeleteListener deleteListener;

    public DueAdapter(Context context, List<DueItem> dues, OnDeleteListener listener) {
        this.context = context;
        this.dues = dues;
        this.deleteListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown instead of failing.
        return (dues == null) ? 0 : dues.size();
    }

    @Override
    public DueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_manage_issue, parent, false);
        return new DueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DueViewHolder holder, int position) {
        final DueItem due = dues.get(position);
        // Joined with no space: title "Atlas" and code "B12" give "Atlas(B12)", and a null part
        // prints as "null".
        holder.tvBookTitle.setText(due.getBookTitle() + "(" + due.getBookCode() + ")");
        holder.tvMemberName.setText(due.getMemberName() + "(" + due.getMemberId() + ")");
        holder.tvIssueDate.setText(due.getIssueDate());
        holder.tvReissueDate.setText(due.getReissueDate());
        holder.tvDueDate.setText(due.getDueDate());
        holder.tvReturnDate.setText(due.getReturnDate());
        // Set on each bind, so a recycled row reports the due it currently shows.
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // The issue id is what the listener receives as dueId.
                    deleteListener.onDelete(due.getIssueId(), due.getBookCode());
                }
            }
        });
    }

    public interface OnDeleteListener {
        void onDelete(String dueId, String bookCode);
    }

    /**
     * Static, so it keeps no adapter reference; the views are looked up once per created holder.
     */
    static class DueViewHolder extends RecyclerView.ViewHolder {
        final TextView tvBookTitle, tvMemberName, tvIssueDate, tvReissueDate, tvDueDate, tvReturnDate;
        final LinearLayout deleteLayout;

        DueViewHolder(View itemView) {
            super(itemView);
            tvBookTitle = itemView.findViewById(R.id.tv_booktitle);
            tvMemberName = itemView.findViewById(R.id.tv_memName);
            tvIssueDate = itemView.findViewById(R.id.tv_issueDate);
            tvReissueDate = itemView.findViewById(R.id.tv_reissueDate);
            tvDueDate = itemView.findViewById(R.id.tv_dueDate);
            tvReturnDate = itemView.findViewById(R.id.tv_returnDate);
            deleteLayout = itemView.findViewById(R.id.lldelete);
        }
    }
}
