/*
 * Shows periodicals in a RecyclerView, one item_manage_periodical row each, with up to five action
 * buttons per row. The view holder reads the user's comma-wrapped permission string from the
 * appSession preferences into the shared permissions field, which visibleIf checks later.
 * onBindViewHolder fills the text, picks the visible buttons from the row's status and the
 * permissions, and attaches fresh listeners. Edit opens the edit screen directly. Delete, block,
 * unblock and restore are handed to the PeriodicalActionListener with the periodical's id, title
 * and an action word.
 */
package app.periodical.manage;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.List;

public class PeriodicalAdapter extends RecyclerView.Adapter<PeriodicalAdapter.PeriodicalViewHolder> {
    /**
     * Package-private because EditPeriodicalListener starts activities with it; each new view
     * holder replaces it with its row's context.
     */
    Context context;
    private List<Periodical> periodicals;
    /**
     * Set only in the view holder constructor. RecyclerView creates a holder before binding it, so
     * this is filled by the time visibleIf runs.
     */
    private String permissions;
    /**
     * May be null; the delete, block, unblock and restore listeners then ignore clicks.
     */
    PeriodicalActionListener listener;

    public interface PeriodicalActionListener {
        /**
         * The listeners in this package send "delete", "block", "unblock" or "restore" as the
         * action.
         */
        void onPeriodicalAction(String periodicalId, String periodicalTitle, String action);
    }

    public PeriodicalAdapter(Context context, List<Periodical> periodicals, PeriodicalActionListener listener) {
        this.context = context;
        this.periodicals = periodicals;
        this.listener = listener;
    }

    public class PeriodicalViewHolder extends RecyclerView.ViewHolder {
        TextView title, period, vendor, subsNo, subsDate, subsExp, publisher;
        LinearLayout editButton, deleteButton, blockButton, unblockButton, restoreButton;

        public PeriodicalViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // Reread for each new holder, so a permission change reaches only holders created
            // afterwards. A missing key yields an empty string, which contains no permission name.
            SharedPreferences prefs = context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
            permissions = prefs.getString("userPermission", "");

            title = itemView.findViewById(R.id.tv_title);
            period = itemView.findViewById(R.id.tv_period);
            vendor = itemView.findViewById(R.id.tv_vendor);
            subsNo = itemView.findViewById(R.id.tv_subsno);
            subsDate = itemView.findViewById(R.id.tv_subsDate);
            subsExp = itemView.findViewById(R.id.tv_subsExp);
            publisher = itemView.findViewById(R.id.tv_publisher);
            editButton = itemView.findViewById(R.id.lledit);
            deleteButton = itemView.findViewById(R.id.lldelete);
            blockButton = itemView.findViewById(R.id.llblock);
            unblockButton = itemView.findViewById(R.id.llunblock);
            restoreButton = itemView.findViewById(R.id.llreStore);

            // These constructor-time settings are only a starting state; onBindViewHolder sets
            // every button again for each record.
            editButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            blockButton.setVisibility(View.GONE);
            unblockButton.setVisibility(View.GONE);
            restoreButton.setVisibility(View.GONE);

            // A name matches only when wrapped in commas. For example, ",view,edit_periodical,"
            // contains ",edit_periodical,", but "edit_periodical,view" does not, since its first
            // entry has no leading comma.
            if (permissions.contains(",edit_periodical,")) {
                editButton.setVisibility(View.VISIBLE);
                blockButton.setVisibility(View.VISIBLE);
                restoreButton.setVisibility(View.VISIBLE);
            }
            if (permissions.contains(",delete_periodical,")) {
                deleteButton.setVisibility(View.VISIBLE);
                unblockButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return periodicals.size();
    }

    @Override
    public void onBindViewHolder(PeriodicalViewHolder holder, int position) {
        Periodical periodical = periodicals.get(position);
        holder.title.setText(periodical.getTitle());
        // Shown as "period (frequency)", so "Vol A" and "weekly" give "Vol A (weekly)".
        holder.period.setText(periodical.getPeriod() + " (" + periodical.getFrequency() + ")");
        holder.vendor.setText(periodical.getVendor());
        holder.subsNo.setText(periodical.getSubsNo());
        holder.subsDate.setText(periodical.getSubsDate());
        holder.subsExp.setText(periodical.getSubsExp());
        holder.publisher.setText(periodical.getPublisher());

        // Every branch sets all five buttons; the status decides which may show, and edit, delete
        // and block still also need their permission. The check is against the text
        // "null"; a real null status throws here.
        if (periodical.getStatus().equals("null")) {
            holder.editButton.setVisibility(visibleIf(",edit_periodical,"));
            holder.deleteButton.setVisibility(visibleIf(",delete_periodical,"));
            holder.blockButton.setVisibility(visibleIf(",edit_periodical,"));
            holder.unblockButton.setVisibility(View.GONE);
            holder.restoreButton.setVisibility(View.GONE);
        } else if (periodical.getStatus().equals("1")) {
            holder.editButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.blockButton.setVisibility(View.GONE);
            holder.unblockButton.setVisibility(View.GONE);
            holder.restoreButton.setVisibility(View.VISIBLE);
        } else {
            holder.editButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.blockButton.setVisibility(View.GONE);
            holder.unblockButton.setVisibility(View.VISIBLE);
            holder.restoreButton.setVisibility(View.GONE);
        }

        // New listeners on every bind make a recycled row act on its current periodical, not on
        // the one it showed before.
        holder.editButton.setOnClickListener(new EditPeriodicalListener(this, periodical));
        holder.deleteButton.setOnClickListener(new DeletePeriodicalListener(this, periodical));
        holder.blockButton.setOnClickListener(new BlockPeriodicalListener(this, periodical));
        holder.unblockButton.setOnClickListener(new UnblockPeriodicalListener(this, periodical));
        holder.restoreButton.setOnClickListener(new RestorePeriodicalListener(this, periodical));
    }

    /**
     * Returns VISIBLE when the permission string contains the given comma-wrapped name and GONE
     * otherwise, reading the field filled by the view holder.
     */
    private int visibleIf(String permission) {
        return permissions.contains(permission) ? View.VISIBLE : View.GONE;
    }

    @Override
    public PeriodicalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_periodical, parent, false);
        return new PeriodicalViewHolder(v);
    }
}
