/*
 * Opens the AddUser screen with the clicked user attached as the "uData" extra, which relies on
 * User being Serializable.
 */
package app.usermgt;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.amodule.usermgt.activity.AddUser;

class EditUserListener implements View.OnClickListener {
    final UserAdapter adapter;
    final User user;

    EditUserListener(UserAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.context, AddUser.class);
        i.putExtra("uData", user);

        adapter.context.startActivity(i);
    }
}
