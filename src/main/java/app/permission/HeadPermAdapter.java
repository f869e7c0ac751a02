/*
 * Top of a three-level permission picker: each row is a head permission checkbox that can hold a
 * nested list of SubPermAdapter rows, which in turn hold ChildPermAdapter grids. State only flows
 * upward. Child changes go to SubPermAdapter.onChildChanged, sub changes go to onSubChanged here,
 * and both end at HeadCallback.onHeadChanged with the value argument set to "0", so the caller
 * receives head, sub and child ids on one channel. Initial checks come from selectedIds, and later
 * taps are handled by HeadCheckListener, which reads and writes this adapter's fields.
 */
package app.permission;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.List;

public class HeadPermAdapter extends RecyclerView.Adapter<HeadPermAdapter.HeadViewHolder> implements SubPermAdapter.SubCallback{
    private List<HeadPermission> items;
    Context context;
    String userId,gymSubsId;
    String baseUrl;
    SubPermAdapter subAdapter;
    HeadCallback callback;
    /**
     * For example ",3,7,"; an empty string means no head starts checked.
     */
    String selectedIds = "";

    public HeadPermAdapter(Context ctx, List<HeadPermission> _items, HeadCallback _callback, String selIds) {
        this.context = ctx;
        this.items = _items;
        this.callback = _callback;
        this.selectedIds = selIds;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final HeadViewHolder holder, int position) {
        final HeadPermission item = items.get(position);

        // Session values are read again from the "appSession" preferences on every bind and kept
        // in fields.
        SharedPreferences sf = context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = sf.getString("userBaseUrl", "");
        userId = sf.getString("userId", "");
        gymSubsId = sf.getString("gymSubsID", "");

        holder.checkBox.setText(item.getName());
        // Detaching the listener first stops the reset below from reporting through a recycled
        // holder's listener. The row starts unchecked with no sub list.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(false);
        holder.subRecycler.setAdapter(null);
        // The flag must be non-null here. "0" marks a head without a sub list, so its icons are
        // hidden.
        if (item.getFlag().equals("0")) {
            holder.showIcon.setVisibility(View.GONE);
            holder.hideIcon.setVisibility(View.GONE);
        }
        // With no preselection, the row stays unchecked, no callback is sent, and only the flag
        // "0" case changes the icons.
        if (!selectedIds.equals("")) {
            // selectedIds holds comma-wrapped ids
            if (selectedIds.contains("," + item.getId() + ",")) {
                holder.checkBox.setChecked(true);
            }
            if (holder.checkBox.isChecked()) {
                holder.showIcon.setVisibility(View.GONE);
                holder.hideIcon.setVisibility(View.GONE);
                if (!item.getFlag().equals("0")) {
                    holder.hideIcon.setVisibility(View.VISIBLE);
                    subAdapter = new SubPermAdapter(context, item.getSubItems(), 1, "", this, selectedIds);
                    holder.subRecycler.setAdapter(subAdapter);
                }
                if (callback != null) {
                    callback.onHeadChanged(item.getId(), "0", "1");
                }
            } else {

                holder.showIcon.setVisibility(View.GONE);
                holder.hideIcon.setVisibility(View.GONE);
                if (!item.getFlag().equals("0")) {
                    holder.showIcon.setVisibility(View.VISIBLE);
                    subAdapter = new SubPermAdapter(context, item.getSubItems(), 0, "", this, selectedIds);
                    holder.subRecycler.setAdapter(subAdapter);

                }
                if (callback != null) {
                    callback.onHeadChanged(item.getId(), "0", "0");
                }

            }
        }
        holder.checkBox.setOnCheckedChangeListener(new HeadCheckListener(this, holder, item));
    }


    @Override
    public HeadViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_per_head, viewGroup, false);
        return new HeadViewHolder(itemView);
    }

    @Override
    public void onSubChanged(String id, String value, String selected) {
        if(callback!=null){
            callback.onHeadChanged(id,"0",selected);
        }
    }


    public class HeadViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        RecyclerView subRecycler;
        ImageView showIcon, hideIcon;

        public HeadViewHolder(View itemView) {
            super(itemView);
            // Also replaces the adapter's context with the item view's context, and the layout
            // manager below then uses it.
            context = itemView.getContext();
            showIcon = itemView.findViewById(R.id.show_mem_per);
            hideIcon = itemView.findViewById(R.id.hide_mem_per);
            subRecycler = itemView.findViewById(R.id.rv_sub_per);
            checkBox = (CheckBox) itemView.findViewById(R.id.all_mem);
            GridLayoutManager glm = new GridLayoutManager(context, 1);
            subRecycler.setLayoutManager(glm);
        }
    }

    public interface HeadCallback {
        void onHeadChanged(String id, String value, String selected);
    }
}
