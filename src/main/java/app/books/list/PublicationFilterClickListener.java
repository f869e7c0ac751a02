/*
 * Handles a tap on the publication tab of the filter popup: it makes that tab white, grays the
 * author and type tabs, rebuilds the filter list from publishers and sets the matching search
 * hint.
 */
package app.books.list;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvaza.glibrary.R;

class PublicationFilterClickListener implements View.OnClickListener {
    final BooksFragment owner;
    final TextView authorView;
    final TextView publicationView;
    final TextView typeView;
    final EditText searchInput;

    PublicationFilterClickListener(BooksFragment owner, TextView authorView, TextView publicationView, TextView typeView, EditText searchInput) {
        this.owner = owner;
        this.authorView = authorView;
        this.publicationView = publicationView;
        this.typeView = typeView;
        this.searchInput = searchInput;
    }

    @Override
    public void onClick(View v) {
        authorView.setBackgroundColor(owner.getResources().getColor(R.color.LightGray));
        publicationView.setBackgroundColor(owner.getResources().getColor(R.color.white));
        typeView.setBackgroundColor(owner.getResources().getColor(R.color.LightGray));
        // The rebuilt list replaces the previous tab's items and adapter.
        owner.buildPublicationFilter();
        searchInput.setHint("Search by publication");
    }
}
