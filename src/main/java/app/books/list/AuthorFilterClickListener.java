/*
 * Handles a tap on the author tab of the filter popup: it makes that tab white and the publication
 * and type tabs light gray, has the fragment rebuild its filter list from book authors, and sets
 * the search hint to match.
 */
package app.books.list;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvaza.glibrary.R;

class AuthorFilterClickListener implements View.OnClickListener {
    final BooksFragment owner;
    final TextView authorView;
    final TextView publicationView;
    final TextView typeView;
    final EditText searchInput;

    AuthorFilterClickListener(BooksFragment owner, TextView authorView, TextView publicationView, TextView typeView, EditText searchInput) {
        this.owner = owner;
        this.authorView = authorView;
        this.publicationView = publicationView;
        this.typeView = typeView;
        this.searchInput = searchInput;
    }

    @Override
    public void onClick(View v) {
        authorView.setBackgroundColor(owner.getResources().getColor(R.color.white));
        publicationView.setBackgroundColor(owner.getResources().getColor(R.color.LightGray));
        typeView.setBackgroundColor(owner.getResources().getColor(R.color.LightGray));
        // buildAuthorFilter replaces filterItems and the recycler's adapter with new ones built
        // from the current books.
        owner.buildAuthorFilter();
        searchInput.setHint("Search by author");
    }
}
