/*
 * Binds a list of Issue records to RecyclerView rows. Each row shows the book with its library,
 * the member with their code, and four dates reformatted from yyyy-MM-dd to month-name form. Every
 * row's delete area gets a DeleteClickListener, which checks userPermission before calling
 * OnDeleteListener. userPermission is loaded from "appSession" when holders are created. The
 * adapter uses the raw ViewHolder type, so binding checks the holder's class before casting.
 */
package app.issue.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class IssueAdapter extends RecyclerView.Adapter {

    String userPermission;
    OnDeleteListener deleteListener;
    Context context;
    /**
     * May be null, in which case getItemCount reports zero and no row is ever bound.
     */
    private List<Issue> issues = null;

    public IssueAdapter(Context context, List<Issue> students, OnDeleteListener listener) {
        this.context = context;
        this.issues = students;
        this.deleteListener = listener;
    }

    @Override
    public int getItemCount() {
        return (issues == null) ? 0 : issues.size();
    }


    /**
     * Parses a yyyy-MM-dd string and formats it as "MMM dd, yyyy", using the default locale's
     * short month name. Text that does not parse returns null after the stack trace is printed.
     * The argument must be non-null, because parse throws NullPointerException for null and only
     * ParseException is caught.
     */
    public String formatDate(String yyyyMMdd) {

        SimpleDateFormat yyyyMMddFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        Date convertedDate = null;
        String date = null;

        try {
            convertedDate = yyyyMMddFormat.parse(yyyyMMdd);
            date = dateFormat.format(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Read again for every new holder, so a permission change saved in preferences reaches
        // rows created afterwards.
        SharedPreferences pref = context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        pref.getString("userBaseUrl", "");
        userPermission = pref.getString("userPermission", "");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_issue, parent, false);

        return new IssueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder of another class is left unbound.
        if (holder instanceof IssueViewHolder) {

            Issue issue = issues.get(position);
            IssueViewHolder istViewHolder = (IssueViewHolder) holder;

            // With title "Math" and libName "Main", this gives "Math(Main)" with no space. String
            // concatenation turns null parts into the text "null".
            String bookTitle = issue.getTitle() + "(" + issue.getLibName() + ")";
            String memName = issue.getMemberName() + "(" + issue.getMemberCode() + ")";
            // Any of these four results can be null, and setText(null) leaves the view empty.
            String issueDate = formatDate(issue.getIssueDate());
            String dueDate = formatDate(issue.getDueDate());
            String returnDate = formatDate(issue.getReturnDate());
            String reissueDate = formatDate(issue.getReissueDate());

            istViewHolder.tvBookTitle.setText(bookTitle);
            istViewHolder.tvMemberName.setText(memName);
            istViewHolder.tvIssueDate.setText(issueDate);
            istViewHolder.tvReissueDate.setText(reissueDate);
            istViewHolder.tvDueDate.setText(dueDate);
            istViewHolder.tvReturnDate.setText(returnDate);

            // A new listener on each bind holds the issue now shown, so a recycled row deletes its
            // current issue.
            istViewHolder.deleteLayout.setOnClickListener(new DeleteClickListener(this, issue));

        }
    }

    /**
     * DeleteClickListener passes the book id and then the issue's title.
     */
    public interface OnDeleteListener {
        void onDelete(String bookId, String issueId);
    }

    public class IssueViewHolder extends RecyclerView.ViewHolder {


        TextView tvBookTitle, tvMemberName, tvIssueDate, tvReissueDate, tvDueDate, tvReturnDate;
        LinearLayout deleteLayout;

        public IssueViewHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the row view's context whenever a holder is
            // built. DeleteClickListener later shows its toast with that context.
            context = itemView.getContext();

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
