package com.talvaza.glibrary.window;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;

class LibraryListErrorListener implements c.b.a.s.a_2 {
    final Login login;

    LibraryListErrorListener(Login login) {
        this.login = login;
    }

    @Override
    public void a(c.b.a.x error) {
        login.orgNames.add("");
        login.orgIds.add("Select Library");
        login.orgAdapter = new ArrayAdapter<>(login.getBaseContext(), R.layout.spinner_item, login.orgIds);
        login.orgAdapter.setDropDownViewResource(R.layout.spinner_item);
        login.gymSpinner.setAdapter(login.orgAdapter);
        login.gymSpinner.setEnabled(true);
    }
}
