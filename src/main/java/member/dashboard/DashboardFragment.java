/*
 * Shows a member's dashboard. onCreateView reads the base URL and the member, organisation and
 * library ids from shared preferences, fills in the greeting and membership number, sets up a
 * two-column grid and calls loadDashboard. loadDashboard POSTs the ids as query parameters through
 * a Volley queue created on first use, and DashboardResponseListener turns the reply into tiles.
 * Swipe-to-refresh calls loadDashboard again, and onDestroy stops the queue.
 */
package member.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.volley.Volley;
import com.talvaza.glibrary.R;

import java.util.List;

public class DashboardFragment extends Fragment {
    SwipeRefreshLayout refreshLayout;
    TextView nameView, membershipView;
    ImageView avatarView;

    RecyclerView recycler;
    DashboardAdapter adapter;
    List<DashboardItem> items;
    ProgressBar progressBar;
    RequestQueue dashboardQueue;

    /**
     * Filled in onCreateView and read by loadDashboard; each one defaults to an empty string when
     * its preference is missing.
     */
    String baseUrl, memberId, orgId, libId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_mem_dash, container, false);

        SharedPreferences sp = getActivity().getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = sp.getString("userBaseUrl", "");

        SharedPreferences sp2 = getActivity().getSharedPreferences("userappSession", Context.MODE_PRIVATE);
        String userId = sp2.getString("userId", "");
        memberId = sp2.getString("member_id", "");
        String name = sp2.getString("name", "");
        String email = sp2.getString("email", "");
        String userPhone = sp2.getString("mobile", "");
        String userAddress = sp2.getString("address", "");
        orgId = sp2.getString("orgId", "");
        libId = sp2.getString("libId", "");

        refreshLayout = view.findViewById(R.id.swipeToRefresh);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new DashboardRefreshListener(this));

        avatarView = view.findViewById(R.id.userimg);
        nameView = view.findViewById(R.id.tv_mem_name);
        membershipView = view.findViewById(R.id.tv_mem_id);
        // With no stored name, the text reads "Welcome, " followed by nothing.
        nameView.setText("Welcome, " + name);
        membershipView.setText("Membership No. " + memberId);

        progressBar = view.findViewById(R.id.pbar);
        // Stays hidden until loadDashboard shows it; the response and error listeners hide it
        // again.
        progressBar.setVisibility(View.GONE);

        recycler = view.findViewById(R.id.rv_grid);
        GridLayoutManager manager = new GridLayoutManager(this.getActivity(), 2);
        recycler.setLayoutManager(manager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        // Called last, so progressBar and recycler are set before the request starts and before
        // the listeners use them.
        loadDashboard();

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void loadDashboard() {
        progressBar.setVisibility(View.VISIBLE);
        // Example: libId "3", orgId "7" and memberId "M1" give baseUrl followed by
        // /api/mem_dashboard.php?libid=3&org_id=7&member_id=M1.
        String urlvalue = baseUrl + "/api/mem_dashboard.php?libid=" + libId + "&org_id=" + orgId + "&member_id=" + memberId;
        Request<String> request = new DashboardRequest(this, Request.Method.POST, urlvalue, new DashboardResponseListener(this), new DashboardErrorListener(this));
        // DashboardRetryPolicy replaces Volley's default timeout and retry handling.
        request.setRetryPolicy(new DashboardRetryPolicy(this));
        // The request queue is created on the first load and reused until the fragment is destroyed.
        if (dashboardQueue == null) {
            dashboardQueue = Volley.newRequestQueue(getContext());
        }
        dashboardQueue.add(request);
    }

    @Override
    public void onDestroy() {
        // Nulling the field lets a later loadDashboard build a new queue instead of adding to a
        // stopped one.
        if (dashboardQueue != null) {
            dashboardQueue.stop();
            dashboardQueue = null;
        }
        super.onDestroy();
    }
}
