/*
 * Binds DashboardItem tiles into a RecyclerView. onCreateViewHolder inflates item_dashboard into a
 * DashboardViewHolder, and onBindViewHolder fills in the title, value text and icon. It also
 * attaches a DashboardItemClickListener, which uses the adapter's context to open detail screens.
 */
package member.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DashboardItem> items;
    /**
     * Used by DashboardItemClickListener to show toasts and to start activities.
     */
    Context context;

    public DashboardAdapter(Context context, List<DashboardItem> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard, parent, false);
        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DashboardItem item = items.get(position);
        // The cast holds because onCreateViewHolder only returns DashboardViewHolder.
        DashboardViewHolder myHolder = (DashboardViewHolder) holder;
        myHolder.titleView.setText(item.getTitle());
        myHolder.countView.setText(item.getValue());
        myHolder.icon.setImageResource(item.getIconRes());

        // A new listener is attached on each bind. It reads the holder's texts at click time, so a
        // recycled holder routes taps by the tile it currently shows.
        myHolder.container.setOnClickListener(new DashboardItemClickListener(this, myHolder));
    }

    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView titleView;
        TextView countView;
        LinearLayout container;
        public DashboardViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.dash_image);
            titleView = (TextView) itemView.findViewById(R.id.dash_text);
            countView = (TextView) itemView.findViewById(R.id.count);
            container = (LinearLayout) itemView.findViewById(R.id.mainll);
        }
    }

}
