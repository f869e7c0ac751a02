/*
 * Fetches the member's circulation history from the library server and shows it in a list.
 * onCreateView reads the base URL from the "appSession" preferences and the member, organisation
 * and library ids from "userappSession", then calls loadHistory. loadHistory creates a fresh
 * historyItems list, shows the progress bar and queues a JsonArrayRequest. HistoryResponseListener
 * fills historyItems and attaches a BookAdapter, while HistoryErrorListener only hides the
 * progress bar. Both listeners write to this fragment's package-private fields, so those fields
 * must be set before the request is queued.
 */
package app.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;

import app.books.adapter.BookAdapter;
import app.books.adapter.HistoryItem;

import com.talvaza.glibrary.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment {

    ProgressBar progressBar;
    RecyclerView historyList;

    List<HistoryItem> historyItems;
    BookAdapter adapter;
    RequestQueue historyQueue;

    /**
     * memberId starts as "" but is overwritten from preferences in onCreateView before it is used.
     */
    String memberId ="", orgId, baseUrl, libId;

    public HistoryFragment() {
        // Required empty public constructor
    }

    private void loadHistory(final String memId) {
        // Resetting the list on each load keeps a repeat load from appending to earlier rows.
        historyItems = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        // The ids go into the query string as they are; an id missing from preferences becomes an
        // empty parameter value.
        String historyUrl = baseUrl + "/api/view_master.php?type=member_history&member_id=" + memId+"&libid="+libId+"&org_id="+orgId;
        JsonArrayRequest circuHistoryReq = new JsonArrayRequest(historyUrl,
                new HistoryResponseListener(HistoryFragment.this),
                new HistoryErrorListener(HistoryFragment.this));
        int socketTimeout = 500000;
        // DefaultRetryPolicy takes the timeout in milliseconds, the retry count and the backoff
        // multiplier. Here that is 500000 ms, or 500 seconds, for the first attempt and one retry
        // whose timeout grows by 1.0 times itself to 1000 seconds.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        circuHistoryReq.setRetryPolicy(policy);
        // The request queue is created on the first load and reused until the fragment is destroyed.
        if (historyQueue == null) {
            historyQueue = Volley.newRequestQueue(getActivity());
        }
        historyQueue.add(circuHistoryReq);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_circuhistory, container, false);

        SharedPreferences base_temp = getActivity().getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = base_temp.getString("userBaseUrl", "");
        SharedPreferences pref = getActivity().getSharedPreferences("userappSession", Context.MODE_PRIVATE);
        memberId = pref.getString("member_id", "");
        orgId = pref.getString("orgId", "");
        libId = pref.getString("libId", "");

        progressBar = root.findViewById(R.id.pbar);
        historyList = root.findViewById(R.id.rv_history);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        historyList.setLayoutManager(mLayoutManager);
        historyList.setItemAnimator(new DefaultItemAnimator());

        loadHistory(memberId);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatchers; nulling it makes a later loadHistory build a
        // new queue.
        if (historyQueue != null) {
            historyQueue.stop();
            historyQueue = null;
        }
        super.onDestroy();
    }

}
