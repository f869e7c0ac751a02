/*
 * Shows a list of book issue records in a RecyclerView, one item_book_record row per
 * BookRecordItem. onCreateViewHolder inflates a row, and BookRecordViewHolder looks up its six
 * TextViews once. onBindViewHolder then fills them from the record at the given position, and
 * getItemCount reports the list size. The adapter keeps the list it was given rather than a copy,
 * so the caller edits that list and must notify the adapter for rows to change.
 */
package app.book.records;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.List;

public class BookRecordAdapter extends RecyclerView.Adapter<BookRecordAdapter.BookRecordViewHolder> {

    /**
     * Each new view holder replaces this with its own row's context; nothing else in this class
     * reads it.
     */
    private Context context;
    private List<BookRecordItem> records;

    public BookRecordAdapter(Context context, List<BookRecordItem> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public BookRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_record, parent, false);
        return new BookRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookRecordViewHolder holder, int position) {
        BookRecordItem record = records.get(position);
        // Title and code are joined as "Title (Code)", so "Dune" and "B12" give "Dune (B12)"; a
        // null part prints as the text null.
        holder.bookTitle.setText(record.getBookTitle() + " (" + record.getBookCode() + ")");
        holder.memberName.setText(record.getMemberName() + " (" + record.getMemberId() + ")");
        // Dates are shown exactly as the stored strings, with no parsing or formatting.
        holder.issueDate.setText(record.getIssueDate());
        holder.reissueDate.setText(record.getReissueDate());
        holder.dueDate.setText(record.getDueDate());
        holder.returnDate.setText(record.getReturnDate());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class BookRecordViewHolder extends RecyclerView.ViewHolder {

        public TextView bookTitle, memberName, issueDate, reissueDate, dueDate, returnDate;

        public BookRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            // This overwrites the adapter's field, so it ends up holding the context of the most
            // recently created row.
            context = itemView.getContext();

            bookTitle = itemView.findViewById(R.id.tv_booktitle);
            memberName = itemView.findViewById(R.id.tv_memName);
            issueDate = itemView.findViewById(R.id.tv_issueDate);
            reissueDate = itemView.findViewById(R.id.tv_reissueDate);
            dueDate = itemView.findViewById(R.id.tv_dueDate);
            returnDate = itemView.findViewById(R.id.tv_returnDate);
        }
    }
}
