/*
 * Copies the phone code of the chosen country into Login.phoneCode and shows it, with a leading
 * plus, in the code field of the request dialog.
 */
package com.talvaza.glibrary.window;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

class CountrySelectListener
        implements AdapterView.OnItemSelectedListener {
    final Login login;

    final EditText codeField;

    CountrySelectListener(Login login, EditText ucode) {
        this.login = login;
        this.codeField = ucode;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes phoneCodes directly because the list is built in the spinner's
        // order; a code of 44 shows as "+44", and the placeholder row shows just "+".
        login.phoneCode = login.phoneCodes.get(position);
        codeField.setText("+" + login.phoneCode);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
