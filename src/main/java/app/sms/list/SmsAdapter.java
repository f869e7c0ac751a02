/*
 * Binds SmsItem rows to item_sms_history views. onCreateViewHolder inflates a row with the
 * adapter's own context and the holder finds its four text views once. onBindViewHolder then
 * writes all four on every bind, so recycled rows show only the current item.
 */
package app.sms.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.List;

/**
 * Lists sent SMS: mobile number, date, number of messages used and the message text.
 */
public class SmsAdapter extends RecyclerView.Adapter<SmsAdapter.SmsViewHolder> {
    private Context context;
    /**
     * Kept by reference, so the adapter must be notified after the caller changes it.
     */
    private List<SmsItem> items;

    public SmsAdapter(Context context, List<SmsItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SmsViewHolder holder, int position) {
        SmsItem item = items.get(position);
        holder.mobileView.setText(item.getMobile());
        holder.dateView.setText(item.getDate());
        // The count is stored as text and given a prefix: "3" shows as "SMS: 3", and a null count
        // shows as "SMS: null".
        holder.countView.setText("SMS: " + item.getCount());
        holder.messageView.setText(item.getMessage());
    }

    @Override
    public SmsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sms_history, parent, false);
        return new SmsViewHolder(view);
    }

    public class SmsViewHolder extends RecyclerView.ViewHolder {
        TextView mobileView;
        TextView dateView;
        TextView countView;
        TextView messageView;

        public SmsViewHolder(View view) {
            super(view);
            mobileView = (TextView) view.findViewById(R.id.tv_mobile);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            countView = (TextView) view.findViewById(R.id.tv_count);
            messageView = (TextView) view.findViewById(R.id.tv_message);
        }
    }
}
