/*
 * Shows a paged list of log entries in a RecyclerView, where a null element in the list stands for
 * a loading row with a spinner and any other element is bound as a task, details and date-time
 * row. The constructor attaches a PagingScrollListener that writes the scroll position into this
 * adapter's package fields. When the end of the list is near, that listener calls the
 * LoadMoreListener and sets loading. Nothing in this adapter adds or removes rows, and
 * resetLoading must be called after a page arrives before another page can be requested.
 */
package app.loghistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private List<LogEntry> logs;
    LoadMoreListener loadMoreListener;
    /**
     * True from a load-more request until resetLoading; PagingScrollListener does not trigger
     * again while it is set.
     */
    boolean loading;
    /**
     * Written by PagingScrollListener on every scroll and compared there in the same call.
     */
    int lastVisibleItem, totalItemCount;
    private Context context;
    /**
     * With 1, a load fires once the last item is visible: for 20 items, last visible index 19
     * gives 20 <= 19 + 1.
     */
    int loadThreshold = 1;


    public HistoryAdapter(Context context, List<LogEntry> logs, RecyclerView recyclerView) {
        this.context = context;
        this.logs = logs;
        // The RecyclerView must already have a LinearLayoutManager set; the cast fails for other
        // layout managers.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        PagingScrollListener scrollListener = new PagingScrollListener(this, linearLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);
    }


    @Override
    public int getItemCount() {
        return logs == null ? 0 : logs.size();
    }

    /**
     * Reparses a yyyy-MM-dd string as day and short month name in the default locale. On a
     * ParseException it prints the trace and returns null, whereas formatTime returns an empty
     * string.
     */
    public String formatDate(String dateString) {
        String output_date = null;
        SimpleDateFormat sdf_input = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf_output = new SimpleDateFormat("dd MMM");
        try {
            output_date = sdf_output.format(sdf_input.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output_date;
    }


    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row, so the list must accept null elements.
        return logs.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            return new HistoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_uloghistory, viewGroup,
                    false));
        } else if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup,
                    false));
        }
        // Not reached for view types from getItemViewType, which returns only the two constants.
        return null;
    }

    /**
     * The input and output patterns match, so this only normalises the text: "9:5:7" parses and
     * comes back as "09:05:07".
     */
    public String formatTime(String timeString) {
        String output_time = "";
        SimpleDateFormat sdf_input = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat sdf_output = new SimpleDateFormat("HH:mm:ss");
        try {
            output_time = sdf_output.format(sdf_input.parse(timeString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output_time;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof HistoryViewHolder) {
            final LogEntry logEntry = logs.get(position);
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
            historyViewHolder.logDateView.setText(formatDate(logEntry.getDate()) + " " + formatTime(logEntry.getTime()));
            historyViewHolder.detailsView.setText(logEntry.getDetails());
            // getRemark must not return null here; a non-empty remark is appended in brackets, so
            // task "Scan" with remark "late" shows "Scan (late)".
            if (logEntry.getRemark().equals("")) {
                historyViewHolder.taskNameView.setText(logEntry.getTaskName());
            } else {
                historyViewHolder.taskNameView.setText(logEntry.getTaskName() + "" + " (" + logEntry.getRemark() + ")");
            }
        } else if (viewHolder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    /**
     * Must be called once a requested page has arrived, or no further onLoadMore calls are made.
     */
    public void resetLoading() {
        loading = false;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }


    public class HistoryViewHolder extends RecyclerView.ViewHolder {


        TextView taskNameView;
        TextView detailsView;
        TextView logDateView;

        public HistoryViewHolder(View itemView) {

            super(itemView);
            // Replaces the adapter's context with the item view's context each time a holder is
            // made.
            context = itemView.getContext();

            taskNameView = itemView.findViewById(R.id.tv_taskName);
            detailsView = itemView.findViewById(R.id.tv_details);
            logDateView = itemView.findViewById(R.id.tv_logDate);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar1);
        }
    }
}
