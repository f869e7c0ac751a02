package app.books.list;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.view.View;
import android.widget.Toast;

class FetchBooksErrorListener implements Response.ErrorListener {
    final BooksFragment activity;

    FetchBooksErrorListener(BooksFragment fragment) {
        activity = fragment;
    }

    /**
     * Any failure hides the spinner and shows a generic toast. The list is left unchanged.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity.getActivity(), "Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }
}
