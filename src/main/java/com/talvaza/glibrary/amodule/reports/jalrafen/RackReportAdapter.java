/*
 * Shows rack report records in a RecyclerView with two row kinds. A null entry in the list gets a
 * loading row with an indeterminate progress bar; any other entry gets a book row with title,
 * authors, price, accession number and publisher. The constructor attaches a RackScrollListener,
 * which reads and writes this adapter's isLoading, visibleThreshold and position fields to decide
 * when to call loadMoreListener. The RecyclerView passed in must already have a
 * LinearLayoutManager, because the constructor casts its layout manager to that type.
 */
package com.talvaza.glibrary.amodule.reports.jalrafen;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.List;

public class RackReportAdapter extends RecyclerView.Adapter {

    private List<RackReportRecord> records;
    /**
     * Type 0 is a book row and type 1 a loading row; getItemViewType picks the type and
     * onCreateViewHolder inflates the matching layout.
     */
    private final int viewTypeItem = 0;

    private final int viewTypeLoading = 1;

    /**
     * Called by the scroll listener when the end of the list is near; if it is null, the scroll
     * listener skips the call.
     */
    OnLoadMoreListener loadMoreListener;

    /**
     * Set to true by the scroll listener after it triggers, which blocks further triggers until
     * something sets it back to false.
     */
    boolean isLoading;
    private ReportCallback callback;
    private Context context;
    /**
     * Example: with 20 items and index 19 as the last visible row, 20 <= 19 + 1 holds, so loading
     * is triggered.
     */
    int visibleThreshold = 1;
    int lastVisibleItem, totalItemCount;

    public interface OnLoadMoreListener {
        void loadMore();
    }

    public interface ReportCallback {

    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for a loading row; for example, [book, book, null] gives types 0, 0,
        // 1.
        return records.get(position) == null ? viewTypeLoading : viewTypeItem;
    }

    public RackReportAdapter(Context ctx, List<RackReportRecord> records, ReportCallback callback, RecyclerView recyclerView) {
        this.context = ctx;
        this.records = records;
        this.callback = callback;
        // The cast throws ClassCastException if the RecyclerView uses a different kind of layout
        // manager.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();

        recyclerView
                .addOnScrollListener(new RackScrollListener(this, linearLayoutManager));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("appSession",Context.MODE_PRIVATE);
        baseUrl = sharedPreferences.getString("userBaseUrl","");
        userPermission = sharedPreferences.getString("userPermission","");

        if (viewType == viewTypeItem) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_jalrafen_report, parent, false);
            return new RackItemViewHolder(itemView);
        } else if (viewType == viewTypeLoading) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(itemView);
        }
        return null;
    }

    private String baseUrl,userPermission;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chosen by holder class, so a loading holder is never filled with book fields and a book
        // holder never gets the progress bar setting.
        if (holder instanceof RackItemViewHolder) {
            RackReportRecord item = records.get(position);
            RackItemViewHolder itemViewHolder = (RackItemViewHolder) holder;
            itemViewHolder.titleView.setText(item.getTitle());
            itemViewHolder.authorView.setText(item.getAuthors());
            itemViewHolder.priceView.setText(item.getPrice());
            itemViewHolder.accNoView.setText(item.getAccNo());
            itemViewHolder.publisherView.setText(item.getPublisher());
        }
        else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return records == null ? 0 : records.size();
    }



    /**
     * Not static, so its constructor can update the adapter's context field.
     */
    public class RackItemViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView authorView;
        TextView priceView;
        TextView accNoView;
        TextView publisherView;

        public RackItemViewHolder(View view) {
            super(view);
            context = view.getContext();

            titleView = (TextView)view.findViewById(R.id.tv_title);
            authorView = (TextView)view.findViewById(R.id.tv_author);
            priceView = (TextView)view.findViewById(R.id.tv_price);
            accNoView = (TextView)view.findViewById(R.id.tv_accno);
            publisherView = (TextView)view.findViewById(R.id.tv_publisher);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

}
