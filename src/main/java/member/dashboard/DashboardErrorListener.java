/*
 * Volley error callback for the dashboard load: it hides the progress bar, then shows a short
 * toast only while the fragment is still attached to an activity.
 */
package member.dashboard;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DashboardErrorListener implements Response.ErrorListener {
    final DashboardFragment fragment;

    DashboardErrorListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.getActivity() == null) return;
        Toast.makeText(fragment.getActivity(), "Something went Weong!", Toast.LENGTH_SHORT).show();
    }
}
