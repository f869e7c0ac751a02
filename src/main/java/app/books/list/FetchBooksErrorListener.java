package app.books.list;

import android.view.View;
import android.widget.Toast;

class FetchBooksErrorListener implements c.b.a.s.a_2 {
    final BooksFragment activity;

    FetchBooksErrorListener(BooksFragment fragment) {
        activity = fragment;
    }

    /**
     * Any failure hides the spinner and shows a generic toast. The list is left unchanged.
     */
    @Override
    public void a(c.b.a.x error) {
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity.d(), "Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }
}
