package app.books.list;

import android.view.View;
import android.widget.Toast;

class ResetClickListener implements View.OnClickListener {
    final BooksFragment activity;

    ResetClickListener(BooksFragment fragment) {
        this.activity = fragment;
    }

    /**
     * Only shows a "RESET" toast and changes no filter state.
     */
    @Override
    public void onClick(View v) {
        Toast.makeText(this.activity.getActivity(), "RESET", Toast.LENGTH_SHORT).show();
    }
}
