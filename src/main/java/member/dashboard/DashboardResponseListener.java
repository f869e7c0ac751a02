/*
 * Handles the dashboard reply. It hides the progress bar, returns if the fragment is detached and
 * parses the text with JsonParser. When "error" reads "false", it builds six tiles in a fixed
 * order, installs a new DashboardAdapter and stores Total_Books in shared preferences; otherwise
 * it shows error_msg in a toast.
 */
package member.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.JsonParser;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class DashboardResponseListener implements Response.Listener<String> {
    final DashboardFragment fragment;

    DashboardResponseListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.progressBar.setVisibility(View.GONE);
        // A detached fragment has no activity for the adapter, the preferences or the toasts, so
        // nothing else runs.
        if (fragment.getActivity() == null) return;
        JSONObject obj = new JsonParser(response).parse();
        try {
            String error = obj.getString("error");
            // Compared as the string "false"; any other value is handled as an error reply.
            if (error.equals("false")) {
                // A missing key makes getString throw partway through. items has then been
                // replaced by a partial list, but the grid keeps its previous adapter.
                fragment.items = new ArrayList<>();
                // DashboardItemClickListener matches these titles to decide what a tap opens.
                fragment.items.add(new DashboardItem("1", "Total Issue Books", obj.getString("Total_Issue_Books"), R.drawable.dash_book));
                fragment.items.add(new DashboardItem("2", "Total Return Books", obj.getString("Total_Return_Books"), R.drawable.dash_book));
                fragment.items.add(new DashboardItem("3", "Total Due Books", obj.getString("Total_Due_Books"), R.drawable.dash_book));
                fragment.items.add(new DashboardItem("4", "Total Fine Amount", obj.getString("Fine_Amount"), R.drawable.dash_dueamt));
                fragment.items.add(new DashboardItem("5", "Paid Fine Amount", obj.getString("Fine_Amount_Collection"), R.drawable.dash_dueamt));
                fragment.items.add(new DashboardItem("6", "Due Fine Amount", obj.getString("Fine_Amount_Due"), R.drawable.dash_dueamt));
                fragment.adapter = new DashboardAdapter(fragment.getActivity(), fragment.items);
                fragment.recycler.setAdapter(fragment.adapter);
                String Total = obj.getString("Total_Books");
                SharedPreferences sp = fragment.getActivity().getSharedPreferences("userappSession", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // Saved as gTotalBooks in the same userappSession file the fragments read ids
                // from; apply writes the change asynchronously.
                editor.putString("gTotalBooks", Total);
                editor.apply();
            } else {
                String errormsg = obj.getString("error_msg");
                Toast.makeText(fragment.getActivity(), errormsg, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
