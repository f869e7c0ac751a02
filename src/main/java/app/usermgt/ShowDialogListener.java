/*
 * Opens the library selector dialog for the clicked user, passing "master" as the selector's user
 * type and a dialog animation style.
 */
package app.usermgt;

import android.view.View;

import com.talvaza.glibrary.R;

class ShowDialogListener implements View.OnClickListener {
    final UserAdapter adapter;
    final User user;

    ShowDialogListener(UserAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        adapter.showGymSelector("master", user, R.style.DialogAnimation_2);
    }
}
