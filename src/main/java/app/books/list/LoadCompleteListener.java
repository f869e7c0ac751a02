package app.books.list;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.view.View;
import android.widget.Toast;

class LoadCompleteListener implements Response.ErrorListener {
    final BooksFragment activity;

    LoadCompleteListener(BooksFragment fragment) {
        activity = fragment;
    }

    /**
     * A failed request is treated as the end of the list: it shows noInternetLayout and a
     * "completed" toast.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.noInternetLayout.setVisibility(View.VISIBLE);
        Toast.makeText(activity.getActivity(), "Loading data completed", Toast.LENGTH_LONG).show();
    }
}
