package app.books.list;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.user.search.SearchActivity;

/**
 * Builds an Intent for SearchActivity and passes it to the fragment.
 */
class OpenSearchClickListener implements View.OnClickListener {
    final BooksFragment activity;

    OpenSearchClickListener(BooksFragment fragment) {
        activity = fragment;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getActivity(), SearchActivity.class));
    }
}
