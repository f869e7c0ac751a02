package app.books.list;

import android.view.View;
import android.widget.Toast;

class LoadCompleteListener implements c.b.a.s.a_2 {
    final BooksFragment activity;

    LoadCompleteListener(BooksFragment fragment) {
        activity = fragment;
    }

    /**
     * A failed request is treated as the end of the list: it shows noInternetLayout and a
     * "completed" toast.
     */
    @Override
    public void a(c.b.a.x error) {
        activity.noInternetLayout.setVisibility(View.VISIBLE);
        Toast.makeText(activity.d(), "Loading data completed", Toast.LENGTH_LONG).show();
    }
}
