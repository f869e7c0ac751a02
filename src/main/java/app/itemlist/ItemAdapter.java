/*
 * RecyclerView adapter that shows each item as a checkbox titled with the item's title, beside a
 * count label, and supports filtering by title. shownItems is what the list draws, and allItems is
 * the source that ItemFilter searches. ItemFilter swaps shownItems when it publishes results. Each
 * checkbox click runs CountClickListener, which changes total and reports it through
 * OnCountChangeListener.
 */
package app.itemlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> implements Filterable {

    /**
     * Replaced by ItemFilter.publishResults; an empty filter makes it the same list object as
     * allItems.
     */
    List<Item> shownItems;
    List<Item> allItems;
    Context context;
    OnCountChangeListener listener;

    public ItemAdapter(List<Item> shownItems, List<Item> allItems, Context context, OnCountChangeListener listener) {
        this.shownItems = shownItems;
        this.allItems = allItems;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Running sum of counts for checked rows, shared by all rows; filtering does not reset it.
     */
    int total = 0;

    /**
     * Receives the new total as a string after each checkbox click.
     */
    public interface OnCountChangeListener {
        public void onCountChanged(String count);
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView countView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.chk_name);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder viewHolder, int i) {

        final Item item = shownItems.get(i);
        viewHolder.checkBox.setText(item.getTitle());
        viewHolder.countView.setText(item.getCount());

        // A new listener is attached on each bind, so it captures the item this recycled holder
        // now shows.
        viewHolder.checkBox.setOnClickListener(new CountClickListener(ItemAdapter.this, viewHolder, item));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.u_item_filter, viewGroup, false);
        return new ItemViewHolder(v);
    }

    @Override
    public Filter getFilter() {
        return new ItemFilter(this);
    }
}
