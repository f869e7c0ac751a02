/*
 * Binds a list of DashboardItem rows to dashboard cards in a RecyclerView. An item whose
 * getCategory value is empty becomes a section header. Any other item becomes a card with a title,
 * an icon, a shortened count and a badge background picked from its position. Counts above 999 go
 * through formatCount, which abbreviates them using the static suffix table. Each bind attaches a
 * DashboardItemClickListener, which opens screens through the adapter's context field, and the
 * newest view holder sets that field.
 */
package app.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder> {
    private List<DashboardItem> items;
    /**
     * Maps each threshold to its suffix letter and is filled once in the static block; floorEntry
     * picks the largest threshold that is not above a value.
     */
    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();
    Context context;

    /**
     * Abbreviates a count to at most one decimal plus a suffix. For 1234, floorEntry gives 1000
     * and "k", truncated = 1234 / 100 = 12, and 12 / 10d = 1.2 differs from 12 / 10 = 1, so the
     * result is "1.2k". For 1000, truncated is 10 and the result is "1k". For 15000, truncated is
     * 150, which is not below 100, so the result is "15k".
     */
    public static String formatCount(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return formatCount(Long.MIN_VALUE + 1);
        // A negative value is formatted from its absolute value with a leading minus; the
        // MIN_VALUE case above keeps this negation from overflowing.
        if (value < 0) return "-" + formatCount(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        // Any value that reaches here is at least 1000, so floorEntry finds at least the 1000
        // entry and never returns null.
        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Dividing by a tenth of the threshold keeps one extra digit, which becomes the tenths
        // place.
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        // A decimal is shown only while the leading part is below 10 and its tenths digit is not
        // zero.
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    static {
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    public DashboardAdapter(Context context, List<DashboardItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final DashboardViewHolder holder, int i) {
        DashboardItem item = items.get(i);

        // An empty value marks a section header, so the card is hidden and only the header text is
        // shown; a null value is not a header and falls through to the card branch.
        if ("".equals(item.getCategory())) {
            holder.cardView.setVisibility(View.GONE);
            holder.headerView.setVisibility(View.VISIBLE);
            holder.headerView.setText(item.getTitle());
        } else {
            holder.cardView.setVisibility(View.VISIBLE);
            holder.headerView.setVisibility(View.GONE);
            holder.titleView.setText(item.getTitle());


            if(item.getCategory()!=null && !item.getCategory().isEmpty()) {
                String category="";
                // The literal "null" is shown as text and, because of short-circuiting, never
                // reaches parseDouble; any other value must parse as a number, and values up to
                // 999 are shown unchanged.
                if(item.getCategory().equals("null") || !(Double.parseDouble(item.getCategory())>999)) {
                    category=item.getCategory();
                }else {
                    // Only the integer part is shortened
                    String str =item.getCategory();
                    // Splitting on the first dot drops any fraction, so "12345.67" becomes 12345,
                    // which formats as "12k".
                    String[] arrOfStr = str.split("\\.", 2);
                    category=formatCount(Long.parseLong(arrOfStr[0]));
                }
                holder.countView.setText(category);
            }else {
                // A null or empty value shows "0", which the click listener treats as having
                // nothing to open.
                holder.countView.setText("0");
            }

            // The %5 test runs before %4 and %3, so positions 0 and 20 get badge_draw1, 4, 8 and
            // 12 get badge_draw2, 3 and 9 get badge_draw3, and 1 gets the default.
            if (i % 5 == 0)
                holder.badgeLayout.setBackgroundResource(R.drawable.badge_draw1);
            else if (i % 4 == 0)
                holder.badgeLayout.setBackgroundResource(R.drawable.badge_draw2);
            else if (i % 3 == 0)
                holder.badgeLayout.setBackgroundResource(R.drawable.badge_draw3);
            else
                holder.badgeLayout.setBackgroundResource(R.drawable.badge_draw);

            holder.iconView.setImageResource(item.getIcon());
        }

        // A new listener is attached on every bind, so it holds the item now at this position;
        // header rows get one too, but their card is hidden.
        holder.cardView.setOnClickListener(new DashboardItemClickListener(this, holder, item));
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed so
        // that the layout parameters from item_dashboard are applied.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_dashboard, viewGroup, false);
        return new DashboardViewHolder(view);
    }

    /**
     * An inner, non-static class, so its constructor can write the adapter's context field.
     */
    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView countView;
        TextView headerView;
        ImageView iconView;
        CardView cardView;
        LinearLayout badgeLayout;

        public DashboardViewHolder(View v) {
            super(v);
            // Replaces the adapter's context with this view's context; the click listener later
            // uses it for the Toast and for startActivity.
            context = v.getContext();
            titleView = (TextView) v.findViewById(R.id.dash_text);
            countView = (TextView) v.findViewById(R.id.count);
            headerView = (TextView) v.findViewById(R.id.tv_header);
            iconView = (ImageView) v.findViewById(R.id.dash_image);
            cardView = (CardView) v.findViewById(R.id.cv_item);
            badgeLayout = (LinearLayout) v.findViewById(R.id.llbadge);
        }
    }
}
