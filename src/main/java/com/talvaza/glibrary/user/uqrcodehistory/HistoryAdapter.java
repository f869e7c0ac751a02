/*
 * Lists QR image files by name, showing the entries in files while FileNameFilter searches
 * filteredFiles. Each bound row gets a name click handler and a delete handler, both carrying that
 * row's entry. The delete path goes through DeleteClickListener, which keeps its dialog builder in
 * dialogBuilder and uses context for toasts and to restart the screen.
 */
package com.talvaza.glibrary.user.uqrcodehistory;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> implements Filterable {

    /**
     * files is what the rows show and a filter may replace it; filteredFiles stays the full list
     * that each search starts from.
     */
    List<QRFileEntry> files, filteredFiles;
    Context context;
    AlertDialog.Builder dialogBuilder;

    public HistoryAdapter(List<QRFileEntry> files, List<QRFileEntry> tempFiles, Context cont) {
        this.files = files;
        filteredFiles = tempFiles;
        context = cont;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qrcodelist, parent, false);
        return new HistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, final int position) {
        final QRFileEntry file = files.get(position);
        holder.nameView.setText(file.getName());
        holder.nameView.setOnClickListener(new FileNameClickListener(this, file));
        // The position captured here becomes the request code when DeleteConfirmListener restarts
        // the screen.
        holder.deleteView.setOnClickListener(new DeleteClickListener(this, file, position));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public Filter getFilter() {
        // A new filter per call; it holds no state beyond the adapter.
        return new FileNameFilter(this);
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView deleteView;

        public HistoryViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.file_name);
            deleteView = view.findViewById(R.id.file_dlt);
        }
    }
}
