/*
 * Middle level of the permission tree: lists the sub permissions of one head, each with a
 * checkbox, show and hide icons, a divider and a two-column grid of ChildPermAdapter rows. As in
 * ChildPermAdapter, the construction mode decides every row: mode 0 hides and unchecks, any other
 * mode shows and checks, and each bind reports the sub id through SubCallback. Child reports pass
 * through onChildChanged to the same callback, so all of them reach the parent adapter.
 */
package app.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.List;

public class SubPermAdapter extends RecyclerView.Adapter<SubPermAdapter.SubViewHolder> implements ChildPermAdapter.ChildCallback {
    private List<SubPermission> items;
    Context context;
    /**
     * 0 means rows are hidden and unchecked. HeadCheckListener builds a fresh adapter to switch
     * modes.
     */
    int mode = 0;
    ChildPermAdapter childAdapter;
    String parentId;
    SubCallback callback;
    /**
     * Kept so SubHeadCheckListener can hand it to child adapters; the bind path here passes ""
     * instead.
     */
    String selectedIds = "";

    public SubPermAdapter(Context context, List<SubPermission> _items, int mode, String parentId, SubCallback callback, String _selIds) {
        this.context = context;
        this.items = _items;
        this.mode = mode;
        this.parentId = parentId;
        this.callback = callback;
        this.selectedIds = _selIds;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onChildChanged(String id, String value, String selected) {
        if (callback != null) {
            callback.onSubChanged(id, "0", selected);
        }
    }


    public interface SubCallback {
        void onSubChanged(String id, String value, String selected);
    }

    @Override
    public SubViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_sub_per, viewGroup, false);
        return new SubViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SubViewHolder holder, int position) {
        final SubPermission item = items.get(position);
        holder.checkBox.setText(item.getName());
        // Cleared so the programmatic setChecked calls below cannot fire a recycled holder's
        // listener.
        holder.checkBox.setOnCheckedChangeListener(null);

        if (mode == 0) {
            holder.checkBox.setChecked(false);
            holder.checkBox.setVisibility(View.GONE);
            holder.showIcon.setVisibility(View.GONE);
            holder.hideIcon.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            // A child grid exists only for a non-null child list with flag "1", and the flag is
            // read only when the list is non-null. Otherwise the grid is emptied, so a recycled
            // holder drops the previous row's children.
            if (item.getChildItems() != null && item.getFlag().equals("1")) {
                // A mode 0 grid still binds its rows, hiding each child and reporting "0" for it.
                childAdapter = new ChildPermAdapter(context, item.getChildItems(), 0, item.getName(),this, "");
                holder.childRecycler.setAdapter(childAdapter);
            } else {
                holder.childRecycler.setAdapter(null);
                holder.showIcon.setVisibility(View.GONE);
                holder.hideIcon.setVisibility(View.GONE);
            }
            if (callback != null) {
                callback.onSubChanged(item.getId(), "0", "0");
            }

        } else {
            holder.checkBox.setChecked(true);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
            holder.showIcon.setVisibility(View.GONE);
            // The hide icon marks an expanded row, and it is cleared again below when the row has
            // no child grid.
            holder.hideIcon.setVisibility(View.VISIBLE);
            if (item.getChildItems() != null && item.getFlag().equals("1")) {
                childAdapter = new ChildPermAdapter(context, item.getChildItems(), 1, item.getName(),this, "");
                holder.childRecycler.setAdapter(childAdapter);
            } else {
                holder.childRecycler.setAdapter(null);
                holder.showIcon.setVisibility(View.GONE);
                holder.hideIcon.setVisibility(View.GONE);
            }
            if (callback != null) {
                callback.onSubChanged(item.getId(), "0", "1");
            }

        }
        holder.checkBox.setOnCheckedChangeListener(new SubHeadCheckListener(this, holder, item));

    }


    public class SubViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        ImageView showIcon, hideIcon;
        RecyclerView childRecycler;
        View divider;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Overwrites the adapter's context with the item view's context, which the layout
            // manager below then uses.
            context = itemView.getContext();
            checkBox = (CheckBox) itemView.findViewById(R.id.ch_sub_head);
            showIcon = itemView.findViewById(R.id.show_mem_per);
            hideIcon = itemView.findViewById(R.id.hide_mem_per);
            divider = itemView.findViewById(R.id.view_1);
            childRecycler = itemView.findViewById(R.id.rv_child_per);
            GridLayoutManager glm = new GridLayoutManager(context, 2);
            childRecycler.setLayoutManager(glm);

        }
    }
}
