package app.books.list;

import android.view.View;

/**
 * Dismisses filterPopup, the same action as CloseDialogListener.
 */
class CancelDialogListener implements View.OnClickListener {
    final BooksFragment activity;

    CancelDialogListener(BooksFragment fragment) {
        activity = fragment;
    }

    @Override
    public void onClick(View v) {
        activity.filterPopup.dismiss();
    }
}
