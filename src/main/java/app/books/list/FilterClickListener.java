package app.books.list;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvaza.glibrary.R;

/**
 * Handler for the third filter tab. It turns this tab white, turns the other two grey, rebuilds
 * the filter for type and changes the search hint to match.
 */
class FilterClickListener implements View.OnClickListener {
    final EditText searchField;
    final BooksFragment activity;
    final TextView firstTab;
    final TextView secondTab;
    final TextView thirdTab;

    FilterClickListener(BooksFragment fragment, TextView firstTab, TextView secondTab, TextView thirdTab, EditText searchField) {
        activity = fragment;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.searchField = searchField;
    }

    @Override
    public void onClick(View v) {
        firstTab.setBackgroundColor(this.activity.getResources().getColor(R.color.LightGray));
        secondTab.setBackgroundColor(this.activity.getResources().getColor(R.color.LightGray));
        thirdTab.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        this.activity.buildTypeFilter();
        searchField.setHint("Search by type");
    }
}
