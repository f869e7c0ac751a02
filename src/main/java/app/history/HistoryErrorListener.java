/*
 * Volley error callback for the history request; it only hides the fragment's progress bar and
 * sets no adapter.
 */
package app.history;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HistoryErrorListener implements Response.ErrorListener {
    final HistoryFragment fragment;

    HistoryErrorListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
