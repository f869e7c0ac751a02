/*
 * Lists the child permissions under one sub permission as checkboxes, and the mode chosen at
 * construction drives every row: mode 0 unchecks and hides each checkbox, while any other mode
 * checks and shows it. Each bind reports the row's state through ChildCallback, so just displaying
 * the list pushes state upward. ChildCheckListener reports later taps the same way.
 */
package app.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.List;

public class ChildPermAdapter extends RecyclerView.Adapter<ChildPermAdapter.ChildViewHolder> {
    private List<ChildPermission> items;
    private Context context;
    /**
     * 0 means rows are hidden and unchecked. The value is fixed at construction, so changing the
     * state of the rows means building a new adapter.
     */
    int mode = 0;
    ChildCallback callback;
    String selectedIds ="";
    String parentId;

    public ChildPermAdapter(Context context, List<ChildPermission> items,int mode,String parentId,ChildCallback callback,String selIds) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.parentId = parentId;
        this.callback = callback;
        this.selectedIds = selIds;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ChildViewHolder holder, int position) {
        final ChildPermission item = items.get(position);
        holder.checkBox.setText(item.getName());
        // The old listener is cleared before setChecked, so a recycled holder's listener from
        // another row does not fire for this programmatic change.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (mode == 0) {
            holder.checkBox.setChecked(false);
            holder.checkBox.setVisibility(View.GONE);
            if(callback!=null){
                callback.onChildChanged(item.getId(),"0","0");
            }
        } else {
            holder.checkBox.setChecked(true);
            holder.checkBox.setVisibility(View.VISIBLE);
            if(callback!=null){
                callback.onChildChanged(item.getId(),"1","1");
            }

        }
        holder.checkBox.setOnCheckedChangeListener(new ChildCheckListener(this, item));
    }


    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_child_per, viewGroup, false);
        return new ChildViewHolder(itemView);
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // Overwrites the adapter's context with the item view's context.
            context = itemView.getContext();
            checkBox = itemView.findViewById(R.id.chk_child);
        }
    }

    public interface ChildCallback{
        void onChildChanged(String id,String value,String selected);
    }
}
