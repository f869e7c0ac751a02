/*
 * Opens the dashboard detail activity for the tapped tile. It chooses by the tile's trimmed title,
 * compared ignoring case, and passes that title as the "act" extra. Five titles open the activity
 * directly, "Due Fine Amount" opens it only for a positive numeric amount, and any other title
 * does nothing.
 */
package member.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talvaza.glibrary.user.uDashDetail.activity.UDashDetailAct;

class DashboardItemClickListener implements View.OnClickListener {
    final DashboardAdapter adapter;
    final DashboardAdapter.DashboardViewHolder holder;

    DashboardItemClickListener(DashboardAdapter adapter, DashboardAdapter.DashboardViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent activityIntent;
        // These titles must match the ones DashboardResponseListener assigns, or the tap falls
        // through to the final return.
        if (holder.titleView.getText().toString().trim().equalsIgnoreCase("Total Issue Books")) {
            activityIntent = new Intent(adapter.context, UDashDetailAct.class);
        } else if (holder.titleView.getText().toString().trim().equalsIgnoreCase("Total Return Books")) {
            activityIntent = new Intent(adapter.context, UDashDetailAct.class);
        } else if (holder.titleView.getText().toString().trim().equalsIgnoreCase("Total Due Books")) {
            activityIntent = new Intent(adapter.context, UDashDetailAct.class);
        } else if (holder.titleView.getText().toString().trim().equalsIgnoreCase("Total Fine Amount")) {
            activityIntent = new Intent(adapter.context, UDashDetailAct.class);
        } else if (holder.titleView.getText().toString().trim().equalsIgnoreCase("Paid Fine Amount")) {
            activityIntent = new Intent(adapter.context, UDashDetailAct.class);
        } else if (holder.titleView.getText().toString().trim().equalsIgnoreCase("Due Fine Amount")) {
            if (holder.countView.getText().toString().equals("")) {
                Toast.makeText(adapter.context, "Not found", Toast.LENGTH_SHORT).show();
                return;
            }
            // The pattern accepts digits with an optional decimal part: "12.50" passes, while
            // "-5", "1,200" or " 3" show "Nothing found". This check also keeps parseDouble below
            // from throwing.
            if (!holder.countView.getText().toString().matches("\\d+(?:\\.\\d+)?")) {
                Toast.makeText(adapter.context, "Nothing found", Toast.LENGTH_SHORT).show();
                return;
            }
            // The amount may carry decimals, as the pattern above allows.
            if (Double.parseDouble(holder.countView.getText().toString()) > 0) {
                activityIntent = new Intent(adapter.context, UDashDetailAct.class);
            } else {
                Toast.makeText(adapter.context, "No Due Amount", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            return;
        }
        // Reached only when a branch has assigned activityIntent; every other path has already
        // returned.
        activityIntent.putExtra("act", holder.titleView.getText().toString().trim());
        adapter.context.startActivity(activityIntent);
    }
}
