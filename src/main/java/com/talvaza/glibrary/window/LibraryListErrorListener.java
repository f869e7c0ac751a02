/*
 * Handles a failed library list request by filling the spinner with only the "Select Library"
 * placeholder and enabling it, so the form stays usable without a loaded list.
 */
package com.talvaza.glibrary.window;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;

class LibraryListErrorListener implements Response.ErrorListener {
    final Login login;

    LibraryListErrorListener(Login login) {
        this.login = login;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // orgNames and orgIds are parallel lists that LibrarySpinnerListener reads by one index,
        // so each gets exactly one entry here.
        login.orgNames.add("");
        login.orgIds.add("Select Library");
        login.orgAdapter = new ArrayAdapter<>(login.getBaseContext(), R.layout.spinner_item, login.orgIds);
        login.orgAdapter.setDropDownViewResource(R.layout.spinner_item);
        login.gymSpinner.setAdapter(login.orgAdapter);
        login.gymSpinner.setEnabled(true);
    }
}
