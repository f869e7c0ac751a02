/*
 * Feeds a RecyclerView from a list of expense items in which a null entry stands for a loading row
 * with an indeterminate progress bar. getItemViewType picks the row kind from that null check, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills expense rows with the
 * day and month-year of the date, the description and the amount, and attaches view, edit and
 * delete click listeners that carry the adapter and the item. The constructor attaches an
 * ExpenseScrollListener to the same RecyclerView, and each new expense holder rereads the stored
 * permission string to decide whether the edit and delete buttons show.
 */
package app.expense.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Uses the raw adapter type, so holders arrive untyped and onBindViewHolder sorts them with
 * instanceof checks.
 */
public class PagedExpenseAdapter extends RecyclerView.Adapter {
    private List<ExpenseItem> items;
    Context context;
    private final int TYPE_ITEM = 0;
    private final int TYPE_LOADING = 1;
    int pageState = 1;
    int firstVisible;
    int lastVisible;
    String userPermission;
    boolean loading;
    ExpenseActionListener listener;
    RefreshListener refreshListener;

    public interface ExpenseActionListener {
        void onExpenseAction(ExpenseItem item, String action);
    }

    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * The list is kept by reference, so entries the caller adds or nulls later appear after a
     * notify call. The RecyclerView must already have a LinearLayoutManager, since any other
     * manager class makes the cast throw ClassCastException.
     */
    public PagedExpenseAdapter(Context context, List<ExpenseItem> items, ExpenseActionListener listener, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        this.listener = listener;

        final LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new ExpenseScrollListener(this,llm));
    }

    @Override
    public int getItemViewType(int position) {
        // Reached only when getItemCount returned more than zero, so items is non-null here.
        return items.get(position) == null ? TYPE_LOADING : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ExpenseViewHolder extends RecyclerView.ViewHolder {
        TextView viewText, dateText, yearText, descriptionText, amountText;
        LinearLayout deleteButton, editButton;

        public ExpenseViewHolder(View itemView) {
            super(itemView);
            // Each holder replaces the adapter's context with its view's context and rereads
            // userPermission from the appSession preferences. A missing value reads as an empty
            // string, which hides both buttons.
            context = itemView.getContext();
            SharedPreferences sharedPreferences = context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
            userPermission = sharedPreferences.getString("userPermission","");


            dateText = itemView.findViewById(R.id.tv_date);
            yearText = itemView.findViewById(R.id.tv_yr);
            descriptionText = itemView.findViewById(R.id.tv_amt);
            amountText = itemView.findViewById(R.id.tv_desc);
            viewText = itemView.findViewById(R.id.tv_view);
            editButton = itemView.findViewById(R.id.ll_edit);
            deleteButton = itemView.findViewById(R.id.ll_delete);

            editButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);

            // The markers are matched with commas on both sides, so the stored string needs commas
            // around each entry. For example, ',edit_exp,del_exp,' shows both buttons, while
            // 'edit_exp,del_exp' shows neither.
            if(userPermission.contains(",edit_exp,"))
                editButton.setVisibility(View.VISIBLE);
            if(userPermission.contains(",del_exp,"))
                deleteButton.setVisibility(View.VISIBLE);

        }


    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only produces TYPE_ITEM and TYPE_LOADING, so any other type returns no holder.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_expense, parent, false);

            viewHolder = new ExpenseViewHolder(v);
        } else if(viewType == TYPE_LOADING){
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);

            viewHolder = new LoadingViewHolder(v);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExpenseViewHolder) {
            // A holder of the item kind is bound only at positions whose entry is non-null, so
            // item is non-null here.
            final ExpenseItem item = items.get(position);

            ((ExpenseViewHolder) holder).dateText.setText(formatDay(item.getDate()));
            ((ExpenseViewHolder) holder).yearText.setText(formatMonthYear(item.getDate()));
            ((ExpenseViewHolder) holder).descriptionText.setText(item.getDescription());
            ((ExpenseViewHolder) holder).amountText.setText(item.getAmount());
            ((ExpenseViewHolder) holder).viewText.setOnClickListener(new ViewExpenseClickListener(this,item));
            ((ExpenseViewHolder) holder).editButton.setOnClickListener(new EditExpenseClickListener(this,item));
            ((ExpenseViewHolder) holder).deleteButton.setOnClickListener(new DeleteExpenseClickListener(this,item));


        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }


    /**
     * Parses the text as year-month-day and returns the day of month as two digits, so a day part
     * of 7 is printed as '07'. Text that does not parse prints a stack trace and returns null. New
     * formatters are made on each call, so no formatter state is shared between calls.
     */
    public String formatDay(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat day = new SimpleDateFormat("dd");
        String formatted = null;
        try {
            Date date = inputFormat.parse(inputDate);
            formatted = day.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted;
    }

    /**
     * Parses the same way as formatDay, but prints the short month name in the default locale
     * followed by a two-digit year. Unparsable text again gives null.
     */
    private String formatMonthYear(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM yy");
        String formatted = null;
        try {
            Date date = inputFormat.parse(inputDate);
            formatted = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted;
    }

}
