package app.books.list;

import android.view.View;

/**
 * Dismisses filterPopup, the same action as CancelDialogListener.
 */
class CloseDialogListener implements View.OnClickListener {
    final BooksFragment activity;

    CloseDialogListener(BooksFragment fragment) {
        activity = fragment;
    }

    @Override
    public void onClick(View v) {
        activity.filterPopup.dismiss();
    }
}
