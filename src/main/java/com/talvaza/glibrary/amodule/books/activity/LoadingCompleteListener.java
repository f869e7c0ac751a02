package com.talvaza.glibrary.amodule.books.activity;

import android.widget.Toast;

/**
 * Passed as the third constructor argument of the list request in loadBooks. It shows the toast
 * whatever error it receives.
 */
class LoadingCompleteListener implements c.b.a.s.a_2 {
    final ManageBook activity;

    LoadingCompleteListener(ManageBook myBookList2) {
        activity = myBookList2;
    }
    @Override
    public void a(c.b.a.x volleyError) {
        Toast.makeText(activity.getApplicationContext(), "Loading data completed", Toast.LENGTH_LONG).show();
    }
}
